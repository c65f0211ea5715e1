package com.valviren.android.meleklerkahvesi;

import static org.robolectric.Shadows.shadowOf;

import com.parse.Parse;

import java.lang.reflect.Method;

/**
 * Robolectric runs this in place of MeleklerKahvesiApp. Parse's static state outlives one test, so
 * it is reset before the app initializes Parse again.
 */
public class TestMeleklerKahvesiApp extends MeleklerKahvesiApp {

	@Override
	public void onCreate() {
		shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
		try {
			Method destroy = Parse.class.getDeclaredMethod("destroy");
			destroy.setAccessible(true);
			destroy.invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
