package common.io.media.folders;

/** Names the app's folders under Pictures/ and Movies/ for saved captures. */
public final class MediaFolders {

  public static String getFolderPrefix() {
    return "CameraX";
  }
}
