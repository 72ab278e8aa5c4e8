package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * What the service answers for one spec option row: the bean of RsSpecOptionDomain with the row's
 * values and its option code.
 */
public class RsSpecOptionReDomain extends RsSpecOptionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String specOptionCode;

	public String getSpecOptionCode() {
		return specOptionCode;
	}

	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}
}
