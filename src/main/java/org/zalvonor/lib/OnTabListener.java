/*
 * Callback that receives the ServiceHead entry for a balloon tap.
 */
package org.zalvonor.lib;

import org.zalvonor.entry.ServiceHead;

public interface OnTabListener {
	public void onBallonTabbed(ServiceHead entry);

}
