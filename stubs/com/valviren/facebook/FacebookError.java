/*
 * Stand-in for the old Facebook SDK's FacebookError: the dialog page redirected with an error.
 */
package com.valviren.facebook;

public class FacebookError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
