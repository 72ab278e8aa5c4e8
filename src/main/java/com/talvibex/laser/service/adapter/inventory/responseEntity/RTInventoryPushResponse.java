package com.talvibex.laser.service.adapter.inventory.responseEntity;

/**
 * Answer to the real-time inventory push (result 1 success, 2 failure, note).
 */
public class RTInventoryPushResponse {

	private String result;
	private String note;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
