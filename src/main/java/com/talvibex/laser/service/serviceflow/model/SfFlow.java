/*
 * Holds one service-orchestration record as a plain mutable bean: private fields, each exposed
 * through a public getter and setter, with only the default constructor, no validation and no
 * other behaviour. FlowService hands instances back from getFlow and inside the QueryResult of
 * queryFlowPage. Every String setter trims its argument and keeps null as null, so strings read
 * back never carry leading or trailing whitespace. Integer and Date setters store the argument
 * unchanged. A fresh instance has every field null until a setter runs.
 */
package com.talvibex.laser.service.serviceflow.model;

import java.util.Date;

/**
 * 服务编排
 */
public class SfFlow {

    /**
     * Integer rather than int, so null means no id has been set yet; nothing in this class
     * generates one.
     */
    private Integer flowId;

    private String flowCode;

    private String flowName;

    private String appmanageIcode;

    private String appapiCode;

    private String appapiVersion;

    private String flowRemark;

    private String flowNo;

    private String flowCover;

    private String dataCalllink;

    private String dataCalltype;

    private String dataCallurl;

    private String dataCallConflag;

    private String dataSucFlag;

    private String dataFailContinue;

    private String dataCallDes;

    private String dataCallCdes;

    /**
     * Date is mutable and neither setGmtCreate nor getGmtCreate copies it, so the bean and its
     * callers share one instance and a later setTime on it changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer with no range check anywhere in this class, so setDataState accepts any value, null
     * included.
     */
    private Integer dataState;

    private String flowSync;

    private String flowCheck;

    private String flowCom;

    private String flowUpcom;

    private String dataCallparam;

    private String dataCallCom;

    private String dataCallCon;

    private String tenantCode;

	public Integer getFlowId() {
		return flowId;
	}

	public void setFlowId(Integer flowId) {
		this.flowId = flowId;
	}

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowCode(String flowCode) {
		// Null is tested first so trim() is never called on it; otherwise "  F001 " is stored as
		// "F001".
		this.flowCode = flowCode == null ? null : flowCode.trim();
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName == null ? null : flowName.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode == null ? null : appapiCode.trim();
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion == null ? null : appapiVersion.trim();
	}

	public String getFlowRemark() {
		return flowRemark;
	}

	public void setFlowRemark(String flowRemark) {
		this.flowRemark = flowRemark == null ? null : flowRemark.trim();
	}

	public String getFlowNo() {
		return flowNo;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo == null ? null : flowNo.trim();
	}

	public String getFlowCover() {
		return flowCover;
	}

	public void setFlowCover(String flowCover) {
		this.flowCover = flowCover == null ? null : flowCover.trim();
	}

	public String getDataCalllink() {
		return dataCalllink;
	}

	public void setDataCalllink(String dataCalllink) {
		this.dataCalllink = dataCalllink == null ? null : dataCalllink.trim();
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype == null ? null : dataCalltype.trim();
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl == null ? null : dataCallurl.trim();
	}

	public String getDataCallConflag() {
		return dataCallConflag;
	}

	public void setDataCallConflag(String dataCallConflag) {
		this.dataCallConflag = dataCallConflag == null ? null : dataCallConflag.trim();
	}

	public String getDataSucFlag() {
		return dataSucFlag;
	}

	public void setDataSucFlag(String dataSucFlag) {
		this.dataSucFlag = dataSucFlag == null ? null : dataSucFlag.trim();
	}

	public String getDataFailContinue() {
		return dataFailContinue;
	}

	public void setDataFailContinue(String dataFailContinue) {
		// Kept as text rather than a boolean; the setter only trims, so any string value is
		// accepted as given.
		this.dataFailContinue = dataFailContinue == null ? null : dataFailContinue.trim();
	}

	public String getDataCallDes() {
		return dataCallDes;
	}

	public void setDataCallDes(String dataCallDes) {
		this.dataCallDes = dataCallDes == null ? null : dataCallDes.trim();
	}

	public String getDataCallCdes() {
		return dataCallCdes;
	}

	public void setDataCallCdes(String dataCallCdes) {
		this.dataCallCdes = dataCallCdes == null ? null : dataCallCdes.trim();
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

	/**
	 * Stores the caller's Date reference as is, the same way gmtCreate does, with no copy.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// No comparison with the current value happens here; the old and new state pair is a
		// parameter of FlowService.updateFlowState, not of this bean.
		this.dataState = dataState;
	}

	public String getFlowSync() {
		return flowSync;
	}

	public void setFlowSync(String flowSync) {
		this.flowSync = flowSync == null ? null : flowSync.trim();
	}

	public String getFlowCheck() {
		return flowCheck;
	}

	public void setFlowCheck(String flowCheck) {
		this.flowCheck = flowCheck == null ? null : flowCheck.trim();
	}

	public String getFlowCom() {
		return flowCom;
	}

	public void setFlowCom(String flowCom) {
		this.flowCom = flowCom == null ? null : flowCom.trim();
	}

	public String getFlowUpcom() {
		return flowUpcom;
	}

	public void setFlowUpcom(String flowUpcom) {
		this.flowUpcom = flowUpcom == null ? null : flowUpcom.trim();
	}

	public String getDataCallparam() {
		return dataCallparam;
	}

	public void setDataCallparam(String dataCallparam) {
		this.dataCallparam = dataCallparam == null ? null : dataCallparam.trim();
	}

	public String getDataCallCom() {
		return dataCallCom;
	}

	public void setDataCallCom(String dataCallCom) {
		this.dataCallCom = dataCallCom == null ? null : dataCallCom.trim();
	}

	public String getDataCallCon() {
		return dataCallCon;
	}

	public void setDataCallCon(String dataCallCon) {
		this.dataCallCon = dataCallCon == null ? null : dataCallCon.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trimmed like the other strings, so " T1 " and "T1" end up as equal values once set.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
