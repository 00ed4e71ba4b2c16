/*
 * Base activity that ties a list of view attachers to its lifecycle. addViewAttacher attaches each
 * attacher once and records it. When the activity stops while finishing, every recorded attacher
 * is detached and released, the list is emptied and the loading overlay is dismissed. The activity
 * acts as its own ContextHolder, and on destroy it clears input-method fields that still point at
 * it. doFrame re-posts itself to the Choreographer and keeps the previous frame timestamp in
 * lastFrameTime.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Choreographer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import ui.loading.ContextHolder;
import ui.loading.LoadingOverlay;
import ui.loading.ViewAttacher;
import app.toast.util.DeviceUtils;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements Choreographer.FrameCallback, ContextHolder {

    /* 上次帧时间 */
    public long lastFrameTime;
    /* 视图附着器列表 */
    public final LinkedList<ViewAttacher> attachers = new LinkedList<>();

    @Override
    public void doFrame(final long frameTimeNanos) {
        // A zero lastFrameTime marks the first frame, so only the timestamp is stored; later
        // frames convert the gap from nanoseconds to milliseconds, e.g. 33,000,000 ns gives 33 ms.
        final long lastFrameTime = this.lastFrameTime;
        if (lastFrameTime == 0) {
            this.lastFrameTime = frameTimeNanos;
        } else {
            final long lastFrameDuration = (frameTimeNanos - lastFrameTime) / 1000000;
            final long duration60Hz = lastFrameDuration / 16;
            this.lastFrameTime = frameTimeNanos;
        }
        // A Choreographer callback fires once per post, so posting again here is what keeps this
        // method running on every frame.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceUtils.clearInputMethodViewRef(BaseActivity.this);
    }

    /**
     * Cleanup runs only when the activity is finishing, so a stop caused by moving to the
     * background keeps the attachers and the overlay in place.
     */
    @Override
    public void onStop() {
        /* 在退出逻辑中释放内存 */
        if (BaseActivity.this.isFinishing()) {
            for (ViewAttacher viewAttacher : attachers) {
                viewAttacher.detach(this);
                viewAttacher.release();
            }
            attachers.clear();
            releaseOverlay();
        }
        super.onStop();
    }

    /**
     * 添加视图附着器
     */
    public final void addViewAttacher(final ViewAttacher viewAttacher) {
        // The contains check means that adding the same attacher twice neither attaches it again
        // nor lists it twice.
        if (!attachers.contains(viewAttacher)) {
            viewAttacher.attach(this);
            attachers.add(viewAttacher);
        }
    }

    /**
     * 释放遮罩
     */
    public void releaseOverlay() {
        LoadingOverlay.Companion.get(BaseActivity.this).dismiss(BaseActivity.this);
    }

    public BaseActivity asActivity() {
        return BaseActivity.this;
    }

    @Override
    public Context getHostContext() {
        return asActivity();
    }
}
