/*
 * Reports whether Wi-Fi or mobile networking is connected or still connecting, checking Wi-Fi
 * first and falling back to mobile.
 */
package com.valviren.android.meleklerkahvesi.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkConnection {
	private boolean isNetworkConnected;
	private ConnectivityManager connectivity;
	Context ctx;
	
	/**
	 * Returns false when both network types are absent or both are idle; the result is also kept
	 * in isNetworkConnected.
	 */
	public boolean isConnected(Context ctx)
	{
		this.ctx = ctx;
		connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni_mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo ni_wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		isNetworkConnected = false;
		if(ni_wifi != null)
		{
			if(ni_wifi.isConnectedOrConnecting())
			{
				isNetworkConnected = true;				
			}
			else
			{
				isNetworkConnected = false;
			}
		}
		
		// Mobile is checked only when Wi-Fi gave no connection: for example, Wi-Fi off and mobile
		// connecting yields true.
		if(!isNetworkConnected)
		{
			if(ni_mobile != null )
			{
				if(ni_mobile.isConnectedOrConnecting()){
					isNetworkConnected = true;
				}
				else
				{
					isNetworkConnected = false;
				}
			}
			else
			{
				isNetworkConnected = false;
			}
		}
		return isNetworkConnected;
	}
}
