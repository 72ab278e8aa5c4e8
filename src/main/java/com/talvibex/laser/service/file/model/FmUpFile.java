/*
 * Holds one upload template as a mutable bean: identifying and classifying fields, the upfileCheck
 * script and two parallel groups of upfileApicode, upfileApiparam and upfileReturn Strings, plus
 * tenant, state and audit fields. upfileCode, upfileSort, upfileType, upfileQtype, upfilePath and
 * upfileWeight share names with fields on FmUpUserFileDomain. No method parses, runs or checks any
 * stored script or code.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 上传模板（fm_up_file）：upfileCheck 为解析 Excel 的 Groovy 脚本（UpDataApi），upfileApicode/upfileApiparam/upfileReturn 为发送明细的 api 与参数、结果脚本（upfileApicode1... 为第二个接口）。
 */
public class FmUpFile {

	private Integer upfileId;
	private String upfileCode;
	private String upfileName;
	private String upfileSort;
	private String upfileType;
	private String upfileQtype;
	/**
	 * upfilePath and upfileUrl are separate Strings; nothing here joins or checks them.
	 */
	private String upfilePath;
	private String upfileUrl;
	/**
	 * Integer, null until set; nothing here defines its range or uses it to order templates.
	 */
	private Integer upfileWeight;
	/**
	 * Script text held as a plain String; storing it here neither compiles nor checks it.
	 */
	private String upfileCheck;
	/**
	 * First api group; the bean does not tie upfileApicode, upfileApiparam and upfileReturn
	 * together, so setting one leaves the other two as they were.
	 */
	private String upfileApicode;
	private String upfileApiparam;
	private String upfileReturn;
	/**
	 * Second group, named with a 1 suffix; its fields are independent of the first group and stay
	 * null unless set.
	 */
	private String upfileApicode1;
	private String upfileApiparam1;
	private String upfileReturn1;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Getters return the stored Date instances, so a caller changing one changes this template's
	 * field.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getUpfileId() {
		return upfileId;
	}

	public void setUpfileId(Integer upfileId) {
		this.upfileId = upfileId;
	}

	public String getUpfileCode() {
		return upfileCode;
	}

	public void setUpfileCode(String upfileCode) {
		this.upfileCode = upfileCode;
	}

	public String getUpfileName() {
		return upfileName;
	}

	public void setUpfileName(String upfileName) {
		this.upfileName = upfileName;
	}

	public String getUpfileSort() {
		return upfileSort;
	}

	public void setUpfileSort(String upfileSort) {
		this.upfileSort = upfileSort;
	}

	public String getUpfileType() {
		return upfileType;
	}

	public void setUpfileType(String upfileType) {
		this.upfileType = upfileType;
	}

	public String getUpfileQtype() {
		return upfileQtype;
	}

	public void setUpfileQtype(String upfileQtype) {
		this.upfileQtype = upfileQtype;
	}

	public String getUpfilePath() {
		return upfilePath;
	}

	public void setUpfilePath(String upfilePath) {
		this.upfilePath = upfilePath;
	}

	public String getUpfileUrl() {
		return upfileUrl;
	}

	public void setUpfileUrl(String upfileUrl) {
		this.upfileUrl = upfileUrl;
	}

	public Integer getUpfileWeight() {
		return upfileWeight;
	}

	public void setUpfileWeight(Integer upfileWeight) {
		this.upfileWeight = upfileWeight;
	}

	public String getUpfileCheck() {
		return upfileCheck;
	}

	public void setUpfileCheck(String upfileCheck) {
		this.upfileCheck = upfileCheck;
	}

	public String getUpfileApicode() {
		return upfileApicode;
	}

	public void setUpfileApicode(String upfileApicode) {
		this.upfileApicode = upfileApicode;
	}

	public String getUpfileApiparam() {
		return upfileApiparam;
	}

	public void setUpfileApiparam(String upfileApiparam) {
		this.upfileApiparam = upfileApiparam;
	}

	public String getUpfileReturn() {
		return upfileReturn;
	}

	public void setUpfileReturn(String upfileReturn) {
		this.upfileReturn = upfileReturn;
	}

	public String getUpfileApicode1() {
		return upfileApicode1;
	}

	public void setUpfileApicode1(String upfileApicode1) {
		this.upfileApicode1 = upfileApicode1;
	}

	public String getUpfileApiparam1() {
		return upfileApiparam1;
	}

	public void setUpfileApiparam1(String upfileApiparam1) {
		this.upfileApiparam1 = upfileApiparam1;
	}

	public String getUpfileReturn1() {
		return upfileReturn1;
	}

	public void setUpfileReturn1(String upfileReturn1) {
		this.upfileReturn1 = upfileReturn1;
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

}
