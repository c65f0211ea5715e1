package com.valviren.android.meleklerkahvesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valviren.android.meleklerkahvesi.ui.PrepareRequestTokenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import twitterapi.TwitterApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private static final String LINK = "https://play.google.com/store/apps/details?id=com.valviren.android.meleklerkahvesi";
	private static TwitterApiStandIn twitterApi;

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final String message = app.getString(R.string.app_name) + " " + LINK;
	private Activity list;

	@BeforeClass
	public static void startTwitterApi() throws Exception {
		twitterApi = new TwitterApiStandIn(Integer.getInteger("http.proxyPort"));
	}

	@AfterClass
	public static void stopTwitterApi() {
		twitterApi.stop();
	}

	@Test
	public void twitterSignsInThenTweetsWithImage() throws Exception {
		AlertDialog dialog = share(1);
		assertEquals("Twitter", shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Intent signIn = nextStartedActivity();
		assertEquals(PrepareRequestTokenActivity.class.getName(), signIn.getComponent().getClassName());
		final ActivityController<PrepareRequestTokenActivity> controller = Robolectric
				.buildActivity(PrepareRequestTokenActivity.class, signIn).setup();
		Intent browser = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());

		HttpURLConnection signInPage = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
		signInPage.setInstanceFollowRedirects(false);
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(signInPage.getHeaderField("Location"))));
		Launcher.idleUntil(() -> controller.get().isFinishing());

		String token = prefs.getString("oauth_token", "");
		assertFalse(prefs.getString("oauth_token_secret", "").isEmpty());
		assertTweeted(token);
		assertEquals(app.getString(R.string.tweet_gonderildi), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deniedSignInStoresNothing() {
		Intent signIn = new Intent(app, PrepareRequestTokenActivity.class).putExtra("tweet_msg", message);
		final ActivityController<PrepareRequestTokenActivity> controller = Robolectric
				.buildActivity(PrepareRequestTokenActivity.class, signIn).setup();
		nextStartedActivity();
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("x-oauthflow-twitter://callback?denied=x")));
		assertTrue(controller.get().isFinishing());
		assertFalse(prefs.contains("oauth_token"));
	}

	@Test
	public void signedInTwitterTweetsAndSignsOut() {
		String[] access = twitterApi.issueAccessToken();
		prefs.edit().putString("oauth_token", access[0]).putString("oauth_token_secret", access[1]).commit();
		share(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.idleUntil(() -> app.getString(R.string.gonderildi).equals(ShadowToast.getTextOfLatestToast()));
		assertTweeted(access[0]);

		list.findViewById(R.id.img_share_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Launcher.idleUntil(() -> app.getString(R.string.cikis_yapildi).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs.contains("oauth_token"));
		assertFalse(prefs.contains("oauth_token_secret"));
	}

	@Test
	public void facebookOpensFeedDialog() {
		share(0);
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		Uri url = Uri.parse(shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		assertEquals("/dialog/stream.publish", url.getPath());
		assertEquals(LINK, url.getQueryParameter("link"));
		assertEquals(app.getString(R.string.app_name), url.getQueryParameter("name"));
		assertEquals("http://media.example/app/splash.jpg", url.getQueryParameter("picture"));
		assertEquals(message, url.getQueryParameter("description"));
	}

	/** Opens the list from the launcher, presses its share control and picks Facebook (0) or Twitter (1). */
	private AlertDialog share(int choice) {
		list = Launcher.afterSplash(Launcher.start());
		list.findViewById(R.id.img_share_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private Intent nextStartedActivity() {
		Launcher.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	private void assertTweeted(String token) {
		List<TwitterApiStandIn.Tweet> tweets = twitterApi.tweets();
		TwitterApiStandIn.Tweet last = tweets.get(tweets.size() - 1);
		assertEquals(token, last.token);
		assertEquals(message, last.text);
		assertTrue(last.withMedia);
	}
}
