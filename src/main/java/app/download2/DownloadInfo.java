/*
 * Holds one download record, with every field final except time; both constructors pass
 * description and content through normalize. One constructor takes each field directly. The other
 * copies the fields from an ItemWrapper and stamps time with the current clock. Changing a final
 * field such as status means building a new instance, as DownloadRecordUpdater does.
 */
package app.download2;

import app.broadcast.model.ItemWrapper;

public class DownloadInfo implements Cloneable {
    public final int flags;
    public final int status;
    public final int version;
    public final String title;
    public final String dirPath;
    public final String fileName;
    public final String thumb;
    public final String description;
    public final String path;
    public final String extra;
    public final String cookie;
    public final String referer;
    public final String content;
    public final String md5;
    public final String sign;
    public final String iconUrl;
    public final String packageName;
    public final String label;
    public final String key;
    /**
     * The only non-final field, so a copy can change it without affecting the original.
     */
    public long time;

    public DownloadInfo(String key, String path, int status, String title, int flags, String dirPath, String fileName, String thumb, String description, String extra, String cookie, String referer, String content, String md5, String sign, String iconUrl, String packageName, String label, int version, long time) {
        this.key = key;
        this.path = path;
        this.status = status;
        this.title = title;
        this.flags = flags;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.thumb = thumb;
        this.description = normalize(description);
        this.extra = extra;
        this.cookie = cookie;
        this.referer = referer;
        this.content = normalize(content);
        this.md5 = md5;
        this.sign = sign;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.label = label;
        this.version = version;
        this.time = time;
    }

    // Converts CRLF line endings to LF.
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        // Returns the same instance when there is nothing to replace, which skips the regex pass.
        if (!value.contains("\r\n")) {
            return value;
        }
        // The pattern has no regex metacharacters, so it matches literally: a CR LF pair inside
        // "a", CR, LF, "b" becomes a single LF, and a lone CR is left unchanged.
        return value.replaceAll("\r\n", "\n");
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public DownloadInfo copy() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy that shares the String references. Because the class
        // implements Cloneable, the declared CloneNotSupportedException is not thrown here.
        return (DownloadInfo) super.clone();
    }


    public DownloadInfo(ItemWrapper info) {
        this.key = info.getKey();
        this.status = info.getStatus();
        this.title = info.getTitle();
        this.flags = info.getFlags();
        this.dirPath = info.getDirPath();
        this.fileName = info.getFileName();
        this.thumb = info.getThumb();
        this.description = normalize(info.getDescription());
        this.path = info.getPath();
        this.extra = info.getExtra();
        this.cookie = info.getCookie();
        this.referer = info.getReferer();
        this.content = normalize(info.getContent());
        this.md5 = info.getMd5();
        this.sign = info.getSign();
        this.iconUrl = info.getIconUrl();
        this.packageName = info.getPackageName();
        this.label = info.getLabel();
        this.version = info.getVersion();
        // Unlike the other constructor, time comes from the clock rather than from the source.
        this.time = System.currentTimeMillis();
    }
}
