/*
 * Holds one workflow step as a mutable bean: each field has a getter returning it and a setter
 * storing the argument as given, with no validation, defaults or derived values. Its type, begin,
 * view and submit rules, notification codes and next-step code are raw values, so whatever they
 * mean is applied by the code reading them, not here.
 */
package com.talvibex.laser.service.workflow.model;

import java.util.Date;

/**
 * 流程步骤（wf_node_step）：nodeStepType 0 开始、1 指定审核人、2 角色（getuserApicode 取人）、4 跳转、5 申请人、-1 结束。
 */
public class WfNodeStep {

	private Integer nodeStepId;
	private String nodeStepCode;
	private String nodeStepName;
	/**
	 * nodeStepType is a boxed Integer, so besides the documented values it may be null or any
	 * other number; switching on it or comparing it with an int while it is null throws
	 * NullPointerException.
	 */
	private Integer nodeStepType;
	/**
	 * nodeStepAcode and nodeStepAname are stored separately; setting one does not update the
	 * other.
	 */
	private String nodeStepAcode;
	private String nodeStepAname;
	/**
	 * getuserApicode is only a stored string; this class neither calls anything with it nor ties
	 * it to a particular nodeStepType.
	 */
	private String getuserApicode;
	private String nodeCode;
	private Integer nodeVersion;
	/**
	 * nodeBeginType, nodeBeginRule, nodeViewRule, nodeSubmitType and nodeSubmitRule are plain
	 * strings, so a rule's format is not parsed or checked when it is set.
	 */
	private String nodeBeginType;
	private String nodeBeginRule;
	private String nodeViewRule;
	private String nodeSubmitType;
	private String nodeSubmitRule;
	/**
	 * mnschannelCode and mnstemplateCode sit side by side with no check that both are set
	 * together.
	 */
	private String mnschannelCode;
	private String mnstemplateCode;
	/**
	 * nodeProFlag is a String rather than a boolean, so any value, including null, is accepted as
	 * is.
	 */
	private String nodeProFlag;
	/**
	 * nodeNextCode is stored apart from the links kept in WfNodeSline; this class does not check
	 * it against any step code.
	 */
	private String nodeNextCode;
	/**
	 * dataParam and dataCom are free strings with no format enforced here.
	 */
	private String dataParam;
	private String dataCom;
	private String tenantCode;
	/**
	 * dataState and nodeVersion start null like the other boxed fields, and gmtCreate and
	 * gmtModified hand back the very Date objects that were set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getNodeStepId() {
		return nodeStepId;
	}

	public void setNodeStepId(Integer nodeStepId) {
		this.nodeStepId = nodeStepId;
	}

	public String getNodeStepCode() {
		return nodeStepCode;
	}

	public void setNodeStepCode(String nodeStepCode) {
		this.nodeStepCode = nodeStepCode;
	}

	public String getNodeStepName() {
		return nodeStepName;
	}

	public void setNodeStepName(String nodeStepName) {
		this.nodeStepName = nodeStepName;
	}

	public Integer getNodeStepType() {
		return nodeStepType;
	}

	public void setNodeStepType(Integer nodeStepType) {
		this.nodeStepType = nodeStepType;
	}

	public String getNodeStepAcode() {
		return nodeStepAcode;
	}

	public void setNodeStepAcode(String nodeStepAcode) {
		this.nodeStepAcode = nodeStepAcode;
	}

	public String getNodeStepAname() {
		return nodeStepAname;
	}

	public void setNodeStepAname(String nodeStepAname) {
		this.nodeStepAname = nodeStepAname;
	}

	public String getGetuserApicode() {
		return getuserApicode;
	}

	public void setGetuserApicode(String getuserApicode) {
		this.getuserApicode = getuserApicode;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	public Integer getNodeVersion() {
		return nodeVersion;
	}

	public void setNodeVersion(Integer nodeVersion) {
		this.nodeVersion = nodeVersion;
	}

	public String getNodeBeginType() {
		return nodeBeginType;
	}

	public void setNodeBeginType(String nodeBeginType) {
		this.nodeBeginType = nodeBeginType;
	}

	public String getNodeBeginRule() {
		return nodeBeginRule;
	}

	public void setNodeBeginRule(String nodeBeginRule) {
		this.nodeBeginRule = nodeBeginRule;
	}

	public String getNodeViewRule() {
		return nodeViewRule;
	}

	public void setNodeViewRule(String nodeViewRule) {
		this.nodeViewRule = nodeViewRule;
	}

	public String getNodeSubmitType() {
		return nodeSubmitType;
	}

	public void setNodeSubmitType(String nodeSubmitType) {
		this.nodeSubmitType = nodeSubmitType;
	}

	public String getNodeSubmitRule() {
		return nodeSubmitRule;
	}

	public void setNodeSubmitRule(String nodeSubmitRule) {
		this.nodeSubmitRule = nodeSubmitRule;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public String getMnstemplateCode() {
		return mnstemplateCode;
	}

	public void setMnstemplateCode(String mnstemplateCode) {
		this.mnstemplateCode = mnstemplateCode;
	}

	public String getNodeProFlag() {
		return nodeProFlag;
	}

	public void setNodeProFlag(String nodeProFlag) {
		this.nodeProFlag = nodeProFlag;
	}

	public String getNodeNextCode() {
		return nodeNextCode;
	}

	public void setNodeNextCode(String nodeNextCode) {
		this.nodeNextCode = nodeNextCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
