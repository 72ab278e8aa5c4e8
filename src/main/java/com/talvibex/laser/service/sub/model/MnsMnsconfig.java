package com.talvibex.laser.service.sub.model;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class MnsMnsconfig {
	private String mnstemplateDes;

	public String getMnstemplateDes() {
		return mnstemplateDes;
	}

	public void setMnstemplateDes(String mnstemplateDes) {
		this.mnstemplateDes = mnstemplateDes;
	}
}
