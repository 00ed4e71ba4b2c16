/*
 * Camera preview surface that stacks a PreviewView, a grid-line overlay and a focus marker, and
 * turns touches into camera gestures. Every touch goes to three detectors: a pinch scales the
 * camera's zoom ratio, and a single tap both plays a shrinking marker animation at the tapped
 * point and starts an autofocus action there. The camera is supplied from outside through
 * setCamera$camerax_release. Until it is set, taps still show the marker but focus and zoom do
 * nothing. Grid mode and colour pass straight through to the overlay, and
 * getSurfaceProvider$camerax_release hands out the preview's surface provider for a CameraX
 * Preview.
 */
package solveDex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import app.ui.base.dimen.util.ActivityHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.camera.ui.binding.LayoutFocusMarkerBinding;
import app.camera.capture.model.GridType;
import app.camera.capture.widget.ActivityAttachListener;

public final class CameraPreviewLayout extends FrameLayout {
    /**
     * This is null until setCamera$camerax_release is called, and the focus and zoom listeners
     * read it on every gesture and return false while it is null.
     */
    public Camera camera;
    public final PreviewView previewView;
    public final ActivityAttachListener gridLinesLayout;
    public final LayoutFocusMarkerBinding focusMarkerBinding;
    /**
     * The constructor creates all three detectors, and onTouchEvent feeds them.
     */
    public GestureDetector markerDetector;
    public GestureDetector focusDetector;
    public ScaleGestureDetector zoomDetector;

    public final void setCamera$camerax_release(Camera camera) {
        this.camera = camera;
    }

    /**
     * The grid getters and setters hold no state of their own and only read and write the overlay
     * view.
     */
    public final GridType getGrid() {
        GridType gridMode = this.gridLinesLayout.getGridMode();
        Intrinsics.checkNotNullExpressionValue(gridMode, "mGridLinesLayout.gridMode");
        return gridMode;
    }

    public final void setGrid(GridType gridMode) {
        Intrinsics.checkNotNullParameter(gridMode, "gridMode");
        this.gridLinesLayout.setGridMode(gridMode);
    }

    public final int getGridColor() {
        return this.gridLinesLayout.getGridColor();
    }

    public final void setGridColor(@ColorInt int color) {
        this.gridLinesLayout.setGridColor(color);
    }

    /**
     * Exposes the PreviewView's provider so that a Preview use case can render into this layout.
     */
    public final Preview.SurfaceProvider getSurfaceProvider$camerax_release() {
        Preview.SurfaceProvider surfaceProvider = this.previewView.getSurfaceProvider();
        Intrinsics.checkNotNullExpressionValue(surfaceProvider, "mPreviewView.surfaceProvider");
        return surfaceProvider;
    }

    @Override
    @SuppressLint(value = "ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The same event goes to the zoom, marker and focus detectors in that order, so one tap
        // drives both the marker and the focus action. Returning true claims the gesture from its
        // down event, so the rest of the event stream keeps arriving here.
        super.onTouchEvent(event);
        this.zoomDetector.onTouchEvent(event);
        this.markerDetector.onTouchEvent(event);
        this.focusDetector.onTouchEvent(event);
        return true;
    }

    public CameraPreviewLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);

        this.previewView = new PreviewView(context);
        this.gridLinesLayout = new ActivityAttachListener(context);
        LayoutFocusMarkerBinding binding = LayoutFocusMarkerBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        this.focusMarkerBinding = binding;
        // The order of the adds sets the drawing order: the preview is at the bottom, the grid is
        // over it and the marker is on top. A size of -1 is MATCH_PARENT for both width and
        // height.
        this.addView((View)this.previewView, -1, -1);
        this.addView((View)this.gridLinesLayout, -1, -1);
        // The marker is a 50 dp square converted to pixels and stays hidden until the first tap.
        this.addView(this.focusMarkerBinding.getRoot(), ActivityHolder.dpToPx((float)50), ActivityHolder.dpToPx((float)50));
        View markerRoot = this.focusMarkerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(markerRoot, "mFocusMarkerBinding.root");
        markerRoot.setVisibility(View.GONE);
        // Shows the focus marker at the tapped point and hides it again after the animation.
        this.markerDetector = new GestureDetector(context, (android.view.GestureDetector.OnGestureListener)(new android.view.GestureDetector.SimpleOnGestureListener() {

           @Override
           public boolean onSingleTapUp(MotionEvent e) {
               Intrinsics.checkNotNullParameter(e, "e");
               FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(CameraPreviewLayout.this.focusMarkerBinding.getRoot().getLayoutParams());
               // The top-left margins are the tap point minus 60 px on each axis, so a tap at
               // (200, 300) places the marker's corner at (140, 240). The layout params are copied
               // from the current ones, which keeps the 50 dp size.
               lp.setMargins((int)e.getX() - 60, (int)e.getY() - 60, 0, 0);
               CameraPreviewLayout.this.focusMarkerBinding.getRoot().setLayoutParams(lp);
               View root = CameraPreviewLayout.this.focusMarkerBinding.getRoot();
               Intrinsics.checkNotNullExpressionValue(root, "mFocusMarkerBinding.root");
               root.setVisibility(View.VISIBLE);
               // Scales from 3x down to 1x on both axes about the marker's own centre; pivot type
               // 1 is relative to self, at 0.5.
               ScaleAnimation animation = new ScaleAnimation(3.0F, 1.0F, 3.0F, 1.0F, 1, 0.5F, 1, 0.5F);
               animation.setDuration(800L);
               CameraPreviewLayout.this.focusMarkerBinding.getRoot().startAnimation(animation);
               // Hiding is posted with the same 800 ms as the animation, so the marker disappears
               // as the shrink ends.
               CameraPreviewLayout.this.focusMarkerBinding.getRoot().postDelayed((Runnable)(new Runnable() {
                  @Override
                  public void run() {
                     View hiddenRoot = CameraPreviewLayout.this.focusMarkerBinding.getRoot();
                     Intrinsics.checkNotNullExpressionValue(hiddenRoot, "mFocusMarkerBinding.root");
                     hiddenRoot.setVisibility(View.GONE);
                  }
                }), 800L);
               return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
               return true;
            }
        }));
        this.focusDetector = new GestureDetector(context, (android.view.GestureDetector.OnGestureListener)(new android.view.GestureDetector.SimpleOnGestureListener() {

           @Override
           public boolean onSingleTapUp(MotionEvent event) {
               Intrinsics.checkNotNullParameter(event, "event");
               Camera camera = CameraPreviewLayout.this.camera;
               if (camera == null) return false;
                  // A factory sized to the preview view maps the tap's view coordinates to a
                  // metering point on the preview surface.
                  MeteringPoint point = (new SurfaceOrientedMeteringPointFactory((float)CameraPreviewLayout.this.previewView.getWidth(), (float)CameraPreviewLayout.this.previewView.getHeight())).createPoint(event.getX(), event.getY());
                  Intrinsics.checkNotNullExpressionValue(point, "factory.createPoint(event.x, event.y)");
                  CameraControl cameraControl = camera.getCameraControl();
                  // Flag 1 is FocusMeteringAction.FLAG_AF, so only autofocus is requested at the
                  // point.
                  FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, 1);
                  // With auto-cancel disabled, focus stays on the point instead of reverting after
                  // the default timeout.
                  builder.disableAutoCancel();
                  Unit unit = Unit.INSTANCE;
                  cameraControl.startFocusAndMetering(builder.build());
                  return true;

            }

            @Override
            public boolean onDown(MotionEvent e) {
               return true;
            }
        }));
        this.zoomDetector = new ScaleGestureDetector(context, (ScaleGestureDetector.OnScaleGestureListener)(new ScaleGestureDetector.SimpleOnScaleGestureListener() {

           @Override
           public boolean onScale(ScaleGestureDetector detector) {
               Intrinsics.checkNotNullParameter(detector, "detector");
               Camera camera = CameraPreviewLayout.this.camera;
                  if (camera == null) {
                     return false;
                  } else {
                     // The zoom state can be null before the camera reports it, and the gesture is
                     // then ignored.
                     ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
                     Float t = zoomState == null ? null : zoomState.getZoomRatio();
                     if (t == null) {
                        return false;
                     } else {
                        float curZoomRatio = t.floatValue();
                        float sf = detector.getScaleFactor();
                        // The new ratio is the current ratio times the pinch's incremental factor,
                        // e.g. 2.0 * 1.1 = 2.2. Because each factor is relative to the previous
                        // scale event, successive events compound.
                        float expZoomRatio = curZoomRatio * sf;
                        camera.getCameraControl().setZoomRatio(expZoomRatio);
                        return true;
                     }
                  }
            }
        }));
    }

    public CameraPreviewLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 of mask replace attributeSet, defStyleAttr and defStyleRes with null, 0
        // and 0; the two-argument constructor passes 12, so it keeps the attributes and zeroes
        // both styles.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public CameraPreviewLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    /**
     * These static accessors return the layout's marker binding, camera and preview view as they
     * are.
     */
    public static final LayoutFocusMarkerBinding access$getFocusMarkerBinding$p(CameraPreviewLayout layout) {
        return layout.focusMarkerBinding;
    }

    public static final Camera access$getCamera$p(CameraPreviewLayout layout) {
        return layout.camera;
    }

    public static final PreviewView access$getMPreviewView$p(CameraPreviewLayout layout) {
        return layout.previewView;
    }
}
