/*
 * Carries the values for saving one workflow instance as a mutable bean: the instance's identity
 * and state, the flow code, name and version it runs against, the acting user, the bill data and
 * three groups of call settings. It does no checking or conversion of its own; every instance
 * field starts null and each setter stores exactly what it is given. The node code, name and
 * version, the user code and name, instanceCode, instanceState, instanceOthercode, opRemark,
 * dataCalltype and dataCallurl share their names and types with fields of WfApprove.
 */
package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 流程实例的保存参数（dataSource 为单据数据 JSON）。
 */
public class WfInstanceDomain extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable after recompiling; change it only when a field
	 * change makes old copies incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id reads as null rather than 0.
	 */
	private Integer instanceId;
	private String instanceCode;
	/**
	 * Dates in this class are mutable objects held by reference, so a caller that changes one
	 * after setting it changes this bean too.
	 */
	private Date instanceDate;
	/**
	 * Any Integer is accepted; no range of states is enforced here.
	 */
	private Integer instanceState;
	private String instanceOthercode;
	private String instanceOthercode2;
	private String instanceOthertype;
	private String nodeCode;
	private String nodeName;
	/**
	 * Together with nodeCode this names one version of a flow; both are free values and nothing
	 * here ties them to a saved WfNodeDomain.
	 */
	private Integer nodeVersion;
	private String userCode;
	private String userName;
	/**
	 * Kept as raw text; nothing in this class parses it or checks that it really is JSON.
	 */
	private String dataSource;
	/**
	 * First of three call groups, made of type, url, param and flag.
	 */
	private String dataCalltype;
	private String dataCallurl;
	private String dataParam;
	private String dataFlag;
	/**
	 * The dataF group mirrors the first group field for field, flag included.
	 */
	private String dataFcalltype;
	private String dataFcallurl;
	private String dataFparam;
	private String dataFflag;
	/**
	 * The dataV group has type, url and param but no flag field.
	 */
	private String dataVcalltype;
	private String dataVcallurl;
	private String dataVparam;
	private String opRemark;
	private String tenantCode;
	/**
	 * An Integer set independently of instanceState; the two need not agree.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

	public String getInstanceCode() {
		return instanceCode;
	}

	public void setInstanceCode(String instanceCode) {
		this.instanceCode = instanceCode;
	}

	public Date getInstanceDate() {
		return instanceDate;
	}

	/**
	 * Stores the given Date itself, not a copy.
	 */
	public void setInstanceDate(Date instanceDate) {
		this.instanceDate = instanceDate;
	}

	public Integer getInstanceState() {
		return instanceState;
	}

	public void setInstanceState(Integer instanceState) {
		this.instanceState = instanceState;
	}

	public String getInstanceOthercode() {
		return instanceOthercode;
	}

	public void setInstanceOthercode(String instanceOthercode) {
		this.instanceOthercode = instanceOthercode;
	}

	public String getInstanceOthercode2() {
		return instanceOthercode2;
	}

	public void setInstanceOthercode2(String instanceOthercode2) {
		this.instanceOthercode2 = instanceOthercode2;
	}

	public String getInstanceOthertype() {
		return instanceOthertype;
	}

	public void setInstanceOthertype(String instanceOthertype) {
		this.instanceOthertype = instanceOthertype;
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

	public Integer getNodeVersion() {
		return nodeVersion;
	}

	public void setNodeVersion(Integer nodeVersion) {
		this.nodeVersion = nodeVersion;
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

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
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

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataFcalltype() {
		return dataFcalltype;
	}

	public void setDataFcalltype(String dataFcalltype) {
		this.dataFcalltype = dataFcalltype;
	}

	public String getDataFcallurl() {
		return dataFcallurl;
	}

	public void setDataFcallurl(String dataFcallurl) {
		this.dataFcallurl = dataFcallurl;
	}

	public String getDataFparam() {
		return dataFparam;
	}

	public void setDataFparam(String dataFparam) {
		this.dataFparam = dataFparam;
	}

	public String getDataFflag() {
		return dataFflag;
	}

	public void setDataFflag(String dataFflag) {
		this.dataFflag = dataFflag;
	}

	public String getDataVcalltype() {
		return dataVcalltype;
	}

	public void setDataVcalltype(String dataVcalltype) {
		this.dataVcalltype = dataVcalltype;
	}

	public String getDataVcallurl() {
		return dataVcallurl;
	}

	public void setDataVcallurl(String dataVcallurl) {
		this.dataVcallurl = dataVcallurl;
	}

	public String getDataVparam() {
		return dataVparam;
	}

	public void setDataVparam(String dataVparam) {
		this.dataVparam = dataVparam;
	}

	public String getOpRemark() {
		return opRemark;
	}

	public void setOpRemark(String opRemark) {
		this.opRemark = opRemark;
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

	/**
	 * Like every setter here, this stores the reference without copying or validating it.
	 */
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
