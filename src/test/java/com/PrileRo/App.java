package com.PrileRo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Drives the app as a user does: from the launcher, through the screens that it starts. */
final class App {
	/** Starts the screen that the package manager resolves the intent to. */
	static Activity follow(Intent intent) throws ClassNotFoundException {
		ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return Robolectric.buildActivity(Class.forName(screen.activityInfo.name).asSubclass(Activity.class), new Intent(intent))
				.setup().get();
	}

	/** Starts the launcher, lets the splash run and returns the screen that it started. */
	static Activity start() throws ClassNotFoundException {
		// The static state of a fresh process.
		TitleActivity.isloaded = 0;
		TitleActivity.adwasshown = false;
		TitleActivity.interisloaded = false;
		MainScreenActivity.muted = 0;
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.isFinishing());
		return follow(shadowOf(splash).getNextStartedActivity());
	}

	/** Starts the app and chooses the picture on the title screen. */
	static MainScreenActivity paint(String picture) throws ClassNotFoundException {
		return choose(start(), picture);
	}

	/** Chooses the picture on the title screen and returns the painting screen that opens. */
	static MainScreenActivity choose(Activity title, String picture) throws ClassNotFoundException {
		ListView pictures = title.findViewById(R.id.pictures);
		for (int i = 0; i < pictures.getCount(); i++) {
			if (picture.equals(pictures.getItemAtPosition(i))) {
				pictures.performItemClick(null, i, i);
			}
		}
		return (MainScreenActivity) follow(shadowOf(title).getNextStartedActivity());
	}

	/** Touches down at the first point, moves through the others and lifts at the last. */
	static void stroke(Activity screen, float... xy) {
		View canvas = screen.findViewById(R.id.main_view);
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
		}
		int last = xy.length - 2;
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the painting's frame shows now. */
	static Bitmap capture(Activity screen) {
		View canvas = screen.findViewById(R.id.main_view);
		Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(shot));
		return shot;
	}

	/**
	 * Opens the settings screen from the painting screen, types the name, presses the button and
	 * hands the settings screen's result back.
	 */
	static Activity settings(MainScreenActivity painting, String name, int button) throws ClassNotFoundException {
		painting.findViewById(R.id.Button02).performClick();
		ShadowActivity shadow = shadowOf(painting);
		Intent opened = shadow.getNextStartedActivity();
		Activity settings = follow(opened);
		((EditText) settings.findViewById(R.id.filename)).setText(name);
		settings.findViewById(button).performClick();
		shadow.receiveResult(opened, shadowOf(settings).getResultCode(), null);
		return settings;
	}
}
