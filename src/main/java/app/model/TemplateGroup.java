package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One wallpaper category (a tag or a topic) with its wallpapers, as the v1/wallpaper/list answer groups them.
 */
public class TemplateGroup implements Serializable {
    public int classifyId;
    public String classifyName;
    public String describe;
    public String banner;
    public String icon;
    public List<Wallpaper> wallpapers = new ArrayList<>();
    // How the group is drawn: 0 is the one-picture row, other values the two-picture row.
    public int isCount;

    public int getIsCount() {
        return isCount;
    }

    public void setIsCount(int isCount) {
        this.isCount = isCount;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    public void setWallpapers(List<Wallpaper> wallpapers) {
        this.wallpapers = wallpapers;
    }

    // A topic's id and wallpapers as the slideshow reads them.
    public int getId() {
        return classifyId;
    }

    public List<Wallpaper> getTags() {
        return wallpapers;
    }

    // A topic's id, title and description as the topic page shows them.
    public long getSubjectId() {
        return classifyId;
    }

    public String getTitle() {
        return classifyName;
    }

    public String getDesc() {
        return describe;
    }

    public ArrayList<Wallpaper> getItems() {
        return wallpapers == null ? null : new ArrayList<>(wallpapers);
    }
}
