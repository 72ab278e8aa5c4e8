/*
 * Holds four String values (type, company name, phone and code), each set and read directly, with
 * no format check on the phone or any other field.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class UmUserinfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoType;
	private String userinfoCompname;
	/**
	 * Stored as text, so spacing, a leading plus sign or leading zeros are kept exactly as given.
	 */
	private String userinfoPhone;
	private String userinfoCode;

	public String getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
