/*
 * Static constants: a base64 key string and a purchase request code.
 */
package com.valviren.android.meleklerkahvesi.helper;

public class AppProperties {

	public static final String BASE_64_KEY = "YOUR_BASE64_PUBLIC_KEY";

	public static final int REQUEST_HOROSCOPE_PURCHASE = 2012;
}
