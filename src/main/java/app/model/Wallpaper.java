/*
 * Models a wallpaper built from a JSON feed item or from a bare id, with image URLs, size and
 * filter settings. The JSON constructor maps feed keys onto the long constructor's arguments,
 * which keeps only some of them, and then fills size, filter parameters and strategy itself.
 * Wallpapers compare and hash by id alone, so collections treat items with the same id as one.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class Wallpaper implements Serializable {
    public String id;
    public String title;
    public String originUrl;
    public String downloadUrl;
    public final String thumbnailUrl;
    public String author;
    public FilterParams filterParams;
    /**
     * type and tag are fixed at construction, and the JSON path always passes 0 for type.
     */
    public final int type;
    public final int tag;
    public int width;
    public int height;
    public String strategy;

    /**
     * Of these arguments, only id, type, tag, author, title, thumbnailUrl and originUrl are assigned
     * to fields.
     */
    public Wallpaper(String id, int topicId, String topicName,
                     int type, String author, String title, String des,
                     String downloadUrl, String thumbnailUrl, boolean isPayed,
                     String filePath, int tag, int isPublic,
                     String originUrl, Integer collectStatus) {
        this.originUrl = originUrl;
        this.id = id;
        this.type = type;
        this.tag = tag;
        this.author = author;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.originUrl = originUrl;
    }

    public Wallpaper(String id, boolean flag) {
        // Leaves only id meaningful: type and tag are 0, author, title and thumbnailUrl are empty
        // and originUrl is null.
        this(id, 0, "", 0, "", "", "", "", "", false, "", 0, 1, null, null);
    }

    public Wallpaper(JSONObject json, int topicId,
                     String categoryName) {
        // json must be non-null. The tag argument is 1 for a paid item with no positive price,
        // else the price: isPayed 1 with price 0 gives 1, and isPayed 0 with price 5 gives 5.
        this(
                json.optString("wallpaperId"),
                topicId,
                categoryName,
                0,
                json.optString("author"),
                json.optString("name"),
                "",
                json.optString("templateUrl"),
                json.optString("previewUrl"),
                false,
                "",
                (json.optInt("isPayed") == 1 && json.optInt("price") <= 0) ?
                        1 : json.optInt("price"),
                json.optInt("templateType"),
                json.optString("originUrl"),
                json.optInt("collectStatus"));

        this.filterParams = new FilterParams(json);
        int dimension = json.optInt("dimension");
        String fileSize = json.optString("fileSize");
        this.width = json.optInt("width");
        // A missing, zero or negative width falls back to 720, and the height below falls back to
        // 1280 the same way.
        if (this.width <= 0) {
            this.width = 720;
        }

        String md5 = json.optString("fileMd5");
        this.height = json.optInt("height");
        if (this.height <= 0) {
            this.height = 1280;
        }

        int searchType = json.optInt("iconStatus");
        int isPay = json.optInt("isPayed");
        if (isPay == 1) {
            int payType = json.optInt("payType");
        }

        // The null fallback keeps strategy null, not an empty string, when the key is absent.
        this.strategy = json.optString("strategy", null);
        String showId = json.optString("recId", null);
    }

    // The picture the slideshow loads: the original, else the preview.
    public final String getText() {
        return originUrl;
    }

    public final String getFallback() {
        return thumbnailUrl;
    }

    public final int getType() {
        return this.type;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final String getOriginUrl() {
        return this.originUrl;
    }


    @Override
    public String toString() {
        return "";
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final FilterParams getFilterParams() {
        return this.filterParams;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getStrategy() {
        return this.strategy;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference or equal ids, including two null ids, count as equal whatever the
        // other fields hold. Anything else falls to Object identity, which is false for distinct
        // objects.
        if (o instanceof Wallpaper) {
            if (this == o) {
                return true;
            }
            if (Objects.equals(this.id, ((Wallpaper) o).id)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so objects that are equal by id share a hash code.
        return Objects.hashCode(this.id);
    }
}
