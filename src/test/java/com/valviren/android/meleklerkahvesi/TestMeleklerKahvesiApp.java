package com.valviren.android.meleklerkahvesi;

import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.util.IabHelper;
import com.parse.Parse;

import java.lang.reflect.Method;

/**
 * Robolectric runs this in place of MeleklerKahvesiApp. Parse's and the billing stand-in's static
 * state outlive one test, so both are reset before the app initializes Parse again.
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
		// billing answers unpaid unless the test itself says otherwise
		IabHelper.setTestState(0);
		super.onCreate();
	}
}
