/*
 * A Serializable bean holding one definition record: codes, a name, direction, level, attribute
 * and type strings, and channel and currency codes. It has plain getters and setters and no logic.
 * Each field is null until its setter runs, and no value is validated or normalized. Callers must
 * supply consistent combinations, such as a fchannelCode that belongs with fchannelClassifyCode.
 */
package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDef implements Serializable {

	/**
	 * This fixed version number must match when an instance is deserialized. Changing it rejects
	 * streams written before the change, and keeping it lets field additions load with null
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;
	private Integer dataState;
	private String faccountAttribute;
	/**
	 * faccountDefBatchcode, faccountDefCode and faccountDefId are stored independently. Setting
	 * the id does not fill in the code, and no uniqueness is checked.
	 */
	private String faccountDefBatchcode;
	private String faccountDefCode;
	private Integer faccountDefId;
	private String faccountDefName;
	/**
	 * faccountDirection, faccountLevel, faccountAttribute and faccountType are free Strings. Any
	 * text, including empty or null, is accepted.
	 */
	private String faccountDirection;
	private String faccountLevel;
	/**
	 * The field name is used as spelled. JavaBeans introspection derives the property name
	 * faccountTitileCode from the getter, and the field name is part of the serialized form.
	 * Renaming either changes how the value is matched.
	 */
	private String faccountTitileCode;
	private String faccountType;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fundType;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
	}

	public String getFaccountDefBatchcode() {
		return faccountDefBatchcode;
	}

	public void setFaccountDefBatchcode(String faccountDefBatchcode) {
		this.faccountDefBatchcode = faccountDefBatchcode;
	}

	public String getFaccountDefCode() {
		return faccountDefCode;
	}

	public void setFaccountDefCode(String faccountDefCode) {
		this.faccountDefCode = faccountDefCode;
	}

	public Integer getFaccountDefId() {
		return faccountDefId;
	}

	public void setFaccountDefId(Integer faccountDefId) {
		this.faccountDefId = faccountDefId;
	}

	public String getFaccountDefName() {
		return faccountDefName;
	}

	public void setFaccountDefName(String faccountDefName) {
		this.faccountDefName = faccountDefName;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountLevel() {
		return faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
