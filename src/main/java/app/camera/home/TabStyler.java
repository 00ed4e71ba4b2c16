/*
 * Decides how one tab in a Material TabLayout looks when selected or unselected, which fragment it
 * shows, and which backgrounds apply. Companion.modifyTabStandardStyle does the shared styling
 * work. It reuses the tab's custom view, or inflates one on first use. It then sets the label
 * text, the label colour and the icon from the selection flag. The default background getters
 * return null.
 */
package app.camera.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.camera.binding.LayoutTabItemBinding;
import kotlin.jvm.internal.Intrinsics;

public interface TabStyler {
    Companion INSTANCE = Companion.INSTANCE;

    void onTabSelected(Context context, TabLayout.Tab tab, boolean isLite);

    void onTabUnselected(Context context, TabLayout.Tab tab, boolean isLite);

    Fragment createFragment();

    Fragment getFragment();

    Drawable getRootBackground();

    /**
     * Unless an implementer overrides this, it returns null through Defaults, so no pager
     * background is supplied.
     */
    default Drawable getPagerBackground() {
        return Defaults.defaultSelectedIcon(this);
    }

    /**
     * Also null by default, so the tab layout gets no background unless this is overridden.
     */
    default Drawable getTabLayoutBackground() {
        return Defaults.defaultUnselectedIcon(this);
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * This can be called again and again on the same tab. The first call inflates the layout
         * and attaches it as the custom view, and later calls bind to that view, so no second view
         * is ever created. title is not null-checked and may be null.
         */
        public final void modifyTabStandardStyle(TabLayout.Tab modifyTabStandardStyle, Context context, boolean isSelected, Drawable selectedIconDrawable, Drawable unselectedIconDrawable, CharSequence title, int colorSelected, int colorUnselected) {
            LayoutTabItemBinding binding;
            Intrinsics.checkNotNullParameter(modifyTabStandardStyle, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(selectedIconDrawable, "selectedIconDrawable");
            Intrinsics.checkNotNullParameter(unselectedIconDrawable, "unselectedIconDrawable");
            View customView = modifyTabStandardStyle.getCustomView();
            // A tab has no custom view until the first styling call sets one.
            if (customView == null) {
                binding = LayoutTabItemBinding.inflate(LayoutInflater.from(context));
                modifyTabStandardStyle.setCustomView(binding.getRoot());
                Intrinsics.checkNotNullExpressionValue(binding,
                        "{\n                AdwmCameraLayoutTabMainNormalBinding.inflate(LayoutInflater.from(context)).apply {\n                    this@modifyTabStandardStyle.customView = root\n                }\n            }");
            } else {
                binding = LayoutTabItemBinding.bind(customView);
                Intrinsics.checkNotNullExpressionValue(binding,
                        "{\n                AdwmCameraLayoutTabMainNormalBinding.bind(customView)\n            }");
            }
            binding.label.setText(title);
            // For example, isSelected true picks colorSelected and selectedIconDrawable, while
            // false picks colorUnselected and unselectedIconDrawable.
            binding.label.setTextColor(isSelected ? colorSelected : colorUnselected);
            binding.icon.setImageDrawable(isSelected ? selectedIconDrawable : unselectedIconDrawable);
        }
    }

    final class Defaults {
        /**
         * Both defaults only check the receiver for null and then return null.
         */
        public static Drawable defaultUnselectedIcon(TabStyler tabStyler) {
            Intrinsics.checkNotNullParameter(tabStyler, "this");
            return null;
        }

        public static Drawable defaultSelectedIcon(TabStyler tabStyler) {
            Intrinsics.checkNotNullParameter(tabStyler, "this");
            return null;
        }
    }
}
