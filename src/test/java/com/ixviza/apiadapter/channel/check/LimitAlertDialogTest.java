/*
 * Shows a LimitAlertDialogLayout in an anonymous subclass of the package's own AlertDialog under
 * Robolectric. It checks the title, the numbered formatting of the content list, that the loading
 * style resource exists, and that cancelling reaches onDismiss exactly once.
 */
package com.ixviza.apiadapter.channel.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LimitAlertDialogTest {
	private int dismissed;

	@Test
	public void noticeShowsItsEntriesAndReportsCancel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LimitAlertDialogLayout layout = new LimitAlertDialogLayout(activity);
		AlertDialog dialog = new AlertDialog(layout) {
			@Override
			public void onDismiss() {
				dismissed++;
			}
		};
		dialog.show();
		assertTrue(dialog.isShowing());
		assertNotEquals(0, activity.getResources().getIdentifier("qk_game_style_loading", "style", activity.getPackageName()));
		assertEquals("未成年人保护提示", ((TextView) layout.getChildAt(0)).getText().toString());

		TextView content = (TextView) layout.getChildAt(1);
		layout.setContent(Arrays.asList("a", "b"));
		// Entries are numbered from 1; each ends with a full-width semicolon and a newline, and
		// the last ends with a full-width full stop instead.
		assertEquals("1、a；\n2、b。", content.getText().toString());
		layout.setContent(Collections.<String>emptyList());
		// An empty list clears the text; it does not keep the previous content.
		assertEquals("", content.getText().toString());

		dialog.cancel();
		// Dialog delivers its dismiss callback through a message on the main looper, so the looper
		// is idled before the count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, dismissed);
	}
}
