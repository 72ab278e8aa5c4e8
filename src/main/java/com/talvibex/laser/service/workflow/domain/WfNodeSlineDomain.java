/*
 * Holds one line of a flow for saving or changing it: its own id, code and name, the two step
 * codes nodeFstepCode and nodeTstepCode, a condition and a state, plus the flow code and version
 * it belongs to. Values are stored as given with no checks, and every instance field starts null.
 */
package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 流程连线的保存/修改参数。
 */
public class WfNodeSlineDomain extends BaseDomain implements Serializable {

	/**
	 * Held fixed so serialized copies stay readable after recompiling this class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer nodeSlineId;
	private String nodeSlineCode;
	private String nodeSlineName;
	/**
	 * Plain strings; nothing here checks that either matches the nodeStepCode of a step in the
	 * same flow.
	 */
	private String nodeFstepCode;
	private String nodeTstepCode;
	/**
	 * Stored as opaque text; this class neither parses nor evaluates it.
	 */
	private String slineCondition;
	/**
	 * An Integer, unlike the code fields, and null when unset.
	 */
	private Integer slineState;
	/**
	 * Same names and types as nodeCode and nodeVersion in WfNodeDomain, so each line can name its
	 * flow on its own.
	 */
	private String nodeCode;
	private Integer nodeVersion;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getNodeSlineId() {
		return nodeSlineId;
	}

	public void setNodeSlineId(Integer nodeSlineId) {
		this.nodeSlineId = nodeSlineId;
	}

	public String getNodeSlineCode() {
		return nodeSlineCode;
	}

	public void setNodeSlineCode(String nodeSlineCode) {
		this.nodeSlineCode = nodeSlineCode;
	}

	public String getNodeSlineName() {
		return nodeSlineName;
	}

	public void setNodeSlineName(String nodeSlineName) {
		this.nodeSlineName = nodeSlineName;
	}

	public String getNodeFstepCode() {
		return nodeFstepCode;
	}

	public void setNodeFstepCode(String nodeFstepCode) {
		this.nodeFstepCode = nodeFstepCode;
	}

	public String getNodeTstepCode() {
		return nodeTstepCode;
	}

	public void setNodeTstepCode(String nodeTstepCode) {
		this.nodeTstepCode = nodeTstepCode;
	}

	public String getSlineCondition() {
		return slineCondition;
	}

	public void setSlineCondition(String slineCondition) {
		this.slineCondition = slineCondition;
	}

	public Integer getSlineState() {
		return slineState;
	}

	public void setSlineState(Integer slineState) {
		this.slineState = slineState;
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
