/*
 * Holds the consumer credentials, access-token values and the three Twitter OAuth endpoint URLs
 * used by the OAuth flow.
 */
package com.valviren.twitter;

public class Constants {
	
	public static final String OAUTH_CALLBACK_SCHEME = "x-oauthflow-twitter";
	public static final String OAUTH_CALLBACK_HOST = "callback";
	public static final String OAUTH_CALLBACK_URL = OAUTH_CALLBACK_SCHEME
			+ "://" + OAUTH_CALLBACK_HOST;
	public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
	public static final String ACCESS_TOKEN_SECRET = "YOUR_ACCESS_TOKEN_SECRET";
	public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
	public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
	public static final String REQUEST_URL = "https://api.twitter.com/oauth/request_token";
	public static final String ACCESS_URL = "https://api.twitter.com/oauth/access_token";
	public static final String AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";

}
