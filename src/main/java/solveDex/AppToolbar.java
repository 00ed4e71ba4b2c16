/*
 * A title bar view that inflates its own toolbar layout in the constructor, binds the nav icon,
 * title text and menu container, and reads its styled attributes into fields. Title text, style
 * and alignment are only stored during `init` and applied later in `onFinishInflate`, so they take
 * effect only for views inflated from XML. Taps on the nav icon and on every inflated menu child
 * reach `onClick`, which calls `onBackPressed` on the host, so the context must be an `Activity`.
 */
package solveDex;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.toast.request.R;
import app.toast.util.ClickThrottle;

public class AppToolbar extends RelativeLayout implements View.OnClickListener {

	public TextView titleView;
	public LinearLayout menuItems;
	public ImageView navIcon;
	public String title;
	public int menuRes = 0;
	public String titleStyle = null;
	public String titleAlign = null;

	public void performNavClick() {
		onClick(navIcon);
	}

	public AppToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	@Override
	public void onClick(View p1) {
		// Rapid repeat taps are dropped by `ClickThrottle`; the cast below throws if the view was
		// built with a non-Activity context.
		if (!ClickThrottle.isClickAllowed()) return;
		((Activity)getContext()).onBackPressed();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		setTitleText(title);
		setTextStyle(titleStyle);
		setTextAlign(titleAlign);
		inflateMenuItems();
	}

	public void setTextAlign(String align) {
		LayoutParams params = (LayoutParams) titleView.getLayoutParams();
		// A null or "left" value anchors the title right of the nav icon, "center" centers it, and
		// any other value adds no rule; `addRule` accumulates, so an earlier `RIGHT_OF` stays when
		// "center" is added later.
		if (align == null || "left".equals(align)) {
			params.addRule(RelativeLayout.RIGHT_OF, R.id.toolbar_home);
		} else if ("center".equals(align)) {
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		titleView.setLayoutParams(params);
	}

	public void setTextStyle(String style) {
		// Only the exact string "bold" gives a bold face; null or any other value resets to
		// normal.
		if (style != null && "bold".equals(style)) {
			titleView.setTypeface(null, Typeface.BOLD);
		} else {
			titleView.setTypeface(null, Typeface.NORMAL);
		}
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public final void inflateMenuItems() {
		// Clearing first keeps repeated calls from stacking duplicate menu items.
		menuItems.removeAllViews();
		if (menuRes != 0) {
			// With `attachToRoot` true the returned view is `menuItems` itself, so the loop covers
			// all of its children, not just the new ones.
			ViewGroup vg = (ViewGroup) LayoutInflater.from(getContext()).inflate(menuRes, (ViewGroup) menuItems, true);

			for (int i = 0; i < vg.getChildCount(); i++) {
				// Menu items share the nav handler, so tapping any of them also navigates back.
				vg.getChildAt(i).setOnClickListener(this);
			}
		}
	}

	public final void bindViews() {
		navIcon = findViewById(R.id.toolbar_home);
		titleView = findViewById(R.id.toolbar_text);
		menuItems = findViewById(R.id.toolbar_menu_items);
		// Routed through `performNavClick` so code that calls it triggers the same back navigation
		// as a tap.
		navIcon.setOnClickListener(p -> performNavClick());
	}

	public final void init(Context context, AttributeSet attributeSet) {
		RelativeLayout.inflate(context, R.layout.toolbar, this);
		bindViews();

		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ToolbarWidget);

		// 0 doubles as "not set", so a fully transparent color in XML is ignored and the layout's
		// own color stays.
		int textColor = typedArray.getColor(R.styleable.ToolbarWidget_title_text_color, 0);
		if (textColor != 0) titleView.setTextColor(textColor);

		Drawable navIconDrawable = typedArray.getDrawable(R.styleable.ToolbarWidget_nav_icon);
		if (navIconDrawable != null) navIcon.setImageDrawable(navIconDrawable);

		// Walks only attributes actually present in the XML, leaving the field defaults (null, 0)
		// for absent ones.
		int attrCount = typedArray.getIndexCount();
		for (int i = 0; i < attrCount; i++) {
			int attr = typedArray.getIndex(i);
			if (attr == R.styleable.ToolbarWidget_title_text) {
				title = typedArray.getString(attr);
			} else if (attr == R.styleable.ToolbarWidget_menu_items) {
				menuRes = typedArray.getResourceId(attr, 0);
			} else if (attr == R.styleable.ToolbarWidget_title_text_style) {
				titleStyle = typedArray.getString(attr);
			} else if (attr == R.styleable.ToolbarWidget_title_text_align) {
				titleAlign = typedArray.getString(attr);
			}
		}

		// Recycled after all reads, since the `TypedArray` must not be used once returned.
		typedArray.recycle();
	}
}
