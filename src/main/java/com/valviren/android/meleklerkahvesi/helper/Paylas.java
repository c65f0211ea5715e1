/*
 * Shares content from an Activity to Facebook and Twitter. Facebook builds a stream.publish dialog
 * from a link, name, picture and description. Twitter stores the activity, message and default
 * preferences in fields, then shows a dialog whose buttons run one of two AsyncTasks: sendTweet
 * posts the stored message, and checkAuth either logs out or starts PrepareRequestTokenActivity.
 * Both tasks read act, mesaj and prefs, so Twitter must run before either task is created.
 */
package com.valviren.android.meleklerkahvesi.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valviren.android.meleklerkahvesi.R;
import com.valviren.android.meleklerkahvesi.ui.PrepareRequestTokenActivity;
import com.valviren.facebook.DialogError;
import com.valviren.facebook.Facebook;
import com.valviren.facebook.FacebookError;
import com.valviren.twitter.TwitterUtils;

public class Paylas {
	
	private SharedPreferences prefs;
	private final Handler mTwitterHandler = new Handler();
	/**
	 * Static, so each Twitter call replaces the activity and message seen by every instance and
	 * task.
	 */
	private static Activity act;
	private static String mesaj;
	
	/**
	 * Posted through mTwitterHandler from the background thread, so the Toast runs on the thread
	 * that created this Paylas.
	 */
	final Runnable mUpdateTwitterNotification = new Runnable() {
        public void run() {
            Toast.makeText(act.getBaseContext(),act.getString(R.string.gonderildi), Toast.LENGTH_LONG).show();
        }
    };

    public class sendTweet extends AsyncTask<Void, Void, Void> {
    	
    	/**
    	 * This initializer reads act when the task is constructed, so act must already be set by
    	 * Twitter.
    	 */
    	private ProgressDialog dialog = new ProgressDialog(act, android.R.style.Theme_Panel);
    	private String errCode="";
    	
    	protected void onPostExecute(Void result) {
    		dialog.dismiss();
    		// errCode stays empty unless the tweet failed with a message starting "403". Any other
    		// failure dismisses the dialog without a Toast.
    		if(errCode.equals("403")){
    			Toast.makeText(act.getBaseContext(),act.getString(R.string.onceden_gonderildi), Toast.LENGTH_LONG).show();
    		}
    	}

    	protected void onPreExecute() {
    		dialog.setMessage(act.getString(R.string.gonderiliyor));
    		dialog.show();
    	}

    	protected Void doInBackground(Void... unused) {
			// Uses the prefs stored by Twitter. A user who is not authenticated goes to the else
			// branch instead.
			if (TwitterUtils.isAuthenticated(prefs)) {
				try {
					
					TwitterUtils.sendTweet(prefs, getTweetMsg(),true, "http://media.example/app/splash.jpg");
					mTwitterHandler.post(mUpdateTwitterNotification);
				} catch (Exception ex) {
					// A 403 response means the same tweet was already sent
					String message = ex.getMessage();
					if(message != null && message.startsWith("403")){
						errCode="403";
					}
				}
			} else {
				// Starts the sign-in flow from the background thread and passes the message as the
				// "tweet_msg" extra.
				Intent i = new Intent(act.getApplicationContext(),PrepareRequestTokenActivity.class);
				i.putExtra("tweet_msg", getTweetMsg());
				act.startActivity(i);
			}
    		return null;
    	}
    }
    
    public void Facebook(Activity act,String link,String name,String foto_adres,String mesaj){
    	Facebook mFacebook=new Facebook("YOUR_FACEBOOK_APP_ID");
    	Bundle params = new Bundle();
    	params.putString("link", link);
    	params.putString("name", name);
    	params.putString("picture", foto_adres);
    	params.putString("description", mesaj);    	
    	// Errors are only printed. onComplete and onCancel do nothing, so the caller gets no
    	// result.
    	mFacebook.dialog(act, "stream.publish", params, new Facebook.DialogListener() {
			
			
			@Override
			public void onFacebookError(FacebookError e) {
				e.printStackTrace();
			}
			
			@Override
			public void onError(DialogError e) {
				e.printStackTrace();
			}
			
			@Override
			public void onComplete(Bundle values) {
			}
			
			@Override
			public void onCancel() {
				
			}
		});

    }
    
    public void Twitter(Activity activity,String mesa){
    	act=activity;
    	mesaj=mesa;
    	// prefs is needed here for the authentication check and later by both tasks.
    	prefs = PreferenceManager.getDefaultSharedPreferences(act);
		// When authenticated, the dialog offers share, log out through checkAuth, and cancel.
		// Otherwise "share" also runs checkAuth, which finds no credentials and opens the sign-in
		// activity.
		if (TwitterUtils.isAuthenticated(prefs)) {
			AlertDialog.Builder alert = new AlertDialog.Builder(act);
			alert.setTitle("Twitter");
			alert.setMessage(mesa);
			alert.setPositiveButton(act.getString(R.string.paylas), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int whichButton) {  
	        		new sendTweet().execute();
	        	}
	        });
			alert.setNeutralButton(act.getString(R.string.cikis_yap), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int whichButton) {  
	        		new checkAuth().execute();
	        	}
	        });
			alert.setNegativeButton(act.getString(R.string.iptal), new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton) {}
			});
			alert.show();    			
		}else{
			AlertDialog.Builder alert = new AlertDialog.Builder(act);
			alert.setTitle("Twitter");
			alert.setMessage(mesa);
			alert.setPositiveButton(act.getString(R.string.paylas), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int whichButton) {  
	        		new checkAuth().execute();
	        	}
	        });
			alert.setNegativeButton(act.getString(R.string.iptal), new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton) {}
			});
			alert.show();    			
		}
    }
   
    private String getTweetMsg() {
    	return mesaj;
    }

	/**
	 * Removing these two keys is what makes later isAuthenticated checks fail. commit writes them
	 * synchronously.
	 */
	private void clearCredentials() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove("oauth_token");
		edit.remove("oauth_token_secret");
		edit.commit();
	}

	public class checkAuth extends AsyncTask<Void, Void, Void> {
		
		private ProgressDialog dialog = new ProgressDialog(act, android.R.style.Theme_Panel);
		private boolean isAuth=false;
    	protected void onPostExecute(Void result) {
    		// For example, isAuth true means the neutral "log out" button was used, so the
    		// credentials are cleared. false means the user must sign in with the stored message.
    		if(isAuth){
    			clearCredentials();
    			Toast.makeText(act.getBaseContext(),act.getString(R.string.cikis_yapildi), Toast.LENGTH_LONG).show();
    		}else{
    			Bundle b = new Bundle();
				b.putString("tweet_msg", mesaj);
				Intent i = new Intent(act.getApplicationContext(),PrepareRequestTokenActivity.class);
				i.putExtras(b);
				act.startActivity(i);
    		}
    		// The dialog is dismissed after either branch runs.
    		dialog.dismiss();
    	}

    	protected void onPreExecute() {
    		dialog.setMessage(act.getString(R.string.yukleniyor));
    		dialog.show();
    	}

    	protected Void doInBackground(Void... unused) {
    		// The only background work is reading the authentication state. The branching happens
    		// in onPostExecute on the UI thread.
    		isAuth = TwitterUtils.isAuthenticated(prefs);
    		return null;
		}
    }	   
}
