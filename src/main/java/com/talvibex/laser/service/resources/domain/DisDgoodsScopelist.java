/*
 * Holds dgoodsScopelistTerm, dgoodsScopelistType and dgoodsScopelistValue as three plain String
 * properties, each null until set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class DisDgoodsScopelist extends BaseDomain implements Serializable {

	/**
	 * Explicit id keeps serialized copies readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * DisDgoodsScopelistDomain and DisDgoodsScopelistbuyDomain declare the same three fields, but
	 * none of the three classes extends another, so converting between them means copying each
	 * property.
	 */
	private String dgoodsScopelistTerm;

	private String dgoodsScopelistType;

	private String dgoodsScopelistValue;

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}
}
