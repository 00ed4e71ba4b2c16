/*
 * An overlay that inflates a progress layout into itself and, because it is clickable, catches
 * clicks meant for the views beneath it while it is visible.
 */
package solveDex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ai.base.R;

/**
 * 依据visibility属性进行提示告知用户内容正在加载
 */
public final class LoadingView extends FrameLayout {
        public LoadingView(Context context,AttributeSet attrs ) {
            this(context, attrs,0);
        }

        public LoadingView(Context context, AttributeSet attrs,int defStyleAttr) {
            super(context, attrs,defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.layout_loading_white_progressbar, this);
            setClickable(true);
        }

    /**
     * 显示加载视图 阻挡点击下层视图
     * */
    public final void show() {
        setTag( null );
        setVisibility( View.VISIBLE );
    }
    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public final void hide() {
        setVisibility( View.GONE );
    }
    }
