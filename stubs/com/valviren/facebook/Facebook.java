/*
 * Stand-in for the old Facebook SDK's dialog API (Facebook.dialog), which Paylas calls. Facebook is
 * not rebuilt here: the dialog loads the dialog page in a WebView and reports the page's redirect
 * to fbconnect://success or fbconnect://cancel, or its load error, to the listener.
 */
package com.valviren.facebook;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Facebook {

	private static final String DIALOG_URL = "https://m.facebook.com/dialog/";
	private static final String REDIRECT_URI = "fbconnect://success";
	private static final String CANCEL_URI = "fbconnect://cancel";

	private final String appId;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void dialog(Context context, String action, Bundle params, final DialogListener listener) {
		StringBuilder url = new StringBuilder(DIALOG_URL + action + "?app_id=" + appId + "&display=touch&redirect_uri="
				+ REDIRECT_URI);
		for (String key : params.keySet()) {
			url.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(params.getString(key)));
		}

		final Dialog dialog = new Dialog(context);
		WebView webView = new WebView(context);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith(REDIRECT_URI)) {
					dialog.dismiss();
					Uri uri = Uri.parse(url);
					Bundle values = new Bundle();
					for (String name : uri.getQueryParameterNames()) {
						values.putString(name, uri.getQueryParameter(name));
					}
					if (values.containsKey("error")) {
						listener.onFacebookError(new FacebookError(values.getString("error")));
					} else {
						listener.onComplete(values);
					}
					return true;
				}
				if (url.startsWith(CANCEL_URI)) {
					dialog.dismiss();
					listener.onCancel();
					return true;
				}
				return false;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				dialog.dismiss();
				listener.onError(new DialogError(description));
			}
		});
		dialog.setContentView(webView);
		dialog.show();
		webView.loadUrl(url.toString());
	}
}
