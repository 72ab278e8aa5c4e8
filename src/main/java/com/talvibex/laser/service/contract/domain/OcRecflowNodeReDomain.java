package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowNodeReDomain extends OcRecflowNodeDomain {
	private List<OcRecflowNodeReDomain> children;
	private String recflowNodeCallcon;
	private String recflowNodeCallparam;
	private String recflowNodeCondition;
	private String recflowNodeIndex;
	private String recflowNodeName;
	private String recflowNodeNextcode;
	private String recflowNodeScallcon;
	private String recflowNodeScallparam;
	private String recflowNodeStart;
	private String recflowPserviceCode;

	public List<OcRecflowNodeReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<OcRecflowNodeReDomain> children) {
		this.children = children;
	}

	public String getRecflowNodeCallcon() {
		return recflowNodeCallcon;
	}

	public void setRecflowNodeCallcon(String recflowNodeCallcon) {
		this.recflowNodeCallcon = recflowNodeCallcon;
	}

	public String getRecflowNodeCallparam() {
		return recflowNodeCallparam;
	}

	public void setRecflowNodeCallparam(String recflowNodeCallparam) {
		this.recflowNodeCallparam = recflowNodeCallparam;
	}

	public String getRecflowNodeCondition() {
		return recflowNodeCondition;
	}

	public void setRecflowNodeCondition(String recflowNodeCondition) {
		this.recflowNodeCondition = recflowNodeCondition;
	}

	public String getRecflowNodeIndex() {
		return recflowNodeIndex;
	}

	public void setRecflowNodeIndex(String recflowNodeIndex) {
		this.recflowNodeIndex = recflowNodeIndex;
	}

	public String getRecflowNodeName() {
		return recflowNodeName;
	}

	public void setRecflowNodeName(String recflowNodeName) {
		this.recflowNodeName = recflowNodeName;
	}

	public String getRecflowNodeNextcode() {
		return recflowNodeNextcode;
	}

	public void setRecflowNodeNextcode(String recflowNodeNextcode) {
		this.recflowNodeNextcode = recflowNodeNextcode;
	}

	public String getRecflowNodeScallcon() {
		return recflowNodeScallcon;
	}

	public void setRecflowNodeScallcon(String recflowNodeScallcon) {
		this.recflowNodeScallcon = recflowNodeScallcon;
	}

	public String getRecflowNodeScallparam() {
		return recflowNodeScallparam;
	}

	public void setRecflowNodeScallparam(String recflowNodeScallparam) {
		this.recflowNodeScallparam = recflowNodeScallparam;
	}

	public String getRecflowNodeStart() {
		return recflowNodeStart;
	}

	public void setRecflowNodeStart(String recflowNodeStart) {
		this.recflowNodeStart = recflowNodeStart;
	}

	public String getRecflowPserviceCode() {
		return recflowPserviceCode;
	}

	public void setRecflowPserviceCode(String recflowPserviceCode) {
		this.recflowPserviceCode = recflowPserviceCode;
	}
}
