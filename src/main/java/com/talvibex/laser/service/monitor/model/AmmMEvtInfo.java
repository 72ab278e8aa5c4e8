/*
 * Models one row of amm_m_evt_info as a plain mutable class of fields and accessors with no logic.
 * It has AmmMEvtInfoDomain's fields plus gmtCreate and gmtModified, and it is neither Serializable
 * nor derived from a base class. rootId, selfId, parentId and level are stored separately, and
 * nothing here keeps them consistent with one another.
 */
package com.talvibex.laser.service.monitor.model;

import java.util.Date;

/**
 * 事件信息：一次调用的一跳，请求事件与应答事件合并而成（amm_m_evt_info）。
 */
public class AmmMEvtInfo {

	private Integer evtinfoId;
	private String rootId;
	private String selfId;
	private String parentId;
	/**
	 * level is boxed, and a null is kept as given.
	 */
	private Integer level;
	private String apiKey;
	private String apiCode;
	private String apiVersion;
	/**
	 * outer and visualApi are primitive booleans that read false until set, so a row whose flag
	 * was never assigned looks the same as one explicitly set to false.
	 */
	private boolean outer;
	private boolean visualApi;
	private String userAppKey;
	private String userCode;
	private String merchantId;
	/**
	 * startTime and endTime are boxed Longs. endTime - startTime unboxes both, so a null in either
	 * throws NullPointerException; with values 5000 and 5320 the difference is 320.
	 */
	private Long startTime;
	private Long endTime;
	private String reqMsgClass;
	private String resMsgClass;
	/**
	 * The extension JSON is kept as raw text, and nothing here parses or validates it.
	 */
	private String reqExtJson;
	private String resExtJson;
	private String resultCode;
	private String resultType;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are Dates, separate from startTime and endTime, which are Longs.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState accepts any Integer, including null.
	 */
	private Integer dataState;

	public Integer getEvtinfoId() {
		return evtinfoId;
	}

	public void setEvtinfoId(Integer evtinfoId) {
		this.evtinfoId = evtinfoId;
	}

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public String getSelfId() {
		return selfId;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	/**
	 * isOuter follows the JavaBeans rule for boolean getters, so java.beans.Introspector reports
	 * the property as outer.
	 */
	public boolean isOuter() {
		return outer;
	}

	public void setOuter(boolean outer) {
		this.outer = outer;
	}

	public boolean isVisualApi() {
		return visualApi;
	}

	public void setVisualApi(boolean visualApi) {
		this.visualApi = visualApi;
	}

	public String getUserAppKey() {
		return userAppKey;
	}

	public void setUserAppKey(String userAppKey) {
		this.userAppKey = userAppKey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getReqMsgClass() {
		return reqMsgClass;
	}

	public void setReqMsgClass(String reqMsgClass) {
		this.reqMsgClass = reqMsgClass;
	}

	public String getResMsgClass() {
		return resMsgClass;
	}

	public void setResMsgClass(String resMsgClass) {
		this.resMsgClass = resMsgClass;
	}

	public String getReqExtJson() {
		return reqExtJson;
	}

	public void setReqExtJson(String reqExtJson) {
		this.reqExtJson = reqExtJson;
	}

	public String getResExtJson() {
		return resExtJson;
	}

	public void setResExtJson(String resExtJson) {
		this.resExtJson = resExtJson;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
