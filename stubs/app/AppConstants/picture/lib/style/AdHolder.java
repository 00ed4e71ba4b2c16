// Stand-in: PictureSelector's BottomNavBarStyle (the bottom bar's colours), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.style;

public class AdHolder {
    public int bgColor;
    public boolean show;
    public int tint;
    public int borderColor;
    public int rippleColor;

    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public void setShow(boolean show) { this.show = show; }
    public void setTint(int tint) { this.tint = tint; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
    public void setRippleColor(int rippleColor) { this.rippleColor = rippleColor; }
}
