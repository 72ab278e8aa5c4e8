/*
 * Extends the account subset bean with an outer account number, an outer subset number and an
 * integer id, and inherits every base field and accessor unchanged. The new fields use plain
 * getters and setters with no validation.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class VdFaccountOuterSubsetDomain extends VdFaccountSubsetDomain implements Serializable{

	private static final long serialVersionUID = -2643823292683550057L;
	
	private Integer faccountOuterSubsetId;
	/**
	 * These labels match the labels on the inherited faccountNo and faccountSubsetNo, so a label
	 * alone does not tell an outer field from its base field.
	 */
	@ColumnName("账号")
	private String  faccountOuterNo;
	@ColumnName("属性账号")
	private String faccountOuterSubsetNo;
	
	public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}
	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
	}
	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}
	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
	public String getFaccountOuterSubsetNo() {
		return faccountOuterSubsetNo;
	}
	public void setFaccountOuterSubsetNo(String faccountOuterSubsetNo) {
		this.faccountOuterSubsetNo = faccountOuterSubsetNo;
	}
	
}
