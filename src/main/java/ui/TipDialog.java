/*
 * Shows a two-button dialog whose title, content and button labels are set through setters.
 * onCreate then copies them into the layout. Because the views are filled only in onCreate, the
 * setters must be called before the dialog is first created. Later calls update the fields but not
 * the views. Each button runs its stored callback. The dialog ignores outside touches and the back
 * key, and it never dismisses itself.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cache2.CopyDialog;
import app.cache2.Layouts;
import app.cache2.Styles;

public final class TipDialog extends Dialog {
    public String title;
    public String content;
    public String leftText;
    public String rightText;
    public Function0<Unit> leftCallback;
    public Function0<Unit> rightCallback;

    public TipDialog(Context context) {
        super(context, Styles.dialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Does nothing when no callback is set. It does not dismiss the dialog, so the callback has to
     * do that.
     */
    public static final void rightClick(TipDialog $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Function0<Unit> callback = $this.rightCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void leftClick(TipDialog $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Function0<Unit> callback = $this.leftCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.dialog_layout_tip);
        // The dialog cannot be cancelled, so it closes only when a callback or other code calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // A null field leaves the layout's default text in place.
        if (this.title != null) {
            ((TextView) findViewById(CopyDialog.titleView)).setText(this.title);
        }
        if (this.content != null) {
            ((TextView) findViewById(CopyDialog.contentView)).setText(this.content);
        }
        if (this.leftText != null) {
            ((TextView) findViewById(CopyDialog.leftButton)).setText(this.leftText);
        }
        if (this.rightText != null) {
            ((TextView) findViewById(CopyDialog.rightButton)).setText(this.rightText);
        }
        ((TextView) findViewById(CopyDialog.leftButton)).setOnClickListener((v) -> {
            leftClick(this, v);
        });
        ((TextView) findViewById(CopyDialog.rightButton)).setOnClickListener((v) -> {
            rightClick(this, v);
        });
    }

    /**
     * Each setter only stores the value. It reaches the screen only when set before onCreate runs.
     */
    public final void setTitleText(String title) {
        this.title = title;
    }

    public final void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public final void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public final void setContentText(String content) {
        this.content = content;
    }

    public final void setLeftCallback(Function0<Unit> leftCallback) {
        this.leftCallback = leftCallback;
    }

    public final void setRightCallback(Function0<Unit> rightCallback) {
        this.rightCallback = rightCallback;
    }
}
