/*
 * Converts density-independent pixels to whole pixels using the system display density and
 * rounding half up; for example, 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
package app.ui.base.dimen.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ActivityHolder {
  
  public static final int dpToPx(float value) {
	
	Resources res = Resources.getSystem();
	DisplayMetrics dm = res.getDisplayMetrics();
	float density = dm.density;
	float dp = value;
	return (int) (dp * density + 0.5f);
  }}
