package com.valviren.android.meleklerkahvesi;

import android.app.Application;

import com.parse.Parse;

public class MeleklerKahvesiApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Parse must be initialized before Splash subscribes to a push channel
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
	}
}
