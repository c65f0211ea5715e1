package com.valviren.android.meleklerkahvesi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Starts the app as Android does: the launcher activity from the manifest, then each screen it opens. */
final class Launcher {

	private Launcher() {
	}

	static Activity start() {
		ShadowDialog.reset();
		Application app = RuntimeEnvironment.getApplication();
		return startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Lets the splash finish; returns the screen that it opened, or null when it showed an alert instead. */
	static Activity afterSplash(final Activity splash) {
		idleUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
		return next();
	}

	/** Starts the activity that the app asked for last, or null when it asked for none. */
	static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : startActivity(intent);
	}

	static Activity startActivity(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until done holds: Splash waits 3 s on a thread, network calls run on others. */
	static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
