/*
 * Stand-in for the old Facebook SDK's FacebookError: the dialog page redirected with an
 * error. The dialog stand-in never raises it.
 */
package com.valviren.facebook;

public class FacebookError extends Exception {
	private static final long serialVersionUID = 1L;
}
