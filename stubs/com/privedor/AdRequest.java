// Stand-in for the ad SDK's AdRequest: decode returns its argument unchanged.
package com.privedor;

public class AdRequest {
	public static String decode(String value) {
		return value;
	}
}
