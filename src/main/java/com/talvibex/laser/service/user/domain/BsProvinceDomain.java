/*
 * Holds a province code and name as a serializable bean extending BaseDomain; both start null and
 * have no validation.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class BsProvinceDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The field and its accessors keep the spelling provincName, so name-based property mapping
	 * must use that name.
	 */
	private String provincName;
	private String provinceCode;

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
}
