package app.ads.config.config.model;

/**
 * One ad as AdConfigParser reads it: a type 3 ad names an app to open, the others show a title,
 * description, icon and click url (type 1 with a video and a download).
 */
public class AppHolder {
    public int priority;
    public int type;
    public int status;
    public boolean enabled;
    public int delay;
    public String appId;
    public String packageName;
    public String link;
    public String title;
    public String description;
    public String iconUrl;
    public String iconHash;
    public String clickUrl;
    public int duration;
    public String videoUrl;
    public String downloadUrl;
    public String pkg;
    public String extra;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconHash(String iconHash) {
        this.iconHash = iconHash;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPackage(String pkg) {
        this.pkg = pkg;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
