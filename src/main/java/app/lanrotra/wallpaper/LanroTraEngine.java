/*
 * Draws one still frame of a live wallpaper: a background stretched over the whole surface, a logo
 * in the lower part of the screen, and two centered white text lines. The constructor sets up the
 * paints, loads both strings and reads the screen size. onSurfaceCreated decodes both bitmaps and,
 * when the logo loads, calls layoutElements to place the logo and the text lines. Each time the
 * wallpaper becomes visible, onVisibilityChanged draws one frame through redraw and drawFrame.
 * onSurfaceDestroyed logs an event once and recycles the bitmaps; drawFrame skips any bitmap that
 * is null.
 */
package app.lanrotra.wallpaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.core.data.prefs.PreferenceHelper;
import app.lanrotra.R;
import app.analytics.events.EventTracker;
import app.util.DeviceUtils;
import app.ui.base.DimensionUtils;
import app.lanrotra.wallpaper.base.BaseEngine;

import app.cache8.AppContext;

/**
 * Live wallpaper engine that draws a background, a logo and two lines
 * of text.
 */
public final class LanroTraEngine extends BaseEngine {
    // Paints used across redraws.
    public final Paint bitmapPaint = new Paint();
    public final Paint titlePaint = new Paint();
    public final Paint subtitlePaint = new Paint();

    // Resource bitmaps, freed in `onSurfaceDestroyed`.
    public Bitmap backgroundBitmap;
    public Bitmap logoBitmap;

    // Drawing layout.
    public final Rect srcRect = new Rect();
    /**
     * Logo destination in screen pixels, set only by layoutElements.
     */
    public final Rect dstRect = new Rect();
    /**
     * Created from the canvas size on the first frame and never replaced, so later frames keep the
     * first frame's bounds even if the canvas size changes.
     */
    public Rect screenRect;
    /**
     * Vertical centers of the two text lines: the constructor sets 100dp and 140dp, and
     * layoutElements replaces both once the logo has loaded.
     */
    public float titleY;
    public float subtitleY;

    // Strings from resources.
    public final String titleText;

    public final String subtitleText;

    // Screen dimensions.
    public final float screenWidth;

    public final float screenHeight;

    public LanroTraEngine(SurfaceHolder surfaceHolder) {
        super(surfaceHolder);

        bitmapPaint.setAntiAlias(true);

        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(DimensionUtils.spToPx(
                AppContext.getContext(), 28f));
        titlePaint.setColor(Color.parseColor("#ffffff"));
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setTextSize(DimensionUtils.spToPx(
                AppContext.getContext(), 14f));
        subtitlePaint.setColor(Color.parseColor("#ffffff"));
        subtitlePaint.setTextAlign(Paint.Align.CENTER);

        // Resource strings, loaded once.
        titleText = AppContext.getContext().getResources()
                .getString(R.string.batman_wallpaper);
        subtitleText = AppContext.getContext().getResources()
                .getString(R.string.new_cinematic_wallpapers);

        // Default text positions.
        titleY = DimensionUtils.dpToPx(
                AppContext.getContext(), 100f);
        subtitleY = DimensionUtils.dpToPx(
                AppContext.getContext(), 140f);

        screenWidth = DeviceUtils.getScreenWidth(
                AppContext.getContext());
        screenHeight = DeviceUtils.getScreenHeight(
                AppContext.getContext());
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        Resources resources = AppContext.getContext().getResources();
        // Decoded on every surface creation, because onSurfaceDestroyed recycles and nulls both
        // bitmaps.
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_wallpaper);
        logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_wallpaper_logo);
        if (backgroundBitmap != null) {
            // Source covers the whole background, which drawFrame then stretches onto screenRect.
            srcRect.set(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        }
        if (logoBitmap != null) {
            // If the logo fails to decode, layout is skipped and the text keeps its default
            // positions.
            layoutElements();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder) { /* no-op */ }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Hiding draws nothing; each time the wallpaper is shown, exactly one frame is drawn.
            redraw();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Logs the wallpaper service event once, guarded by a preference flag.
        boolean needLog = !PreferenceHelper.getInstance()
                .getBoolean("log_wallpaper_service", false);
        // The flag is stored as true after the first log, so later surface destructions skip the
        // event while that preference holds.
        if (needLog && WallpaperHelper.INSTANCE.isLiveWallpaperActive()) {
            EventTracker.logActionEvent$default("LanroTra",
                    null, null, null, null, null, null, null,
                    "true", null, null, null, null, null, null,
                    null, null, 130814, null);
            PreferenceHelper.getInstance()
                    .putBoolean("log_wallpaper_service", true);
        }

        // Free the resource bitmaps.
        if (backgroundBitmap != null) {
            // A recycled bitmap can't be drawn again; setting the field to null makes drawFrame
            // skip it until the next onSurfaceCreated.
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        if (logoBitmap != null) {
            logoBitmap.recycle();
        }
        logoBitmap = null;
    }

    /**
     * Draws a single frame into the surface. Returns `true` when the
     * surface was valid and the frame was pushed, `false` otherwise.
     */
    public final boolean drawFrame() {
        Canvas canvas = null;
        boolean posted = false;
        SurfaceHolder holder = getSurfaceHolder();
        Surface surface = holder.getSurface();
        // Checked before locking, so an invalid surface returns false without locking a canvas.
        if (surface == null || !surface.isValid()) {
            return false;
        }
        canvas = holder.lockCanvas();
        // lockCanvas can return null, for example when the surface isn't ready; the frame is then
        // skipped.
        if (canvas == null) {
            return false;
        }
        if (screenRect == null) {
            screenRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        }

        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, srcRect, screenRect, bitmapPaint);
        }
        if (logoBitmap != null) {
            canvas.drawBitmap(logoBitmap, null, dstRect, bitmapPaint);
        }

        // Both text lines are centered horizontally.
        float textX = canvas.getWidth() / 2f;
        // Moves the baseline so that titleY is the middle of the text's top-to-bottom box: with
        // top -30 and bottom 8, the text is drawn at titleY + 19 - 8 = titleY + 11.
        float titleTextY = titleY + (titlePaint.getFontMetrics().bottom
                - titlePaint.getFontMetrics().top) / 2
                - titlePaint.getFontMetrics().bottom;
        canvas.drawText(titleText, textX, titleTextY, titlePaint);

        float subtextX = canvas.getWidth() / 2f;
        float subtextY = subtitleY + (subtitlePaint.getFontMetrics().bottom
                - subtitlePaint.getFontMetrics().top) / 2
                - subtitlePaint.getFontMetrics().bottom;
        canvas.drawText(subtitleText, subtextX, subtextY, subtitlePaint);

        // Re-check the surface before posting.
        Surface surfaceCheck = holder.getSurface();
        // If the surface turns invalid while drawing, the canvas is not posted and false is
        // returned.
        if (surfaceCheck == null || !surfaceCheck.isValid()) {
            return false;
        }

        try {
            holder.unlockCanvasAndPost(canvas);
            posted = true;
        } catch (Throwable ignored) {
            // A failed post is reported as `false`.
        }
        return posted;
    }

    /**
     * Triggers a one-shot redraw.
     */
    public void redraw() {
        drawFrame();
    }

    /**
     * Example on a 1080x2400 screen where 80dp is 220px: the image height is 1392, left is 259.2
     * and top is 2400 - 1392 - 220 = 788, so after truncation dstRect is (259, 788, 820, 2180).
     * That centers a logo 52% of the screen wide, with a 24% margin on each side. titleY becomes
     * 472.8, and subtitleY is 40dp below it.
     */
    public final void layoutElements() {
        float width = screenWidth;
        float height = screenHeight;
        double imageHeight = height * 0.58;
        double left = width * 0.48 / 2;
        double top = height - imageHeight - DimensionUtils.dpToPx(AppContext.getContext(), 80f);
        dstRect.set((int) left, (int) top, (int) (left + width * 0.52), (int) (imageHeight + top));

        titleY = (float) (top * 0.6);
        subtitleY = titleY + DimensionUtils.dpToPx(AppContext.getContext(), 40f);
    }
}
