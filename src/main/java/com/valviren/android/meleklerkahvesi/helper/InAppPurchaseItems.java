/*
 * Constants for one in-app product: its SKU and a request code.
 */
package com.valviren.android.meleklerkahvesi.helper;

public class InAppPurchaseItems {
	public static final String SKU = "aylikburc";
	public static final int REQUEST_CODE = 123;
}
