/*
 * Stand-in for the old Facebook SDK's dialog API (Facebook.dialog), which Paylas calls. Facebook is
 * not rebuilt here: the dialog only loads the dialog page, with the given parameters, in a WebView;
 * the listener is not called.
 */
package com.valviren.facebook;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class Facebook {

	private static final String DIALOG_URL = "https://m.facebook.com/dialog/";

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

	public void dialog(Context context, String action, Bundle params, DialogListener listener) {
		StringBuilder url = new StringBuilder(DIALOG_URL + action + "?app_id=" + appId);
		for (String key : params.keySet()) {
			url.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(params.getString(key)));
		}

		Dialog dialog = new Dialog(context);
		WebView webView = new WebView(context);
		dialog.setContentView(webView);
		dialog.show();
		webView.loadUrl(url.toString());
	}
}
