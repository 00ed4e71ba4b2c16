// Stand-in: PictureSelector's SelectMainStyle (the gallery page's colours and icons), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.style;

public class AdRegistry {
    public int background;
    public boolean rounded;
    public int icon;
    public int placeholder;
    public int textColor;
    public int hintColor;
    public boolean closable;

    public void setBackground(int background) { this.background = background; }
    public void setRounded(boolean rounded) { this.rounded = rounded; }
    public void setIcon(int icon) { this.icon = icon; }
    public void setPlaceholder(int placeholder) { this.placeholder = placeholder; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setHintColor(int hintColor) { this.hintColor = hintColor; }
    public void setClosable(boolean closable) { this.closable = closable; }
}
