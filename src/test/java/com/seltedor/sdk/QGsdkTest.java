/*
 * Runs both activities under Robolectric and checks QGsdk against the Platform notifiers:
 * MainActivity's lifecycle reaching the SDK, pay results, logout and cancelled login leading to a
 * new login, account switches and the Back key's exit dialog. Each listener appends every result
 * it gets to its own list, so the assertions compare whole sequences in order.
 */
package com.seltedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixviza.Payment;
import com.ixviza.Platform;
import com.ixviza.entity.UserInfo;
import com.seltedor.onego.LoginActivity;
import com.seltedor.onego.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QGsdkTest {
	private final QGsdk sdk = QGsdk.getInstance();
	private final List<Object> payResults = new ArrayList<>();
	private final List<Object> loginResults = new ArrayList<>();
	private final List<Object> logoutResults = new ArrayList<>();
	private final List<Object> exitResults = new ArrayList<>();
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() {
		// LoginActivity initialises QGsdk, and MainActivity rebinds it, as the app does.
		Robolectric.buildActivity(LoginActivity.class).setup();
		// main stays resumed for each test, so the lifecycle and Back key checked below belong to
		// the activity QGsdk was last rebound to.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		sdk.setLkPayListener(payResults::add);
		sdk.setLkLoginListener(loginResults::add);
		sdk.setLkLogoutListener(logoutResults::add);
		sdk.setLkExitListener(exitResults::add);
	}

	@Test
	public void mainActivityLifecycleReachesTheSdk() {
		// The SDK side logs each callback under its tag as the method name, a space and the
		// activity, so each expected call is matched by that exact text.
		main.pause().stop().restart().start().resume().pause().stop().destroy();
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ixviza")) {
			calls.add(item.msg);
		}
		for (String call : Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy")) {
			assertTrue(call, calls.contains(call + " " + main.get()));
		}
	}

	@Test
	public void payAnswersUnpaidUntilTheSdkSaysOtherwise() {
		sdk.setGameRoleInfo("1", "一区", "角色", "1001", "1");
		sdk.pay("g1", "元宝", "cp-1", "1", "6", "{}");
		// Results arrive in call order: CODE_UNPAID is reported during pay itself, then the
		// success text from onSuccess, then the cp order id from onCancel.
		Platform.getInstance().getPayNotifier().onSuccess("sdk-1", "cp-1", "{}");
		Platform.getInstance().getPayNotifier().onCancel("cp-1");
		assertEquals(Arrays.asList(Payment.CODE_UNPAID, "支付成功", "cp-1"), payResults);
	}

	@Test
	public void logoutAndLoginCancelLogInAgain() {
		String uid = sdk.getLoginUid();
		// A logout reports its text and then starts a new login, which succeeds at once with a
		// different uid.
		sdk.logout();
		assertEquals(Arrays.asList("注销成功"), logoutResults);
		assertEquals(1, loginResults.size());
		assertTrue(((String) loginResults.get(0)).startsWith("登录成功"));
		assertNotEquals(uid, sdk.getLoginUid());

		// A cancelled login is reported and followed straight away by a login that succeeds,
		// giving entries 1 and 2.
		Platform.getInstance().getLoginNotifier().onCancel();
		assertEquals("登录取消", loginResults.get(1));
		assertTrue(((String) loginResults.get(2)).startsWith("登录成功"));

		// A failed logout is reported but starts no login, so the login list stays at three.
		Platform.getInstance().getLogoutNotifier().onFailed("1", "failed");
		assertEquals("注销失败", logoutResults.get(1));
		assertEquals(3, loginResults.size());
	}

	@Test
	public void accountSwitchReportsTheNewAccount() {
		// A switch is reported to the login listener in the same format as a login, and the
		// getters then return the new account's name, uid and token.
		Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "玩家2", "t2"));
		assertEquals(Arrays.asList("登录成功 , 用户名:玩家2, userid:u2,token:t2"), loginResults);
		assertEquals("玩家2", sdk.getLoginName());
		assertEquals("u2", sdk.getLoginUid());
		assertEquals("t2", sdk.getLoginToken());
	}

	@Test
	public void backOnMainActivityAsksBeforeExiting() {
		MainActivity activity = main.get();
		// Down and up are both dispatched, as in a real press; the exit question appears and the
		// activity stays open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());

		// Confirming runs the exit flow; once the looper has run the posted work, the exit
		// listener has the success text and the activity is finishing.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("退出成功"), exitResults);
		assertTrue(activity.isFinishing());
	}
}
