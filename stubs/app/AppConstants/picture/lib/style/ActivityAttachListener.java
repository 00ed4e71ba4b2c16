// Stand-in: PictureSelector's TitleBarStyle (the title bar's colours), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.style;

public class ActivityAttachListener {
    public int statusColor;
    public int titleColor;
    public int subtitleColor;
    public boolean showIcon;
    public int iconColor;
    public int backColor;

    public void setStatusColor(int statusColor) { this.statusColor = statusColor; }
    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
    public void setSubtitleColor(int subtitleColor) { this.subtitleColor = subtitleColor; }
    public void setShowIcon(boolean showIcon) { this.showIcon = showIcon; }
    public void setIconColor(int iconColor) { this.iconColor = iconColor; }
    public void setBackColor(int backColor) { this.backColor = backColor; }
}
