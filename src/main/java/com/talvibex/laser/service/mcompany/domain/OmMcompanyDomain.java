/*
 * Holds one company's fields as plain properties, each read and written through a matching getter
 * and setter that store or return the value as given, with no checks, defaults or conversion.
 */
package com.talvibex.laser.service.mcompany.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 公司的新增、修改参数。
 */
public class OmMcompanyDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 962295371656708374L;

	/**
	 * Boxed Integer, so the id stays null until a caller sets it.
	 */
	private Integer companyId;
	/** 公司代码 */
	private String companyCode;
	/** 公司名称 */
	private String companyName;
	/** 公司简称 */
	private String companyShortname;
	/** 联系电话 */
	private String companyPhone;
	/** 地址 */
	private String companyAddress;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stores the tenant code as given, including null or blank.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer, including null, is kept as is, since no range of states is enforced here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
