/*
 * Carries one web service reply as a message ID, an error code and an untyped payload that callers
 * must cast themselves.
 */
package org.zalvonor.entry;

public class WebserviceMess{
	
	int messId;
	int errorCode;
	Object data;
	
	public Object getData() {
		return data;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public int getMessId() {
		return messId;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setMessId(int messId) {
		this.messId = messId;
	}
	
}
