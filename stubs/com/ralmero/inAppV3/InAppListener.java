// Stand-in for the billing library's purchase callback.
package com.ralmero.inAppV3;

public interface InAppListener {
	void UpdateAgainstResponse(String SKU);
}
