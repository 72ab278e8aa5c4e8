/*
 * Holds one key with two value strings as mutable properties; setters store values as given and
 * getters return them, with no link between the key and either value.
 */
package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmUserinfoQua {
	private String userinfoQuaKey;
	private String userinfoQuaVaule;
	/**
	 * Kept separately from userinfoQuaVaule; neither is derived from the other.
	 */
	private String userinfoQuaVaule1;

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}
}
