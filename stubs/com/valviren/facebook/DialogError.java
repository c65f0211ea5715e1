/*
 * Stand-in for the old Facebook SDK's DialogError: the dialog page could not be loaded.
 * The dialog stand-in never raises it.
 */
package com.valviren.facebook;

public class DialogError extends Exception {
	private static final long serialVersionUID = 1L;
}
