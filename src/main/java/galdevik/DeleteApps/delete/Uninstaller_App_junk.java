/*
 * Converts dp and sp sizes into pixels using the display metrics of the given resources.
 */
package galdevik.DeleteApps.delete;

import android.content.res.Resources;

public class Uninstaller_App_junk {

	public static float dp2px(Resources resources, float dp) {
		final float scale = resources.getDisplayMetrics().density;
		// Adding 0.5 makes truncation round to nearest, e.g. 10 dp at density 1.5 gives 15.5,
		// truncating to 15.
		return dp * scale + 0.5f;
	}

	public static float sp2px(Resources resources, float sp) {
		final float scale = resources.getDisplayMetrics().scaledDensity;
		return sp * scale;
	}
}
