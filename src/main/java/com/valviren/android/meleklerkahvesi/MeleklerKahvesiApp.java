package com.valviren.android.meleklerkahvesi;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class MeleklerKahvesiApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Parse must be initialized before Splash subscribes to a push channel
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
		// register this device; loading the installation here keeps Splash's subscribe and
		// unsubscribe calls on one installation on the first run
		ParseInstallation.getCurrentInstallation().saveInBackground();
	}
}
