package com.valviren.android.meleklerkahvesi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not a test: launches the launcher activity as Android does, lets the splash
 * finish and prints the screen that shows. Run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Activity splash = Launcher.start();
		print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
		Activity screen = Launcher.afterSplash(splash);
		if (screen != null) {
			print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		} else {
			print("alert", ShadowDialog.getLatestDialog().getWindow().getDecorView());
		}
	}

	private static void print(String screen, View root) {
		System.out.println("== " + screen);
		printTexts(root);
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
