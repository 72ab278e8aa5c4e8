package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class OrgDepartDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String departCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

}
