/*
 * Wraps the AI painting endpoints. Each request method joins a path to
 * HostConfigKt.getArtisticHost(), pairs it with a body object that fills a JSONObject and a parser
 * singleton that maps the response, and passes all three to AccountRouter. The parser classes
 * reach the instance parse methods (creationListFrom, changeImagesFrom, createBeanFrom) through
 * INSTANCE and the static access bridges. createAiPaint is the only upload. It first runs
 * compressImage, which uses getCompressPath, calcSampleSize and rotateBitmap to write a
 * down-sampled, upright JPEG next to the source, then uploads that path. AiResultBean and
 * AiCreateBean are the value types the calls return.
 */
package app.paint.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.paint.cache.net.AccountRouter;
import app.base.common.net.ConfigRegistrarFive;
import app.cache.net.EncodeException;
import app.cache.net.EntryListener;
import app.paint.cache.util.ExifUtil;
import app.host.config.HostConfigKt;
import app.model.AiHistoryRecord;
import app.model.FilterParams;
import app.model.Position;
import app.model.Wallpaper;

import kotlin.text.StringsKt;

/**
 * Ai 绘画相关网络接口
 */
public final class AiPaintApi {

    /**
     * Shared instance that every parser singleton calls into, so the parse methods need no state
     * of their own.
     */
    public static final AiPaintApi INSTANCE = new AiPaintApi();

    // 按 mask 位为未传入的参数使用默认值
    public static AiCreateBean createAiPaintWithDefaults(AiPaintApi api, FilterParams requestBean, String keyword,
            Wallpaper wall, String extraInfo, int playMode, String userId, EntryListener listener, int mask,
            Object marker) throws EncodeException {
        // When a mask bit is set, its argument is replaced: 2 nulls keyword, 4 nulls wall, 8 nulls
        // extraInfo, 0x10 sets playMode to -1 (which AiPaintRequestBody treats as absent), 0x20
        // nulls userId and 0x40 nulls listener. For example, mask 0x12 sends a null keyword and
        // playMode -1 and keeps everything else. Bit 1 and marker are never read.
        return api.createAiPaint(requestBean,
                (mask & 2) != 0 ? null : keyword, (mask & 4) != 0 ? null : wall, (mask & 8) != 0 ? null : extraInfo,
                (mask & 0x10) != 0 ? -1 : playMode, (mask & 0x20) != 0 ? null : userId,
                (mask & 0x40) == 0 ? listener : null);
    }

    /**
     * This and the next two static bridges only forward their argument to the matching instance
     * parse method, so the parser classes can call them through INSTANCE.
     */
    public static final ConfigRegistrarFive<AiHistoryRecord> accessCreationListFrom(AiPaintApi api, Object obj) {
        return api.creationListFrom(obj);
    }

    public static final ConfigRegistrarFive<AiResultBean> accessChangeImagesFrom(AiPaintApi api, Object obj) {
        return api.changeImagesFrom(obj);
    }

    public static final AiCreateBean accessCreateBeanFrom(AiPaintApi api, Object obj) {
        return api.createBeanFrom(obj);
    }

    /**
     * The body sends the id under creationId. TrueResultCallback maps any response to true, so
     * this boolean does not reflect anything in the response body.
     */
    public final boolean deleteWallpaper(int id, String userId) throws EncodeException {
        return AccountRouter.request(HostConfigKt.getArtisticHost() + "/v1/user/wallpaper/delete",
                new DeleteWallpaperBody(id, userId), TrueResultCallback.INSTANCE).booleanValue();
    }

    /**
     * Posts the record id and turns the response into AiResultBean items through
     * ChangeImagesParser and changeImagesFrom.
     */
    public final ConfigRegistrarFive<AiResultBean> getAiPaintResult(String id) throws EncodeException {
        return AccountRouter.request(HostConfigKt.getArtisticHost() + "v2/camera/changeface/record/ai_paint_result",
                new DeleteByIdBody(id), ChangeImagesParser.INSTANCE);
    }

    /**
     * 根据宽高获取合适的缩放比
     */
    public final int calcSampleSize(int width, int height) {
        // Odd sides are first rounded up to even, then the longer side picks a power-of-two
        // sample. For 3001x1500 the longer side becomes 3002, which is within 4000, giving 2. A
        // longer side of 9000 gives 8, and anything up to 2000 keeps 1.
        int sample = 1;
        int oddWidth = width % 2 == 1 ? width + 1 : width;
        int oddHeight = height % 2 == 1 ? height + 1 : height;
        int maxSize = Math.max(oddWidth, oddHeight);
        if (maxSize > 2000) {
            if (maxSize <= 4000) {
                sample = 2;
            } else if (maxSize <= 8000) {
                sample = 4;
            } else if (maxSize <= 16000) {
                sample = 8;
            } else if (maxSize <= 32000) {
                sample = 16;
            } else if (maxSize <= 64000) {
                sample = 32;
            } else if (maxSize <= 128000) {
                sample = 64;
            } else {
                double log = Math.ceil(maxSize * 1.0 / 2000);
                int i;
                for (i = 6; !(log > Math.pow(2.0, i)); i++) {
                }
                return 1 + i;
            }
        }
        return sample;
    }

    /**
     * 解析作品列表
     */
    public final ConfigRegistrarFive<AiHistoryRecord> creationListFrom(Object obj) {
        // A missing creationList gives a total of 0 and an empty list. Input that is not a
        // JSONObject returns a bean that was never parsed.
        ConfigRegistrarFive<AiHistoryRecord> listBean = new ConfigRegistrarFive<>();
        if (obj instanceof JSONObject) {
            JSONObject json = (JSONObject) obj;
            JSONArray list = json.optJSONArray("creationList");
            ArrayList<AiHistoryRecord> result = new ArrayList<>();
            int length = list == null ? 0 : list.length();
            // Total is the raw array length, set before any record is built.
            listBean.setTotal(length);
            for (int i = 0; i < length; i++) {
                // optJSONObject yields null for elements that are not objects, and that null goes
                // to AiHistoryRecord unchanged.
                result.add(new AiHistoryRecord(list.optJSONObject(i)));
            }
            listBean.parse(result, json);
        }
        return listBean;
    }

    /**
     * Returns a rotated copy and recycles the input only when a distinct bitmap was created. On a
     * null result or any exception the input comes back unrecycled, so callers must keep using the
     * returned bitmap, never the argument.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated == null) {
                return bitmap;
            }
            if (!rotated.equals(bitmap)) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * FreeTimesParser reads maxTimes, useTimes and leftTimes from the response into the Position
     * fields.
     */
    public final Position getFreeTimes(String userId) throws EncodeException {
        return AccountRouter.request(HostConfigKt.getArtisticHost() + "/v1/user/wallpaper/getFreeTimes",
                new FreeTimesBody(userId), FreeTimesParser.INSTANCE);
    }

    /**
     * Unlike creationListFrom, this sets items rather than total and skips elements that are not
     * objects. The top-level id is copied into every AiResultBean as resultId.
     */
    public final ConfigRegistrarFive<AiResultBean> changeImagesFrom(Object obj) {
        ConfigRegistrarFive<AiResultBean> listBean = new ConfigRegistrarFive<>();
        if (obj instanceof JSONObject) {
            JSONObject json = (JSONObject) obj;
            JSONArray list = json.optJSONArray("changeImages");
            if (list == null) {
                return listBean;
            }
            String id = json.optString("id");
            ArrayList<AiResultBean> result = new ArrayList<>();
            int length = list.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    result.add(new AiResultBean(item.optString("url"), item.optString("thumbUrl"), id));
                }
            }
            listBean.setItems(result);
        }
        return listBean;
    }

    /**
     * 压缩图片，返回压缩后文件的路径；无需或无法压缩时返回原路径
     */
    public final String compressImage(String path) {
        File file = new File(path);
        // A missing source file is returned as given, with no attempt to compress it.
        if (!file.exists()) {
            return path;
        }
        // The output sits beside the source with a _c.jpg suffix. If that file already exists it
        // is returned without being re-encoded.
        String outPath = getCompressPath(path);
        // getCompressPath returns an empty string only for a blank path, and that empty string is
        // returned here instead of the source path.
        if (outPath.length() == 0) {
            return "";
        }
        File outFile = new File(outPath);
        if (outFile.exists()) {
            return outPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions and MIME type; no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float sizeMb = file.length() / 1024.0F / 1024.0F;
        // If neither limit is hit, inJustDecodeBounds stays true, so the decode below returns null
        // and the source path is returned. Small images are therefore never re-encoded.
        if (options.outWidth > 2000 || options.outHeight > 2000 || sizeMb > 5.0F) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight);
        }
        FileOutputStream out = null;
        ByteArrayOutputStream buffer = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            // Only JPEG sources get their EXIF rotation applied, so the pixels saved below are
            // upright.
            if ("image/jpg".equals(options.outMimeType) || "image/jpeg".equals(options.outMimeType)) {
                bitmap = rotateBitmap(bitmap, ExifUtil.readPictureDegree(path) * 1.0F);
            }
            buffer = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 75 into memory, then writes those bytes to the target
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, buffer);
            out = new FileOutputStream(outFile);
            out.write(buffer.toByteArray());
            out.flush();
            buffer.close();
            bitmap.recycle();
        } catch (Exception e) {
            // Any decode, rotate or write failure falls back to the source path.
            return path;
        } finally {
            // Closing happens again here on every exit path, and any close error is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (Exception e) {
                }
            }
        }
        return outPath;
    }

    /**
     * Strips the extension only when the last dot comes after the last slash. /a/b.png becomes
     * /a/b_c.jpg, while /a.dir/file becomes /a.dir/file_c.jpg because its dot belongs to a
     * directory.
     */
    public final String getCompressPath(String path) {
        if (path == null || StringsKt.isBlank(path)) {
            return "";
        }
        int dot = StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false);
        String base = dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
        return base + "_c.jpg";
    }

    /**
     * A response that is not a JSON object yields an empty-string id rather than null.
     */
    public final AiCreateBean createBeanFrom(Object obj) {
        if (obj instanceof JSONObject) {
            return new AiCreateBean(((JSONObject) obj).optString("id"));
        }
        return new AiCreateBean("");
    }

    public final AiCreateBean createAiPaint(FilterParams requestBean, String keyword, Wallpaper wall,
            String extraInfo, int playMode, String userId, EntryListener listener) throws EncodeException {
        String url = HostConfigKt.getArtisticHost() + "ai/innovation/ai_paint";
        CharSequence filename = requestBean.getFilename();
        String imgPath;
        // The image is compressed only when the request has a filename. Otherwise an empty path is
        // uploaded, and the last upload argument is false in exactly that case.
        if (filename != null && filename.length() != 0) {
            String path = requestBean.getFilename();
            imgPath = compressImage(path != null ? path : "");
        } else {
            imgPath = "";
        }
        AiPaintRequestBody body = new AiPaintRequestBody(extraInfo, playMode, userId, keyword, wall, requestBean);
        CharSequence uploadName = requestBean.getFilename();
        return AccountRouter.upload(url, imgPath, body, listener, CreateBeanParser.INSTANCE,
                !(uploadName == null || uploadName.length() == 0));
    }

    public final String buildUserKeywordJson(String userIn) {
        // String.valueOf turns null into the text null and quote escapes it, so the result is
        // always a one-field JSON object string.
        return "{\"userKeyword\":" + JSONObject.quote(String.valueOf((Object) userIn)) + "}";
    }

    /**
     * startFrom and num page the results. The body also adds the play modes 0, 1 and 2, and the
     * response is parsed by creationListFrom.
     */
    public final ConfigRegistrarFive<AiHistoryRecord> getMyWallpapers(long startFrom, int num, String userId)
            throws EncodeException {
        return AccountRouter.request(HostConfigKt.getArtisticHost() + "v1/user/wallpaper/mine",
                new MyWallpapersBody(startFrom, num, userId), CreationListParser.INSTANCE);
    }

    /**
     * One generated image. resultId is the id of the record it came from, and every image in one
     * response shares that id.
     */
    public static final class AiResultBean implements Serializable {
        public final String url;
        public final String thumbUrl;
        public final String resultId;

        public AiResultBean(String url, String thumbUrl, String resultId) {
            this.url = url;
            this.thumbUrl = thumbUrl;
            this.resultId = resultId;
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AiResultBean)) {
                return false;
            }
            AiResultBean other = (AiResultBean) o;
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            if (!Objects.equals(thumbUrl, other.thumbUrl)) {
                return false;
            }
            if (!Objects.equals(resultId, other.resultId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with factor 31, using 0 for null, which keeps it
            // consistent with equals.
            int result = (url == null ? 0 : url.hashCode()) * 31;
            result = (result + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31;
            return result + (resultId != null ? resultId.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AiResultBean(url=" + url + ", thumbUrl=" + thumbUrl + ", resultId=" + resultId + ")";
        }
    }

    /**
     * Holds the id returned when a painting job is created. The id is an empty string when the
     * response was not a JSON object.
     */
    public static final class AiCreateBean {
        public final String id;

        public AiCreateBean(String id) {
            this.id = id;
        }

        public final String getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AiCreateBean)) {
                return false;
            }
            AiCreateBean other = (AiCreateBean) o;
            if (!Objects.equals(id, other.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }

        @Override
        public String toString() {
            return "AiCreateBean(id=" + id + ")";
        }
    }
}
