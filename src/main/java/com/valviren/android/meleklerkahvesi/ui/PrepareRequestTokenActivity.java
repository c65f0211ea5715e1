package com.valviren.android.meleklerkahvesi.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.valviren.android.meleklerkahvesi.R;
import com.valviren.twitter.Constants;
import com.valviren.twitter.TwitterUtils;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Signs the user in to Twitter through OAuth in the browser, stores the access token in the default
 * shared preferences and tweets the pending "tweet_msg".
 */
public class PrepareRequestTokenActivity extends Activity {

	private Twitter twitter;
	private RequestToken requestToken;
	private String tweetMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tweetMsg = getIntent().getStringExtra("tweet_msg");
		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(Constants.CONSUMER_KEY, Constants.CONSUMER_SECRET);
		new OAuthRequestTokenTask().execute();
	}

	/**
	 * Called when the browser comes back to the callback URL after the user signs in.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		if (uri != null && Constants.OAUTH_CALLBACK_SCHEME.equals(uri.getScheme())) {
			String verifier = uri.getQueryParameter("oauth_verifier");
			if (verifier == null) {
				// the user did not allow the app
				finish();
			} else {
				new RetrieveAccessTokenTask().execute(verifier);
			}
		}
	}

	private class OAuthRequestTokenTask extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... unused) {
			try {
				requestToken = twitter.getOAuthRequestToken(Constants.OAUTH_CALLBACK_URL);
				return requestToken.getAuthorizationURL();
			} catch (Exception e) {
				Log.e("Melekler Kahvesi Bur\u00e7lar", "Error during OAuth request token", e);
				return null;
			}
		}

		protected void onPostExecute(String authUrl) {
			if (authUrl == null) {
				finish();
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)));
			}
		}
	}

	private class RetrieveAccessTokenTask extends AsyncTask<String, Void, Boolean> {

		protected Boolean doInBackground(String... verifier) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PrepareRequestTokenActivity.this);
			try {
				AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier[0]);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("oauth_token", accessToken.getToken());
				editor.putString("oauth_token_secret", accessToken.getTokenSecret());
				editor.commit();

				TwitterUtils.sendTweet(prefs, tweetMsg, true, "http://media.example/app/splash.jpg");
				return true;
			} catch (Exception e) {
				Log.e("Melekler Kahvesi Bur\u00e7lar", "OAuth access token or tweet failed", e);
				return false;
			}
		}

		protected void onPostExecute(Boolean sent) {
			if (sent) {
				Toast.makeText(getBaseContext(), getString(R.string.tweet_gonderildi), Toast.LENGTH_LONG).show();
			}
			finish();
		}
	}
}
