/*
 * Robolectric tests that drive AppActivity, the ad plugin and the dialogs, checking the native
 * calls that GameExample's shadows record, in order, into the shared calls list.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameExample.calls;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameExample.NativeAd.class, GameExample.NativeListener.class})
public class AppActivityTest {
	private ActivityController<AppActivity> game;

	@Before
	public void launch() {
		// Both are static and outlive the last test's activity, so they are reset before a new one
		// is built.
		AdfPluginCocos2dx.mReward = null;
		calls.clear();
		game = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private void play(String sid) {
		AdfPluginCocos2dx.initInter(sid);
		AdfPluginCocos2dx.showInter();
	}

	@Test
	public void completedAdCallsNativeAndIsReadyAgain() {
		play("sid");
		idleMainLooper();
		assertEquals(List.of("startInter", "finishInter", "endInter"), calls);
		AdfPluginCocos2dx.showInter();
		idleMainLooper();
		// Three more calls: the ad was ready again after finishing.
		assertEquals(6, calls.size());
	}

	@Test
	public void leavingTheAppInterruptsTheAd() {
		play("sid");
		// Pausing ends the playback as failed at once; the posted end then finds nothing playing,
		// so finishInter never comes.
		game.pause().resume();
		idleMainLooper();
		assertEquals(List.of("startInter", "endInter"), calls);
	}

	@Test
	public void adThatIsNotReadyCallsNoNative() {
		// Shown before init, with an empty id, and after destroy: none of these may reach native.
		AdfPluginCocos2dx.showInter();
		play("");
		AdfPluginCocos2dx.initInter("sid");
		game.pause().stop().destroy();
		AdfPluginCocos2dx.showInter();
		idleMainLooper();
		assertEquals(List.of(), calls);
	}

	@Test
	public void reviewDialogSendsTheTappedIndex() {
		OpenDialog.openReview("Like it?", "Yes", "Later", "No", new JavaNativeListener(42));
		ShadowAlertDialog review = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Like it?", ((TextView) review.getCustomTitleView()).getText().toString());
		assertArrayEquals(new CharSequence[] {"Yes", "Later", "No"}, review.getItems());
		assertTrue(review.isCancelable());
		// Item 1 is "Later"; the listener reports it with the 42 it was built with.
		review.clickOnItem(1);
		assertEquals(List.of("onNativeResult(42, 1)"), calls);
	}

	@Test
	public void messageDialogClosesOnlyWithOk() {
		OpenDialog.open("Saved");
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(message).getMessage().toString());
		assertFalse(shadowOf(message).isCancelable());
		// The dialog is not cancelable, so this button is its only way out.
		message.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleMainLooper();
		assertFalse(message.isShowing());
	}
}
