// Stand-in for the ad SDK's AdController: no ad server is reached and no ad is shown; each load is
// only logged. decode returns its argument unchanged.
package com.privedor;

import android.content.Context;

public class AdController {
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public static String decode(String value) {
		return value;
	}

	public void loadStartAd(String sectionId, String appId) {
		AdLog.d("AdController", "loadStartAd " + sectionId);
	}

	public void loadReEngagement() {
		AdLog.d("AdController", "loadReEngagement " + sectionId);
	}

	public void destroyAd() {
	}
}
