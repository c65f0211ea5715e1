/*
 * Stand-in for Google Play's in-app billing helper (IabHelper). Billing is not rebuilt here: setup
 * succeeds and the inventory holds no purchase, so every user is unpaid. Only a test's own call to
 * setTestState changes that.
 */
package com.android.vending.billing.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

	private static int setupResponse = 0;
	private static final Map<String, Purchase> ownedPurchases = new HashMap<String, Purchase>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: the response that setup gives (0 is success) and the SKUs the user owns. */
	public static void setTestState(int response, String... ownedSkus) {
		setupResponse = response;
		ownedPurchases.clear();
		for (String sku : ownedSkus) {
			ownedPurchases.put(sku, new Purchase(""));
		}
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(setupResponse, setupResponse == 0 ? "Setup successful." : "Billing unavailable."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory(ownedPurchases));
	}
}
