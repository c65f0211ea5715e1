/*
 * Static screen height and width in pixels; zero until assigned.
 */
package com.valviren.android.meleklerkahvesi.helper;

public class DeviceSpecs {

	public static int DEVICE_SCREEN_HEIGHT_IN_PIXELS;
	public static int DEVICE_SCREEN_WIDTH_IN_PIXELS;
}
