// Stand-in: PictureSelector's PictureWindowAnimationStyle (the pages' enter and exit animations), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.style;

public class ImageStyle {
    public int theme;
    public int navStyle;

    public void setTheme(int theme) { this.theme = theme; }
    public void setNavStyle(int navStyle) { this.navStyle = navStyle; }
}
