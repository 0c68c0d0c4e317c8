package org.zalvonor.lib;

/*********************************
 * listener for actions on the direction dialog
 ********************************/

public interface OnDirectionLisener {
	public void onDirectionDialogAction(int id);
}
