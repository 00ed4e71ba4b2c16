// Stand-in: PictureSelector's PictureSelectorStyle (the pages' styles together), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.style;

public class PickerOptions {
    public ImageStyle style;
    public AdRegistry adRegistry;
    public ActivityAttachListener attachListener;
    public AdHolder adHolder;

    public void setStyle(ImageStyle style) { this.style = style; }
    public void setAdRegistry(AdRegistry adRegistry) { this.adRegistry = adRegistry; }
    public void setAttachListener(ActivityAttachListener attachListener) { this.attachListener = attachListener; }
    public void setAdHolder(AdHolder adHolder) { this.adHolder = adHolder; }
}
