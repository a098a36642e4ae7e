/*
 * Converts dp values to pixels with the display density and builds LinearLayout params from them;
 * negative sizes such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) are kept as they are.
 */
package com.ixviza.apiadapter.channel.check;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Sizes for the check dialogs, given in dp. MATCH_PARENT and WRAP_CONTENT pass through unchanged.
 */
public class CheckUtils {
	private Context context;

	public CheckUtils(Context context) {
		this.context = context;
	}

	public int dp(int dp) {
		// Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which becomes 23.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public LinearLayout.LayoutParams layoutParams(int width, int height) {
		return new LinearLayout.LayoutParams(size(width), size(height));
	}

	public LinearLayout.LayoutParams layoutParams(int width, int height, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = layoutParams(width, height);
		params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
		return params;
	}

	private int size(int size) {
		// Negative values are layout flags, not sizes: at density 3, size(20) gives 60 but
		// size(-1) stays -1.
		return size < 0 ? size : dp(size);
	}
}
