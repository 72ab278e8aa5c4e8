/*
 * Carries two nullable String properties, fchannelType and fchannelCode, each read and replaced by
 * a plain getter and setter with no checks and no link between them.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * PtePtfchannelReDomain: the properties its callers get and set.
 */
public class PtePtfchannelReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No allowed values are defined here.
	 */
	private String fchannelType;
	private String fchannelCode;

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
}
