/*
 * Callback that receives the ServiceHead entry for a balloon direction tap.
 */
package org.zalvonor.lib;

import org.zalvonor.entry.ServiceHead;

public interface OnTabDirectionListener {
	public void onBallonDirectionTabbed(ServiceHead entry);
}
