package app.lanrotra.wallpaper.base;

import android.view.SurfaceHolder;

/**
 * Base class for a single engine instance of a live wallpaper.
 *
 * Subclasses implement the lifecycle hooks below to decide what they
 * draw on the surface and how they react to surface and visibility
 * changes.
 */
public abstract class BaseEngine {
    /**
     * Set once in the constructor and fixed for the engine's lifetime. Every hook and
     * getSurfaceHolder see this same holder.
     */
    public final SurfaceHolder surfaceHolder;

    public BaseEngine(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public final SurfaceHolder getHolder() {
        return surfaceHolder;
    }

    /** The `SurfaceHolder` this engine draws on. */
    public final SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Optional hook; does nothing by default.
     */
    public void onCreate() {
        // Optional hook
    }

    /**
     * Optional hook for when the engine goes away; does nothing by default.
     */
    public void onDestroy() {
        // Optional hook
    }

    /**
     * Called when the surface is created.
     */
    public abstract void onSurfaceCreated(SurfaceHolder holder);

    /**
     * Called when the surface changes.
     */
    public abstract void onSurfaceChanged(SurfaceHolder holder);

    /**
     * Called when the wallpaper becomes visible or hidden.
     */
    public abstract void onVisibilityChanged(boolean visible);

    /**
     * Called when the surface goes away. Free resources here.
     */
    public abstract void onSurfaceDestroyed(SurfaceHolder holder);
}
