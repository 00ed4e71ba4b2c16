/*
 * Public-field record for one permission group; of the code shown, AccountRouter reads permissions
 * and required, and PermissionDialog reads titleRes.
 */
package app.permission.request;

public class PermissionItem {
    public int type;
    public int titleRes;
    public int order;
    public int flag;
    public int status;
    public int id;
    public int descRes;
    public int iconRes;
    public int nameRes;
    public int count;
    public boolean required;
    public String[] permissions;
    public int titleColor;
    public int titleTextColor;
    public int subtitleRes;
    public int subtitleColor;
    public int subtitleTextColor;
    public int accentColor;
    public int commonColor;
    public int selectedIconRes;
}
