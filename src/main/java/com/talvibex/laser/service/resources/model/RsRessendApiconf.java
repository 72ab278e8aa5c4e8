package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_ressend_apiconf; properties are its columns.
 */
public class RsRessendApiconf {

	private String ressendApiconfType;

	private String ressendApiconfOp;

	public String getRessendApiconfType() {
		return ressendApiconfType;
	}

	public void setRessendApiconfType(String ressendApiconfType) {
		this.ressendApiconfType = ressendApiconfType;
	}

	public String getRessendApiconfOp() {
		return ressendApiconfOp;
	}

	public void setRessendApiconfOp(String ressendApiconfOp) {
		this.ressendApiconfOp = ressendApiconfOp;
	}
}
