package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowReDomain extends OcRecflowDomain {
	private String channelCode;
	private String dicPaypdCode;
	private String memo;
	private List<OcRecflowNodeReDomain> nodeReList;
	private String proappCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<OcRecflowNodeReDomain> getNodeReList() {
		return nodeReList;
	}

	public void setNodeReList(List<OcRecflowNodeReDomain> nodeReList) {
		this.nodeReList = nodeReList;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
}
