/*
 * Carries the input for creating or changing one user attachment. It holds the attachment's code,
 * a related code, its type, name and address, the owning member code, the application and tenant
 * codes, a memo and a state. Each field has a plain getter and setter, and none is validated, so
 * an address or type is stored exactly as given.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 用户附件的新增、修改参数。
 */
public class MmUserattrDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version. Changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 232092963122419217L;

	/**
	 * Numeric key of the attachment. It is an Integer so that it can be null before one is
	 * assigned.
	 */
	private Integer userattrId;
	/** 附件代码 */
	private String userattrCode;
	/** 关联代码 */
	private String userattrRelcode;
	/** 附件类型 */
	private String userattrType;
	/** 附件名称 */
	private String userattrName;
	/** 附件地址 */
	private String userattrUrl;
	/** 会员代码 */
	private String merberCode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getUserattrId() {
		return userattrId;
	}

	public void setUserattrId(Integer userattrId) {
		this.userattrId = userattrId;
	}

	public String getUserattrCode() {
		return userattrCode;
	}

	public void setUserattrCode(String userattrCode) {
		this.userattrCode = userattrCode;
	}

	public String getUserattrRelcode() {
		return userattrRelcode;
	}

	/**
	 * The related code is carried alongside merberCode as a separate value. This class does not
	 * fix which record it points to.
	 */
	public void setUserattrRelcode(String userattrRelcode) {
		this.userattrRelcode = userattrRelcode;
	}

	public String getUserattrType() {
		return userattrType;
	}

	public void setUserattrType(String userattrType) {
		this.userattrType = userattrType;
	}

	public String getUserattrName() {
		return userattrName;
	}

	public void setUserattrName(String userattrName) {
		this.userattrName = userattrName;
	}

	public String getUserattrUrl() {
		return userattrUrl;
	}

	/**
	 * Stored as a plain string. It is not parsed or checked as a URL, so any text, or null, is
	 * accepted.
	 */
	public void setUserattrUrl(String userattrUrl) {
		this.userattrUrl = userattrUrl;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
