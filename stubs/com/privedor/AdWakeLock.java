// Stand-in for the ad SDK's AdWakeLock: this stand-in takes no wake lock, so there is nothing to release.
package com.privedor;

public class AdWakeLock {
	public static void release() {
	}
}
