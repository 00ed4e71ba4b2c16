/*
 * Builds the JSON body for the AI painting upload. When invoked with a JSONObject, fill adds a
 * fresh nonce and timestamp and the caller's fields. It then adds a keyword merged from the user's
 * text and the wallpaper's template, and only the non-empty options from requestBean. The
 * Function1 shape lets it be passed as the body callback.
 */
package app.paint.api;

import java.util.UUID;

import org.json.JSONObject;

import app.model.FilterParams;
import app.model.Wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class AiPaintRequestBody extends Lambda implements Function1 {
    public final String extraInfo;
    public final int playMode;
    public final String userId;
    public final String keyword;
    public final Wallpaper wall;
    public final FilterParams requestBean;

    public AiPaintRequestBody(String extraInfo, int playMode, String userId, String keyword, Wallpaper wall,
            FilterParams requestBean) {
        super(1);
        this.extraInfo = extraInfo;
        this.playMode = playMode;
        this.userId = userId;
        this.keyword = keyword;
        this.wall = wall;
        this.requestBean = requestBean;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            // The nonce and timestamp are regenerated on every call, so invoking fill twice
            // produces different bodies.
            it.put("nonce", UUID.randomUUID().toString());
            it.put("timestamp", String.valueOf(System.currentTimeMillis()));
            it.put("extraInfo", extraInfo);
            // A playMode of -1 means none, so the key is omitted.
            if (playMode != -1) {
                it.put("playMode", playMode);
            }
            it.put("userId", userId);
            // When the user text has a template, #user# in the template is replaced by the text,
            // so cat in "#user#, oil" gives "cat, oil". Without the marker the template is
            // appended directly, so cat with " oil" gives "cat oil". Without a template the raw
            // text is sent.
            if (keyword != null && keyword.length() != 0) {
                String keywordResult = keyword;
                if (wall != null) {
                    FilterParams params = wall.getFilterParams();
                    if (params != null) {
                        String template = params.getKeyWord();
                        if (template != null) {
                            // 关键词替换
                            keywordResult = StringsKt.contains(template, "#user#", false)
                                    ? StringsKt.replace(template, "#user#", keywordResult, false)
                                    : keywordResult + template;
                        }
                    }
                }
                it.put("keyWord", keywordResult); //用户输入的关键词
            } else {
                // With no user text, the wallpaper's own keyword is sent, or an empty string when
                // it is missing or empty.
                FilterParams params = wall != null ? wall.getFilterParams() : null;
                CharSequence template = params != null ? params.getKeyWord() : null;
                if (template == null || template.length() == 0) {
                    it.put("keyWord", "");
                } else {
                    String original = null;
                    FilterParams wallParams = wall != null ? wall.getFilterParams() : null;
                    if (wallParams != null) {
                        original = wallParams.getKeyWord();
                    }
                    it.put("keyWord", original); //原始画作传入的关键词
                }
            }
            // Each option below is added only when non-empty, so the server sees a missing key
            // rather than an empty string.
            CharSequence ratio = requestBean.getRatio();
            if (ratio != null && ratio.length() != 0) {
                it.put("ratio", requestBean.getRatio());
            }
            CharSequence style = requestBean.getStyle();
            if (style != null && style.length() != 0) {
                it.put("style", requestBean.getStyle());
            }
            CharSequence guidingForce = requestBean.getGuidingForce();
            if (guidingForce != null && guidingForce.length() != 0) {
                it.put("guidingForce", requestBean.getGuidingForce());
            }
            CharSequence engine = requestBean.getEngine();
            if (engine != null && engine.length() != 0) {
                it.put("engine", requestBean.getEngine());
            }
            CharSequence enableFaceEnhance = requestBean.getFacialEnhancement();
            if (enableFaceEnhance != null && enableFaceEnhance.length() != 0) {
                it.put("enableFaceEnhance", requestBean.getFacialEnhancement());
            }
            CharSequence colorMania = requestBean.getColorMania();
            if (colorMania != null && colorMania.length() != 0) {
                it.put("colorMania", requestBean.getColorMania());
            }
            CharSequence pictureCorrelation = requestBean.getPictureCorrelation();
            if (pictureCorrelation != null && pictureCorrelation.length() != 0) {
                it.put("pictureCorrelation", requestBean.getPictureCorrelation());
            }
            CharSequence url = requestBean.getReferenceDrawing();
            if (url != null && url.length() != 0) {
                it.put("url", requestBean.getReferenceDrawing());
            }
        } catch (Throwable e) {
            // put can throw the checked JSONException, and sneakyThrow rethrows it unwrapped from
            // a method that declares nothing.
            throw sneakyThrow(e);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
