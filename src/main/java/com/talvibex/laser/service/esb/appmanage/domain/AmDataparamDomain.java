/*
 * Holds the input values for a data parameter object on top of BaseDomain as five nullable
 * properties. Setters store their argument unchanged and getters return it, with no validation or
 * defaults.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 数据参数（对象）（入参）
 */
public class AmDataparamDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 3002241743972535587L;

	private Integer dataparamId;
	/**
	 * The same field name appears in AmDataparamListDomain, whose rows the class comment there
	 * describes as the attributes of such an object.
	 */
	private String dataparamCode;
	private String dataparamName;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getDataparamId() {
		return dataparamId;
	}

	public void setDataparamId(Integer dataparamId) {
		this.dataparamId = dataparamId;
	}

	public String getDataparamCode() {
		return dataparamCode;
	}

	public void setDataparamCode(String dataparamCode) {
		this.dataparamCode = dataparamCode;
	}

	public String getDataparamName() {
		return dataparamName;
	}

	public void setDataparamName(String dataparamName) {
		this.dataparamName = dataparamName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
