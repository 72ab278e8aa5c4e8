/*
 * Holds a scene definition: its id and code, a parent code, role, type, name, flow, icon and
 * order, deposit settings, tenant, configuration, remark, tag, a data state and create and modify
 * timestamps. Compared with TmTmscene, it has no start or end period, no settlement quantities or
 * amounts, and no member or operator fields. All members are plain accessors with no checks, so
 * any field may be null.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TmScene implements Serializable {

	private static final long serialVersionUID = 710537379476107362L;

	private Integer sceneId;
	private String sceneCode;
	/**
	 * TmTmsceneDomain labels its same-named field as the parent code; the value is a String
	 * reference to another scene's code, not to sceneId.
	 */
	private String scenePcode;
	private String sceneroleCode;
	private String sceneroleName;
	private String sceneType;
	private String sceneName;
	private String sceneFlow;
	private String sceneIconUrl;
	/**
	 * Boxed Integer, so sorting scenes by it must decide where null orders go; Integer.compareTo
	 * on a null throws NullPointerException.
	 */
	private Integer sceneOrder;
	private String sceneLast;
	/**
	 * A String code; the same-named field in TmTmsceneDomain is labelled "0" for no charge and "1"
	 * for charged, so test it with equals on text, not as a number.
	 */
	private String sceneDeposit;
	/**
	 * Also a String code; the TmTmsceneDomain label gives "0" monthly, "1" yearly, "2" daily and
	 * "3" per use, and sceneDepositamt is the amount per that unit.
	 */
	private String sceneDeposittype;
	/**
	 * BigDecimal, so a check for a zero amount should use compareTo(BigDecimal.ZERO) == 0; equals
	 * would treat 0.00 as different from 0.
	 */
	private BigDecimal sceneDepositamt;
	private String tenantCode;
	private String sceneConf;
	private String sceneRemark;
	private String sceneTag;
	/**
	 * Boxed Integer whose values are not defined in this class; it is null until set.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are mutable Date objects returned and stored by reference, so copy one
	 * before changing it.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getSceneId() {
		return sceneId;
	}

	public void setSceneId(Integer sceneId) {
		this.sceneId = sceneId;
	}

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getScenePcode() {
		return scenePcode;
	}

	public void setScenePcode(String scenePcode) {
		this.scenePcode = scenePcode;
	}

	public String getSceneroleCode() {
		return sceneroleCode;
	}

	public void setSceneroleCode(String sceneroleCode) {
		this.sceneroleCode = sceneroleCode;
	}

	public String getSceneroleName() {
		return sceneroleName;
	}

	public void setSceneroleName(String sceneroleName) {
		this.sceneroleName = sceneroleName;
	}

	public String getSceneType() {
		return sceneType;
	}

	public void setSceneType(String sceneType) {
		this.sceneType = sceneType;
	}

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public String getSceneFlow() {
		return sceneFlow;
	}

	public void setSceneFlow(String sceneFlow) {
		this.sceneFlow = sceneFlow;
	}

	public String getSceneIconUrl() {
		return sceneIconUrl;
	}

	public void setSceneIconUrl(String sceneIconUrl) {
		this.sceneIconUrl = sceneIconUrl;
	}

	public Integer getSceneOrder() {
		return sceneOrder;
	}

	public void setSceneOrder(Integer sceneOrder) {
		this.sceneOrder = sceneOrder;
	}

	public String getSceneLast() {
		return sceneLast;
	}

	public void setSceneLast(String sceneLast) {
		this.sceneLast = sceneLast;
	}

	public String getSceneDeposit() {
		return sceneDeposit;
	}

	public void setSceneDeposit(String sceneDeposit) {
		this.sceneDeposit = sceneDeposit;
	}

	public String getSceneDeposittype() {
		return sceneDeposittype;
	}

	public void setSceneDeposittype(String sceneDeposittype) {
		this.sceneDeposittype = sceneDeposittype;
	}

	public BigDecimal getSceneDepositamt() {
		return sceneDepositamt;
	}

	public void setSceneDepositamt(BigDecimal sceneDepositamt) {
		this.sceneDepositamt = sceneDepositamt;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSceneConf() {
		return sceneConf;
	}

	public void setSceneConf(String sceneConf) {
		this.sceneConf = sceneConf;
	}

	public String getSceneRemark() {
		return sceneRemark;
	}

	public void setSceneRemark(String sceneRemark) {
		this.sceneRemark = sceneRemark;
	}

	public String getSceneTag() {
		return sceneTag;
	}

	public void setSceneTag(String sceneTag) {
		this.sceneTag = sceneTag;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
