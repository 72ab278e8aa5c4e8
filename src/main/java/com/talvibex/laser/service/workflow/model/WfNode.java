/*
 * Holds a workflow definition as a mutable bean: each field has a getter returning it and a setter
 * storing the argument as given, with no validation, defaults, equals or hashCode.
 */
package com.talvibex.laser.service.workflow.model;

import java.util.Date;

/**
 * 流程（wf_node）：审核流程主表，步骤 wf_node_step 与连线 wf_node_sline 按 nodeCode 挂在其下。
 */
public class WfNode {

	private Integer nodeId;
	/**
	 * nodeCode with nodeVersion is the pair also carried by WfNodeStep, WfNodeSline and
	 * WfInstance; the class itself links nothing by them.
	 */
	private String nodeCode;
	/**
	 * nodePcode is another free code string; nothing here requires it to be set or to differ from
	 * nodeCode.
	 */
	private String nodePcode;
	private String nodeTitle;
	/**
	 * nodeVersion and dataState are boxed Integers that start null, so unboxing either before it
	 * is set throws NullPointerException.
	 */
	private Integer nodeVersion;
	private String nodeMocode;
	private String nodeMoname;
	private String nodeRemark;
	private String tenantCode;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified pass the caller's Date objects through without copying, so
	 * changing one outside also changes this node's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getNodeId() {
		return nodeId;
	}

	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	public String getNodePcode() {
		return nodePcode;
	}

	public void setNodePcode(String nodePcode) {
		this.nodePcode = nodePcode;
	}

	public String getNodeTitle() {
		return nodeTitle;
	}

	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}

	public Integer getNodeVersion() {
		return nodeVersion;
	}

	public void setNodeVersion(Integer nodeVersion) {
		this.nodeVersion = nodeVersion;
	}

	public String getNodeMocode() {
		return nodeMocode;
	}

	public void setNodeMocode(String nodeMocode) {
		this.nodeMocode = nodeMocode;
	}

	public String getNodeMoname() {
		return nodeMoname;
	}

	public void setNodeMoname(String nodeMoname) {
		this.nodeMoname = nodeMoname;
	}

	public String getNodeRemark() {
		return nodeRemark;
	}

	public void setNodeRemark(String nodeRemark) {
		this.nodeRemark = nodeRemark;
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
