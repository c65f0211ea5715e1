package com.valviren.android.meleklerkahvesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.parse.ParseInstallation;
import com.valviren.android.meleklerkahvesi.ui.HoroscopeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);

	@Test
	public void firstRunAsksBillingAndOpensFreeList() {
		long before = System.currentTimeMillis();
		Activity splash = Launcher.start();
		TextView loading = (TextView) splash.findViewById(R.id.tv_yukleniyor);
		assertEquals("Yükleniyor...", loading.getText().toString());
		assertNotEquals(Typeface.DEFAULT, loading.getTypeface());

		Activity list = Launcher.afterSplash(splash);
		assertEquals(HoroscopeList.class, list.getClass());
		assertEquals(false, list.getIntent().getExtras().get("isPremium"));
		assertTrue(prefs.getLong("lastChecked", 0) >= before);
		assertEquals(false, prefs.getAll().get("isPremium"));
		assertEquals(Arrays.asList("Free"), channels());
	}

	@Test
	public void subscriberIsPremiumOnSubscriptionChannel() {
		IabHelper.setTestState(0, "aylikburc");
		Activity list = Launcher.afterSplash(Launcher.start());
		assertEquals(true, list.getIntent().getExtras().get("isPremium"));
		assertEquals(true, prefs.getBoolean("isPremium", false));
		assertEquals(Arrays.asList("Subscription"), channels());
	}

	@Test
	public void billingIsAskedAtMostOnceADay() {
		long anHourAgo = System.currentTimeMillis() - 3600000L;
		prefs.edit().putLong("lastChecked", anHourAgo).putBoolean("isPremium", true).commit();
		Activity list = Launcher.afterSplash(Launcher.start());
		assertEquals(true, list.getIntent().getExtras().get("isPremium"));
		assertEquals(anHourAgo, prefs.getLong("lastChecked", 0));

		long aDayAgo = System.currentTimeMillis() - 86400000L;
		prefs.edit().putLong("lastChecked", aDayAgo).commit();
		list = Launcher.afterSplash(Launcher.start());
		assertEquals(false, list.getIntent().getExtras().get("isPremium"));
		assertTrue(prefs.getLong("lastChecked", 0) > aDayAgo);
	}

	@Test
	public void billingFailureShowsItsAlert() {
		IabHelper.setTestState(3);
		assertNull(Launcher.afterSplash(Launcher.start()));
		assertEquals(app.getString(R.string.in_app_billing_unavailable), alertMessage());

		IabHelper.setTestState(6);
		assertNull(Launcher.afterSplash(Launcher.start()));
		assertEquals(app.getString(R.string.hata_olustu), alertMessage());
	}

	@Test
	public void networkIsWifiThenMobile() {
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		setNetwork(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(HoroscopeList.class, Launcher.afterSplash(Launcher.start()).getClass());

		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertNull(Launcher.afterSplash(Launcher.start()));
		assertEquals(app.getString(R.string.internet_uyari_ic), alertMessage());
	}

	private static Object channels() {
		Launcher.idleUntil(() -> ParseInstallation.getCurrentInstallation().getList("channels") != null);
		return ParseInstallation.getCurrentInstallation().getList("channels");
	}

	private static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void setNetwork(int type, boolean connected) {
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
				ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}
}
