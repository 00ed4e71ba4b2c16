/*
 * Runs three property animators over a progress bar and an indicator view: a one-second fill of
 * the bar from 0 to 80, a repeating indicator animation that the fill's end listener starts, and a
 * short decelerating move for values 81 to 99. animateProgress routes each value by range, and at
 * 100 or more posts completeRunnable once after 200 ms, which a later value of 80 or less, or
 * hide(), withdraws. The visible flag mirrors setVisibility, and any state other than VISIBLE ends
 * every animation. While progressBar or indicatorView is null, the methods that animate it return
 * early.
 */
package app.ui.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.camera.home.StringDecryptor;

public class ProgressFrame extends FrameLayout {

    public View indicatorView;
    public ProgressBar progressBar;

    // 使用属性动画实现进度条慢动作和快动作
    public ObjectAnimator fillAnimator;
    public ObjectAnimator progressAnimator;
    public ObjectAnimator slideAnimator;

    /**
     * Guards the 200 ms post so repeated values of 100 or more schedule completeRunnable only
     * once; hide() and values of 80 or less clear it.
     */
    public boolean completing;
    public Runnable completeRunnable;
    public boolean visible;
    /**
     * Set when the fill starts and cleared only by a cancel or cancelAnimations; a normal end
     * leaves it true, so later non-forced fillBar calls return early.
     */
    public boolean animating;

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    /**
     * Compares against the visible flag so repeated calls with the same value don't reapply
     * visibility or layer type; the hardware layer is kept only while shown.
     */
    public void setProgressBarVisible(boolean visible) {
        if (visible) {
            // 只有显示且为隐藏状态时, 才需要显示
            if (!this.visible) {
        setVisibility(VISIBLE);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            // 只有隐藏且为显示状态时, 才需要隐藏
            if (this.visible) {
        setVisibility(GONE);
        setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    // 记录是否可见, 隐藏时停止动画
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            visible = true;
        } else {
            visible = false;
            cancelAnimations();
        }
    }

    public final void fillBar(boolean forcibly) {
        if (progressBar == null) return;
        // 快速移动进度
        if (!forcibly && animating) return;

        // 初始化动画
        if (fillAnimator == null) {

            // 快速填充进度条
            fillAnimator = ObjectAnimator.ofInt(progressBar,
                    StringDecryptor.decrypt(""),
                    0, 80);
            fillAnimator.setDuration(1000);
            fillAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            fillAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 开始滑动动画
                    startSlide();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        }

        // 启动动画
        animating = true;
        fillAnimator.start();
    }

    public final void setProgress(int progress) {
        // 设置当前进度
        animateProgress(progress, 200);
    }

    public void hide() {
        // 取消引起完成的滑动
        completing = false;
        removeCallbacks(completeRunnable);
    }

    // 进度缓慢移动至某值, 速度比较慢
    public final void animateProgress(int progress, int duration) {
        if (progressBar == null) return;
        // Example: 90 animates the bar from its current value to 90, 100 schedules
        // completeRunnable 200 ms later, and 50 withdraws that and calls fillBar(false).
        if (progress >= 100) {
            // 在完成状态
            if (!completing) {
                completing = true;
                postDelayed(completeRunnable, 200);
            }
        } else if (progress > 80) {
            // >80的区间, 减速滑动至目标进度
            if (progressAnimator == null) {
                progressAnimator = ObjectAnimator.ofInt(progressBar,
                        StringDecryptor.decrypt(""),
                        progress);
                // The duration is applied only when the animator is first built; later calls reuse
                // it with that first duration, so setProgress's 200 ms holds unless another
                // duration came first.
                progressAnimator.setDuration(duration);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
            } else {
                progressAnimator.cancel();
                progressAnimator.setIntValues(
                        progress
                );
            }
            progressAnimator.start();
        } else {
            // 如果进度<=80, 则需要重新启动滑动
            if (completing) {
                removeCallbacks(completeRunnable);
                completing = false;
            }
            fillBar(false);
        }
    }

    public final void startSlide() {
        if (indicatorView == null) return;
        try {
            // The screen width is read once when the animator is built; for a 1080-pixel width it
            // runs from 216 to 1080, and later size changes don't update these values.
            if (slideAnimator == null) {
                // 开启滑动动画
                int width = getResources().getDisplayMetrics().widthPixels;
                slideAnimator = ObjectAnimator.ofFloat(indicatorView,
                        StringDecryptor.decrypt(""),
                        (float) (width / 5), (float) width);
                slideAnimator.setDuration(900);
                slideAnimator.setInterpolator(new AccelerateInterpolator());
                slideAnimator.setRepeatMode(ObjectAnimator.RESTART);
                // A repeat count of 100 gives 101 runs of 900 ms each, about 91 seconds, after the
                // 100 ms start delay.
                slideAnimator.setRepeatCount(100);
                slideAnimator.setStartDelay(100);
                slideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                    }

                    // 在原位显示
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (indicatorView != null) {
                            indicatorView.setVisibility(VISIBLE);
                        }
                    }
                });
            } else {
                // 恢复至原始状态, 然后开始滑动
                slideAnimator.cancel();
            }
            slideAnimator.start();
        } catch (Exception e) {
        }
    }

    public final void cancelAnimations() {
        try {
            if (fillAnimator != null) {
                // end() jumps each animator to its final value and fires its end listener, so
                // ending the fill also passes through startSlide before animating is cleared.
                fillAnimator.end();
                animating = false;
            }
            if (progressAnimator != null) {
                progressAnimator.end();
            }
            if (slideAnimator != null) {
                slideAnimator.end();
                if (indicatorView != null) {
                    indicatorView.clearAnimation();
                }
            }
            clearAnimation();
        } catch (Exception e) {
        }
    }

    protected ProgressFrame() {
        super(null);
    }
}
