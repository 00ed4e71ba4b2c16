/*
 * Abstract dialog fragment that inflates a layout chosen by the subclass, keeps the inflated root
 * in a public field returned by getContentView, and applies a dialog style in onCreate. Each time
 * it starts, the dialog is made cancelable, including by a touch outside it.
 */
package fullscreen.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,
                Keys.resources.app.Styles.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view field stays null until this runs, so getContentView returns null before
        // onCreateView.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    public final View getContentView() {
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true); // ✔ 设置 Dialog 监听点击外部
        }
        setCancelable(true); // ✔ 启用点击外部关闭
    }

    // 子类必需实现layout布局
    public abstract int getLayoutId();
}
