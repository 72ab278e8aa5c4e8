/*
 * Carries just two strings, userinfoCode and userinfoCompname, each stored and returned as given;
 * both start null and nothing checks them.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
	/**
	 * Serialization version; changing it stops older streams from being read.
	 */
	private static final long serialVersionUID = 1L;
	private String userinfoCode;
	private String userinfoCompname;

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
