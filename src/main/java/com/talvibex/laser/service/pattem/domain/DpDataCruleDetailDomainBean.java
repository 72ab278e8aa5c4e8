/*
 * Holds one detail line of a model conversion rule as a serializable bean extending BaseDomain. It
 * carries the parent rule code, a detail code, the rule text, min, max and value strings, and a
 * tenant code. Two fields carry @ColumnName labels, which the BaseDomain transformer package can
 * read. Every setter stores its argument as given except setTenantCode, which trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**  
* 类名称：DpDataCruleDetailDomainBean
* 类描述：模型转换规则配置明细 
 */
public class DpDataCruleDetailDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps already serialized instances readable after compatible field
	 * changes; changing it makes those old streams fail to deserialize.
	 */
	private static final long serialVersionUID = -2451595336767572269L;
	/** 模型设置规则配置明细ID*/
	private Integer dataCruledetailId;
	
	/**条件代码 */
	@ColumnName("关联主表的外键")
	private String dataCruleCode;
	
	/**规则明细代码 */
	private String dataCruledetailCode;
	
	/**转换规则 */
	private String dataCruledetailRule;
	
	/**条件参数最大值*/
	private String dataCruledetailMax;
	
	/**条件参数最小值*/
	private String dataCruledetailMin;
	
	/**条件参数值*/
	@ColumnName("转换后的值")
	private String dataCruledetailValue;
	
	/** 租户编号*/
	private String tenantCode;

	
	
	public String getDataCruledetailCode() {
		return dataCruledetailCode;
	}

	public void setDataCruledetailCode(String dataCruledetailCode) {
		this.dataCruledetailCode = dataCruledetailCode;
	}

	public String getDataCruleCode() {
		return dataCruleCode;
	}

	public void setDataCruleCode(String dataCruleCode) {
		this.dataCruleCode = dataCruleCode;
	}

	public Integer getDataCruledetailId() {
		return dataCruledetailId;
	}

	public void setDataCruledetailId(Integer dataCruledetailId) {
		this.dataCruledetailId = dataCruledetailId;
	}

	public String getDataCruledetailRule() {
		return dataCruledetailRule;
	}

	public void setDataCruledetailRule(String dataCruledetailRule) {
		this.dataCruledetailRule = dataCruledetailRule;
	}

	public String getDataCruledetailMax() {
		return dataCruledetailMax;
	}

	/**
	 * Max, min and value are all held as Strings, so any numeric range check or comparison has to
	 * parse them first, and a blank or non-numeric value is accepted here.
	 */
	public void setDataCruledetailMax(String dataCruledetailMax) {
		this.dataCruledetailMax = dataCruledetailMax;
	}

	public String getDataCruledetailMin() {
		return dataCruledetailMin;
	}

	public void setDataCruledetailMin(String dataCruledetailMin) {
		this.dataCruledetailMin = dataCruledetailMin;
	}

	public String getDataCruledetailValue() {
		return dataCruledetailValue;
	}

	public void setDataCruledetailValue(String dataCruledetailValue) {
		this.dataCruledetailValue = dataCruledetailValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace, so "  t01 " is stored as "t01" and null stays null; the
		// other setters keep spaces as passed.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
}
