/*
 * Carries three strings for a user info record, its quality, code and company name, as a
 * serializable bean on BaseDomain; each accessor is a plain get or set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class UmUserinfo extends BaseDomain implements Serializable {

	/**
	 * Left at 1, so adding or dropping a field keeps older serialized forms readable, with absent
	 * fields read as null.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoQuality;
	private String userinfoCode;
	private String userinfoCompname;

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
}
