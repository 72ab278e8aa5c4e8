/*
 * Carries one property definition between service calls: its code, name, type, pntreeCode and
 * tenant, plus state, memo and timestamps. It shares propertiesCode, propertiesName, tenantCode,
 * dataState, memo, gmtCreate and gmtModified with RsPropertiesValueDomain under the same names.
 * The remaining fields differ between the two classes.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsProperties fields as a service call passes them. */
public class RsPropertiesDomain extends BaseDomain implements Serializable {

	/**
	 * Keeping this at 1 lets older serialized forms still load after fields are added. The added
	 * fields come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String pntreeCode;
	/**
	 * propertiesType is a different field from propertiesValueType on RsPropertiesValueDomain.
	 * Copying by name between the two classes leaves each of them unset on the other side.
	 */
	private String propertiesType;
	private String propertiesName;
	/**
	 * This starts as null, and unboxing it throws NullPointerException while it is unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPropertiesType() {
		return propertiesType;
	}

	public void setPropertiesType(String propertiesType) {
		this.propertiesType = propertiesType;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * propertiesCode is declared after the other accessors, which makes no difference to how it is
	 * read, written or serialized.
	 */
	private String propertiesCode;

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}
}
