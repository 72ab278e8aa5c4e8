/*
 * Holds one node record as mutable properties, each set and read back unchanged with no validation
 * or copying. Nearly all values are Strings, including cflowNodeIndex, cflowNodeNextcode and
 * cflowNodeParentcode. Any link between nodes is therefore only a matching string, which these
 * methods never check. Only cflowNodeId and dataState are Integers, and every field starts null.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgCflowNodeDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so that previously written node objects still deserialize after compatible field
	 * additions. The SgCflowNodeReDomain subclass declares its own value but inherits these
	 * fields, so its streams depend on this one too.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A plain String; nothing here checks it against the cflowCode of a flow record.
	 */
	private String cflowCode;
	private String cflowNodeAsyn;
	private String cflowNodeCallcon;
	private String cflowNodeCallparam;
	private String cflowNodeCode;
	private String cflowNodeCondition;
	private Integer cflowNodeId;
	/**
	 * Stored as a String, so ordering nodes by it with String comparison is lexical: "10" sorts
	 * before "9". Comparing as numbers needs parsing first, which throws NumberFormatException on
	 * non-numeric text.
	 */
	private String cflowNodeIndex;
	private String cflowNodeName;
	/**
	 * The next and parent codes are free strings. A value naming a node that does not exist, or
	 * naming the node itself, is stored without complaint.
	 */
	private String cflowNodeNextcode;
	private String cflowNodeParentcode;
	private String cflowNodeScallcon;
	private String cflowNodeScallparam;
	private String cflowNodeStart;
	/**
	 * Has the same name and type as cflowPserviceCode in SgCflowPserviceDomain and
	 * SgCflowPprocessDomain; nothing here keeps those values in step.
	 */
	private String cflowPserviceCode;
	/**
	 * An Integer, so it may be null; unbox it only after a null check.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getCflowCode() {
		return cflowCode;
	}

	public void setCflowCode(String cflowCode) {
		this.cflowCode = cflowCode;
	}

	public String getCflowNodeAsyn() {
		return cflowNodeAsyn;
	}

	public void setCflowNodeAsyn(String cflowNodeAsyn) {
		this.cflowNodeAsyn = cflowNodeAsyn;
	}

	public String getCflowNodeCallcon() {
		return cflowNodeCallcon;
	}

	public void setCflowNodeCallcon(String cflowNodeCallcon) {
		this.cflowNodeCallcon = cflowNodeCallcon;
	}

	public String getCflowNodeCallparam() {
		return cflowNodeCallparam;
	}

	public void setCflowNodeCallparam(String cflowNodeCallparam) {
		this.cflowNodeCallparam = cflowNodeCallparam;
	}

	public String getCflowNodeCode() {
		return cflowNodeCode;
	}

	public void setCflowNodeCode(String cflowNodeCode) {
		this.cflowNodeCode = cflowNodeCode;
	}

	public String getCflowNodeCondition() {
		return cflowNodeCondition;
	}

	public void setCflowNodeCondition(String cflowNodeCondition) {
		this.cflowNodeCondition = cflowNodeCondition;
	}

	public Integer getCflowNodeId() {
		return cflowNodeId;
	}

	public void setCflowNodeId(Integer cflowNodeId) {
		this.cflowNodeId = cflowNodeId;
	}

	public String getCflowNodeIndex() {
		return cflowNodeIndex;
	}

	public void setCflowNodeIndex(String cflowNodeIndex) {
		this.cflowNodeIndex = cflowNodeIndex;
	}

	public String getCflowNodeName() {
		return cflowNodeName;
	}

	public void setCflowNodeName(String cflowNodeName) {
		this.cflowNodeName = cflowNodeName;
	}

	public String getCflowNodeNextcode() {
		return cflowNodeNextcode;
	}

	public void setCflowNodeNextcode(String cflowNodeNextcode) {
		this.cflowNodeNextcode = cflowNodeNextcode;
	}

	public String getCflowNodeParentcode() {
		return cflowNodeParentcode;
	}

	public void setCflowNodeParentcode(String cflowNodeParentcode) {
		this.cflowNodeParentcode = cflowNodeParentcode;
	}

	public String getCflowNodeScallcon() {
		return cflowNodeScallcon;
	}

	public void setCflowNodeScallcon(String cflowNodeScallcon) {
		this.cflowNodeScallcon = cflowNodeScallcon;
	}

	public String getCflowNodeScallparam() {
		return cflowNodeScallparam;
	}

	public void setCflowNodeScallparam(String cflowNodeScallparam) {
		this.cflowNodeScallparam = cflowNodeScallparam;
	}

	public String getCflowNodeStart() {
		return cflowNodeStart;
	}

	public void setCflowNodeStart(String cflowNodeStart) {
		this.cflowNodeStart = cflowNodeStart;
	}

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changes made through the result show up in
	 * this node.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
