/*
 * Holds one approval record as a mutable bean: two user code and name pairs, the approval type,
 * time and remark, plus copies of the instance and step settings it belongs to. nodeStepCode,
 * nodeStepName, the begin and submit types, the begin, view and submit rules, the mns codes,
 * nodeProFlag, nodeNextCode, dataParam and dataCom carry the same names and types as in
 * WfNodeStepDomain. Unlike the domain classes it neither extends BaseDomain nor implements
 * Serializable, and every field starts null.
 */
package com.talvibex.laser.service.workflow.model;

import java.util.Date;

/**
 * 审核（wf_approve）：实例在一个步骤上给一个审核人的一条审核；dataBillstate 单据状态，dataState 引擎处理状态（-1 待处理）。
 */
public class WfApprove {

	/**
	 * Boxed, so an unset id reads as null rather than 0.
	 */
	private Integer approveId;
	/**
	 * A String with no uniqueness check in this class.
	 */
	private String approveCode;
	private String userCode;
	private String userName;
	private String userAcode;
	private String userAname;
	/**
	 * Free text; nothing here limits its values.
	 */
	private String approveType;
	/**
	 * approveTime and dataOpdate are separate Dates held by reference; setting one never touches
	 * the other.
	 */
	private Date approveTime;
	private String approveRemark;
	private Date dataOpdate;
	/**
	 * An Integer while approveState below is a String, so the two cannot be compared directly.
	 */
	private Integer dataBillstate;
	private String dataCalltype;
	private String dataCallurl;
	private String opBillcode;
	/**
	 * nodeCode and nodeName sit beside nodeStepCode and nodeStepName; nothing here checks that the
	 * step belongs to that flow.
	 */
	private String nodeCode;
	private String nodeName;
	private String nodeStepCode;
	private String nodeStepName;
	private String instanceCode;
	/**
	 * An Integer, so this read flag can be null or any number; nothing limits it to two values.
	 */
	private Integer approveIsRead;
	/**
	 * A String, unlike instanceState and dataState, which are Integers; compare it with equals,
	 * not ==.
	 */
	private String approveState;
	private Integer instanceState;
	private Integer nodeVersion;
	private String nodeBeginType;
	private String nodeBeginRule;
	/**
	 * nodeBeginRuleFlag and nodeSubmitRuleFlag have no counterpart in WfNodeStepDomain, so copying
	 * a step's fields by name leaves them null.
	 */
	private String nodeBeginRuleFlag;
	private String nodeViewRule;
	private String nodeSubmitType;
	private String nodeSubmitRule;
	private String nodeSubmitRuleFlag;
	private String mnschannelCode;
	private String mnstemplateCode;
	private String nodeProFlag;
	/**
	 * Also absent from WfNodeStepDomain, so a name-based copy from a step leaves it null.
	 */
	private String nodeUpStepCode;
	private String nodeNextCode;
	private String dataParam;
	private String dataCom;
	/**
	 * Not in WfNodeStepDomain either; it shares its name and type with nodeSlineCode in
	 * WfNodeSlineDomain.
	 */
	private String nodeSlineCode;
	/**
	 * instanceOthercode is kept here, but WfInstanceDomain's instanceOthercode2 and
	 * instanceOthertype have no field in this class.
	 */
	private String instanceOthercode;
	private String opRemark;
	/**
	 * A second bill code beside opBillcode; the two are set and read independently.
	 */
	private String opBillcode2;
	private String tenantCode;
	/**
	 * Starts as null, not -1, so a freshly built record reads as null until a value is set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getApproveId() {
		return approveId;
	}

	public void setApproveId(Integer approveId) {
		this.approveId = approveId;
	}

	public String getApproveCode() {
		return approveCode;
	}

	public void setApproveCode(String approveCode) {
		this.approveCode = approveCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAcode() {
		return userAcode;
	}

	public void setUserAcode(String userAcode) {
		this.userAcode = userAcode;
	}

	public String getUserAname() {
		return userAname;
	}

	public void setUserAname(String userAname) {
		this.userAname = userAname;
	}

	public String getApproveType() {
		return approveType;
	}

	public void setApproveType(String approveType) {
		this.approveType = approveType;
	}

	public Date getApproveTime() {
		return approveTime;
	}

	/**
	 * Keeps the caller's Date object, so later changes made through that reference appear here.
	 */
	public void setApproveTime(Date approveTime) {
		this.approveTime = approveTime;
	}

	public String getApproveRemark() {
		return approveRemark;
	}

	public void setApproveRemark(String approveRemark) {
		this.approveRemark = approveRemark;
	}

	public Date getDataOpdate() {
		return dataOpdate;
	}

	public void setDataOpdate(Date dataOpdate) {
		this.dataOpdate = dataOpdate;
	}

	public Integer getDataBillstate() {
		return dataBillstate;
	}

	public void setDataBillstate(Integer dataBillstate) {
		this.dataBillstate = dataBillstate;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getOpBillcode() {
		return opBillcode;
	}

	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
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

	public String getInstanceCode() {
		return instanceCode;
	}

	public void setInstanceCode(String instanceCode) {
		this.instanceCode = instanceCode;
	}

	public Integer getApproveIsRead() {
		return approveIsRead;
	}

	/**
	 * Stores the Integer as given, so null, 0, 1 or any other number is kept.
	 */
	public void setApproveIsRead(Integer approveIsRead) {
		this.approveIsRead = approveIsRead;
	}

	public String getApproveState() {
		return approveState;
	}

	public void setApproveState(String approveState) {
		this.approveState = approveState;
	}

	public Integer getInstanceState() {
		return instanceState;
	}

	public void setInstanceState(Integer instanceState) {
		this.instanceState = instanceState;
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

	public String getNodeBeginRuleFlag() {
		return nodeBeginRuleFlag;
	}

	public void setNodeBeginRuleFlag(String nodeBeginRuleFlag) {
		this.nodeBeginRuleFlag = nodeBeginRuleFlag;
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

	public String getNodeSubmitRuleFlag() {
		return nodeSubmitRuleFlag;
	}

	public void setNodeSubmitRuleFlag(String nodeSubmitRuleFlag) {
		this.nodeSubmitRuleFlag = nodeSubmitRuleFlag;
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

	public String getNodeUpStepCode() {
		return nodeUpStepCode;
	}

	public void setNodeUpStepCode(String nodeUpStepCode) {
		this.nodeUpStepCode = nodeUpStepCode;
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

	public String getNodeSlineCode() {
		return nodeSlineCode;
	}

	public void setNodeSlineCode(String nodeSlineCode) {
		this.nodeSlineCode = nodeSlineCode;
	}

	public String getInstanceOthercode() {
		return instanceOthercode;
	}

	public void setInstanceOthercode(String instanceOthercode) {
		this.instanceOthercode = instanceOthercode;
	}

	public String getOpRemark() {
		return opRemark;
	}

	public void setOpRemark(String opRemark) {
		this.opRemark = opRemark;
	}

	public String getOpBillcode2() {
		return opBillcode2;
	}

	public void setOpBillcode2(String opBillcode2) {
		this.opBillcode2 = opBillcode2;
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

	/**
	 * Like every setter here, this stores the value unchecked, and null is allowed for every
	 * field.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
