// Stand-in: PictureSelector's LocalMedia under another name; the same item as app.model3.MediaItem2.
package app.AppConstants.picture.lib.entity;

public class MediaItem2 extends app.model3.MediaItem2 {
}
