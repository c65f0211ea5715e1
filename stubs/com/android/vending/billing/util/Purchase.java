/*
 * Stand-in for the in-app billing helper's Purchase: one owned item and its developer payload.
 */
package com.android.vending.billing.util;

public class Purchase {
	private final String developerPayload;

	Purchase(String developerPayload) {
		this.developerPayload = developerPayload;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
