/*
 * Holds an initial user as a caller supplies it: the fifteen fields of IdIduser without gmtCreate
 * and gmtModified, with the same names and types, which IdIduserReDomain adds back. Its type, api,
 * dataFlag, dataParam, dataCom and old/new text fields follow the same pattern as those on
 * IdIdorderDomain, under an iduser prefix. The accessors store and return values as given.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * 初始化用户: what a caller sends to save or change an initial user.
 */
public class IdIduserDomain implements Serializable {

	/**
	 * Fixed serialVersionUID: a field added later reads as null from older serialized objects.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, null until set; IdIduserMapper's primary-key methods take an Integer as well.
	 */
	private Integer iduserId;
	private String iduserCode;
	private String iduserName;
	private String iduserType;
	private String iduserApi;
	private String dataFlag;
	private String dataParam;
	private String dataCom;
	/**
	 * Plain string; nothing here parses or checks its content.
	 */
	private String iduserOldtxt;
	private String iduserNewtxt;
	private String memberCode;
	private String memberName;
	private String memo;
	/**
	 * Boxed Integer, so a missing state is null rather than 0.
	 */
	private Integer dataState;
	/**
	 * No check here; a blank tenant is kept as is.
	 */
	private String tenantCode;

	public Integer getIduserId() {
		return iduserId;
	}

	public void setIduserId(Integer iduserId) {
		this.iduserId = iduserId;
	}

	public String getIduserCode() {
		return iduserCode;
	}

	public void setIduserCode(String iduserCode) {
		this.iduserCode = iduserCode;
	}

	public String getIduserName() {
		return iduserName;
	}

	public void setIduserName(String iduserName) {
		this.iduserName = iduserName;
	}

	public String getIduserType() {
		return iduserType;
	}

	public void setIduserType(String iduserType) {
		this.iduserType = iduserType;
	}

	public String getIduserApi() {
		return iduserApi;
	}

	public void setIduserApi(String iduserApi) {
		this.iduserApi = iduserApi;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getIduserOldtxt() {
		return iduserOldtxt;
	}

	public void setIduserOldtxt(String iduserOldtxt) {
		this.iduserOldtxt = iduserOldtxt;
	}

	public String getIduserNewtxt() {
		return iduserNewtxt;
	}

	public void setIduserNewtxt(String iduserNewtxt) {
		this.iduserNewtxt = iduserNewtxt;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
