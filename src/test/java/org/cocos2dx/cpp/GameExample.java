// Stands in for the game's native (C++) side, which no registry serves: Robolectric shadows take the
// calls to the native methods, print them and keep them in order. It starts AppActivity and does
// what the game does. Run: mvn -q test -Dtest=GameExample [-Dsid= -Dleave= -Dquestion= -Dbuttons=
// -Dpick= -Dmessage=]
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs under JUnit so Robolectric supplies the Android classes, with the same shadows as
 * AppActivityTest; prints each native call as it happens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameExample.NativeAd.class, GameExample.NativeListener.class})
public class GameExample {
	// Static so both shadow classes and AppActivityTest share one list; AppActivityTest clears it
	// before each test.
	static final List<String> calls = new ArrayList<>();

	static void call(String name) {
		System.out.println("native " + name);
		calls.add(name);
	}

	// Replaces the plugin's static native methods, so no C++ library has to load.
	@Implements(AdfPluginCocos2dx.class)
	public static class NativeAd {
		@Implementation
		protected static void startInter() {
			call("startInter");
		}

		@Implementation
		protected static void finishInter() {
			call("finishInter");
		}

		@Implementation
		protected static void endInter() {
			call("endInter");
		}
	}

	@Implements(JavaNativeListener.class)
	public static class NativeListener {
		@Implementation
		protected void onNativeResult(long delegate, int nCode) {
			call("onNativeResult(" + delegate + ", " + nCode + ")");
		}
	}

	@Test
	public void run() {
		// Sends android.util.Log output to stdout, between the native lines.
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		// Defaults to a non-empty id; pass -Dsid= to try an empty one.
		AdfPluginCocos2dx.initInter(System.getProperty("sid", "example"));
		idleMainLooper();
		AdfPluginCocos2dx.showInter();
		// Boolean.getBoolean is true only for the text "true", ignoring case, so -Dleave alone, an
		// empty value, stays false.
		if (Boolean.getBoolean("leave"))
			game.pause().resume();
		idleMainLooper();

		// Needs at least three comma-separated labels: "Yes,No" leaves buttons[2] missing and
		// throws on the next line.
		String[] buttons = System.getProperty("buttons", "Review,Later,Never").split(",");
		OpenDialog.openReview(System.getProperty("question", "Enjoying the game?"), buttons[0], buttons[1], buttons[2], new JavaNativeListener(7));
		idleMainLooper();
		ShadowAlertDialog review = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("review: " + ((TextView) review.getCustomTitleView()).getText() + " " + Arrays.toString(review.getItems()));
		// Integer.getInteger gives 0, the first button, when pick is unset or not a number.
		review.clickOnItem(Integer.getInteger("pick", 0));
		idleMainLooper();

		OpenDialog.open(System.getProperty("message", "Thank you for playing!"));
		idleMainLooper();
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("message: " + shadowOf(message).getMessage());
		// The negative button is the message dialog's only way to close; the last line prints
		// whether it did.
		message.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleMainLooper();
		System.out.println("message showing: " + message.isShowing());
	}
}
