/*
 * Declares one callback, afterClose, for code to invoke after something closes.
 */
package org.zalvonor.entry;

public interface FinishIf {

	public void afterClose();

}
