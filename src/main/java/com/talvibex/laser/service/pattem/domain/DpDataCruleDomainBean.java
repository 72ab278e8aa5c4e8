/*
 * Holds the header of a model conversion rule: an id, a code, a name, a note and a tenant code. It
 * is a serializable BaseDomain bean with @ColumnName labels on code, name and note, and only the
 * tenant setter alters its input.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**  
* 类名称：DpDataCruleDomainBean  
* 类描述：模型转换规则 
 */
public class DpDataCruleDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across recompiles; changing
	 * it breaks reading of earlier streams.
	 */
	private static final long serialVersionUID = 1520605162561121735L;
	/** 模型设置规则配置ID*/
	private Integer dataCruleId;
	
	/**转换规则CODE */
	@ColumnName("转换规则CODE")
	private String dataCruleCode;
	
	/**转换规则NAME*/
	@ColumnName("转换规则NAME")
	private String dataCruleName;
	
	/**转换规则注释*/
	@ColumnName("转换规则注释")
	private String dataCruleNote;
	
	
	/** 租户编号*/
	private String tenantCode;


	public Integer getDataCruleId() {
		return dataCruleId;
	}


	public void setDataCruleId(Integer dataCruleId) {
		this.dataCruleId = dataCruleId;
	}


	public String getDataCruleCode() {
		return dataCruleCode;
	}


	public void setDataCruleCode(String dataCruleCode) {
		// The code is stored untrimmed, so " R1" and "R1" stay distinct values, unlike the tenant
		// code.
		this.dataCruleCode = dataCruleCode;
	}


	public String getDataCruleName() {
		return dataCruleName;
	}


	public void setDataCruleName(String dataCruleName) {
		this.dataCruleName = dataCruleName;
	}


	public String getDataCruleNote() {
		return dataCruleNote;
	}


	public void setDataCruleNote(String dataCruleNote) {
		this.dataCruleNote = dataCruleNote;
	}


	public String getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(String tenantCode) {
		// Trims the tenant code, for example " t02 " becomes "t02"; null is kept as null rather
		// than turned into an empty string.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
}
