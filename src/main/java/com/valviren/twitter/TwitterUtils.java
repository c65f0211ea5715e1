/*
 * Static helpers that build a twitter4j client from the consumer key and secret in Constants, plus
 * an access token read from the "oauth_token" and "oauth_token_secret" preferences. One method
 * checks the token with a live account-settings call. The other posts a status, with or without an
 * image downloaded from a URL. Both make blocking network calls.
 */
package com.valviren.twitter;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterUtils {

	/**
	 * Checks whether the stored access token is accepted by Twitter.
	 */
	public static boolean isAuthenticated(SharedPreferences prefs) {

		// Missing preferences become empty strings, so the client is still built and the account
		// call decides the result.
		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken a = new AccessToken(token, secret);
		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(Constants.CONSUMER_KEY, Constants.CONSUMER_SECRET);
		twitter.setOAuthAccessToken(a);

		boolean isAuthenticated = false;
		// Any exception, including a network failure, reads as not authenticated.
		try {
			twitter.getAccountSettings();
			isAuthenticated = true;
		} catch (TwitterException e) {
		} catch (Exception e) {
		}

		return isAuthenticated;
	}

	/**
	 * Posts a tweet, optionally with the image downloaded from imgUrl.
	 * Failures while tweeting with an image are ignored.
	 */
	public static void sendTweet(SharedPreferences prefs, String msg, boolean tweetWithImage, String imgUrl) throws Exception {
		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		// The consumer key and secret go in through a Configuration here rather than
		// setOAuthConsumer, but both are set before the access token.
		ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
		configurationBuilder.setOAuthConsumerKey(Constants.CONSUMER_KEY);
		configurationBuilder.setOAuthConsumerSecret(Constants.CONSUMER_SECRET);
		Configuration configuration = configurationBuilder.build();

		AccessToken a = new AccessToken(token, secret);
		Twitter twitter = new TwitterFactory(configuration).getInstance();
		twitter.setOAuthAccessToken(a);

		if (tweetWithImage) {
			InputStream in = null;
			// Every exception in the image path is swallowed, so a failed download or upload posts
			// nothing and returns normally. The text-only path below lets a TwitterException reach
			// the caller.
			try {
				URL imgurl = new URL(imgUrl);
			    URLConnection urlConnection = imgurl.openConnection();
				in = new BufferedInputStream(urlConnection.getInputStream());
				StatusUpdate status = new StatusUpdate(msg);
				// "splash.png" is the file name attached to the uploaded stream, whatever the
				// image URL points to.
				status.setMedia("splash.png", in);
				twitter.updateStatus(status);
			} catch(Exception e) {
			} finally {
				// The stream is closed even after a swallowed failure, and an exception from
				// close() propagates through the throws clause.
				if (in != null) {
					in.close();
				}
			}
		} else {
			StatusUpdate status = new StatusUpdate(msg);
			twitter.updateStatus(status);
		}
	}
}
