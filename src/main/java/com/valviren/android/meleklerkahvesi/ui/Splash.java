/*
 * Shows a splash screen for three seconds, then decides whether the user is premium before opening
 * HoroscopeList with an "isPremium" extra. The three-second wait runs on a background thread, and
 * the decision is then posted back to the UI thread. If the cached premium flag in shared
 * preferences is under 24 hours old, it is used as is. Otherwise in-app billing is set up
 * asynchronously, the inventory is queried, and the result and current time are stored, then the
 * push channels are updated. Every path ends in either navigation or a non-cancelable dialog whose
 * button finishes the activity and exits the process.
 */
package com.valviren.android.meleklerkahvesi.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.valviren.android.meleklerkahvesi.R;
import com.valviren.android.meleklerkahvesi.helper.ButtonTextFontSet;
import com.valviren.android.meleklerkahvesi.helper.CheckNetworkConnection;
import com.parse.ParsePush;

import java.util.Calendar;

/**
 * Implementing the setup listener lets RequestIsPremium pass this activity to startSetup, so the
 * setup outcome arrives in onIabSetupFinished.
 */
public class Splash extends Activity implements IabHelper.OnIabSetupFinishedListener {

	private boolean isCon;
	private Context ctx;

	// Shared preferences to save isPremium info
	private SharedPreferences sharedPreferences;
	private String PREFERENCESNAME;
	/**
	 * Epoch milliseconds of the last stored premium refresh.
	 */
	private long lastChecked;

	// billing
	private boolean mIsPremium;
	/**
	 * Stays null until RequestIsPremium runs; the inventory listener returns early while it is
	 * null.
	 */
	private IabHelper billingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ctx = this;
		TextView tv_yukleniyor = (TextView) findViewById(R.id.tv_yukleniyor);
		ButtonTextFontSet btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_yukleniyor, ctx);

		// The preference file is named after the app_name string, so any code opening that name
		// sees the same "lastChecked" and "isPremium" keys.
		PREFERENCESNAME = getResources().getString(R.string.app_name);
		sharedPreferences = getSharedPreferences(PREFERENCESNAME, Activity.MODE_PRIVATE);

		Thread thread = new Thread() {
			@Override
			public void run() {

				try {
					// Sleeping here keeps the splash visible without blocking the UI thread; if
					// the sleep is interrupted, the flow simply continues early.
					Thread.sleep(3000);
				} catch (Exception e) {
				}
				// Posted to the UI thread because the check may show dialogs or start activities.
				runOnUiThread(new Runnable() {
					public void run() {
						// check premium state

						/**
						 * The premium state is refreshed at most once a day. A
						 * shared preference stores the last refresh time and
						 * decides whether a new check is needed.
						 */
						CheckDailyPremiumState();
					}
				});
			}
		};
		thread.start();
	}

	/**
	 * Set up In App Billing with the app's Base64 encoded public key
	 */
	private void RequestIsPremium() {

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		billingHelper = new IabHelper(this, base64EncodedPublicKey);

		// start setup. This a asynchronous operation. The listener will be
		// called when setup has completed.
		billingHelper.startSetup(this);
	}

	private void CheckDailyPremiumState() {

		// A stored timestamp of 0 counts as never checked, so both a missing key and a zero value
		// force a billing query.
		if (sharedPreferences.contains("lastChecked") && !(sharedPreferences.getLong("lastChecked", 0) == 0)) {
			if (sharedPreferences.contains("isPremium")) {
				lastChecked = sharedPreferences.getLong("lastChecked", 0);
				mIsPremium = sharedPreferences.getBoolean("isPremium", false);

				// check if another check is required
				if (isPremiumRequestRequired(lastChecked) == false) {
					// no premium request required

					isCon = false;
					// On the cached path, only network connectivity decides between navigating and
					// the network alert; push channels are not touched here.
					CheckNetworkConnection cnc = new CheckNetworkConnection();
					isCon = cnc.isConnected(ctx);
					if (isCon) {

						Bundle b = new Bundle();
						b.putBoolean("isPremium", mIsPremium);
						Intent i = new Intent(Splash.this, HoroscopeList.class);
						i.putExtras(b);
						startActivity(i);

						Splash.this.finish();
					} else {
						GetNetworkAlert();
					}

				} else {
					// A stale timestamp, a missing "isPremium" key or a missing timestamp all lead
					// to the same asynchronous billing setup.
					RequestIsPremium();
				}
			} else {
				RequestIsPremium();
			}
		} else {
			RequestIsPremium();
		}
	}

	/**
	 * Returns true once at least 86,400,000 ms (24 hours) have passed; e.g. lastChecked 1,000 and
	 * now 86,401,000 give a diff of exactly 86,400,000, so it returns true. If the clock has moved
	 * backwards, diff is negative and the cached value is kept.
	 */
	private boolean isPremiumRequestRequired(long lastChecked) {
		Calendar currentTime = Calendar.getInstance();
		long diff = currentTime.getTimeInMillis() - lastChecked;
		// check if we should ask for premium status (once a day)
		if (diff - 86400000L >= 0) {
			return true;
		} else {
			return false;
		}
	}

	private void WritePremiumDetails() {
		// write the result and the current time

		long systemTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("lastChecked", systemTime);
		editor.putBoolean("isPremium", mIsPremium);
		// Written only after a successful inventory query, so the next launch within 24 hours
		// skips billing.
		editor.commit();
	}

	/**
	 * Callback listener for inApp Billing automatically called when setup is
	 * done
	 * 
	 * @param result
	 */
	public void onIabSetupFinished(IabResult result) {
		if (result.isSuccess()) {

			// iab helper is set up
			Log.d("Melekler Kahvesi Bur\u00e7lar", "In-app Billing set up" + result);
			dealWithIabSetupSuccess();
		} else {
			// problem setting up In app billing
			Log.d("Melekler Kahvesi Bur\u00e7lar", "Problem setting up In-app Billing: " + result);
			dealWithIabSetupFailure(result);
		}
	}

	/**
	 * Setup successfull. Query inventory to see incoming purchases.
	 */
	protected void dealWithIabSetupSuccess() {
		// The query runs asynchronously and reports to mGotInventoryListener.
		billingHelper.queryInventoryAsync(mGotInventoryListener);
	}

	/**
	 * 
	 * If iab setup fails, tell the user and quit
	 * 
	 * @param res
	 */
	protected void dealWithIabSetupFailure(IabResult res) {
		Log.d("Melekler Kahvesi Bur\u00e7lar", "In App Billing isn't available on this device");

		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		// Response code 3 gets the in_app_billing_unavailable message; every other failure code
		// gets hata_olustu.
		if (res.getResponse() == 3) {
			builder.setMessage(getString(R.string.in_app_billing_unavailable)).setCancelable(false)
					.setPositiveButton(getString(R.string.tamam), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// destroy application
							Splash.this.finish();
							// Both buttons end the process, so the app never continues without a
							// premium decision.
							System.exit(0);
						}
					});
		} else {
			builder.setMessage(getString(R.string.hata_olustu)).setCancelable(false)
					.setPositiveButton(getString(R.string.tamam), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// destroy application
							Splash.this.finish();
							System.exit(0);
						}
					});
		}
		AlertDialog alert_ok = builder.create();
		// The dialog's message, button and title views exist only after show(), so the font
		// lookups below must stay after this call.
		alert_ok.show();
		TextView tv_message = (TextView) alert_ok.findViewById(android.R.id.message);
		TextView tv_firstButton = (TextView) alert_ok.findViewById(android.R.id.button1);
		TextView tv_title = (TextView) alert_ok.findViewById(android.R.id.title);

		ButtonTextFontSet btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_message, ctx);
		btfs.setTFRegular(tv_firstButton, ctx);
		btfs.setTFRegular(tv_title, ctx);
	}

	/**
	 * Listener that's called when we finish querying the items and
	 * subscriptions We own
	 */
	public IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			Log.d("Melekler Kahvesi Bur\u00e7lar", "Query inventory finished.");

			// Have we been disposed of in the meantime? If so get out
			if (billingHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				// On failure nothing is stored and no next screen is started.
				Log.e("Melekler Kahvesi Bur\u00e7lar", "Failed to query inventory: " + result);
				return;
			}

			Log.d("Melekler Kahvesi Bur\u00e7lar", "Query inventory was successful.");

			// Check whether the user owns the monthly subscription
			Purchase premiumPurchase = inventory.getPurchase("aylikburc");
			// verifyDeveloperPayload returns true, so premium status rests only on whether an
			// "aylikburc" purchase is present.
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d("Melekler Kahvesi Bur\u00e7lar", "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

			// Storing before the network check means the result is cached even when the no-network
			// alert then ends the app.
			WritePremiumDetails();
			setAccountToPushNotification();

			// start main activity
			isCon = false;
			CheckNetworkConnection cnc = new CheckNetworkConnection();
			isCon = cnc.isConnected(ctx);
			if (isCon) {

				Bundle b = new Bundle();
				b.putBoolean("isPremium", mIsPremium);
				Intent i = new Intent(Splash.this, HoroscopeList.class);
				i.putExtras(b);
				startActivity(i);

				Splash.this.finish();
			} else {
				GetNetworkAlert();
			}
		}
	};

	/** helper */
	private void setAccountToPushNotification() {
		// subscribe to subscription push notification
		if (mIsPremium) {
			// subscribe to SUbscription channel
			ParsePush.subscribeInBackground("Subscription");
			ParsePush.unsubscribeInBackground("Free");

		} else {
			// subscribe to free channel
			ParsePush.subscribeInBackground("Free");
			ParsePush.unsubscribeInBackground("Subscription");
		}
	}

	/**
	 * Verifies the developer payload of a purchase.
	 * 
	 * @param p
	 *            Purchase to be verified.
	 * @return always true; the payload is only logged.
	 */
	private boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		if (payload != null) {
			Log.d("Melekler Kahvesi Bur\u00e7lar", "Developer Payload: " + payload);
		}

		return true;
	}

	/**
	 * Notifies the user about the internet access
	 */
	private void GetNetworkAlert() {

		// Not cancelable, so the only way out is the button, which exits the process.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setCancelable(false)
				.setMessage(getResources().getString(R.string.internet_uyari_ic))
				.setPositiveButton(getResources().getString(R.string.tamam), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						Splash.this.finish();
						System.exit(0);
					}
				});

		AlertDialog alert_ok = builder.create();
		alert_ok.show();
		TextView tv_message = (TextView) alert_ok.findViewById(android.R.id.message);
		TextView tv_firstButton = (TextView) alert_ok.findViewById(android.R.id.button1);

		ButtonTextFontSet btfs = new ButtonTextFontSet();
		btfs.setTFRegular(tv_message, ctx);
		btfs.setTFRegular(tv_firstButton, ctx);
	}

}
