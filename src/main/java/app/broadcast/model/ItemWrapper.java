package app.broadcast.model;

import lombok.Getter;

/**
 * One entry of the update list that BroadcastHelper loads; DownloadInfo copies it field by field.
 */
@Getter
public final class ItemWrapper {
    String key;
    String path;
    int status;
    String title;
    int flags;
    String dirPath;
    String fileName;
    String thumb;
    String description;
    String extra;
    String cookie;
    String referer;
    String content;
    String md5;
    String sign;
    String iconUrl;
    String packageName;
    String label;
    int version;
}
