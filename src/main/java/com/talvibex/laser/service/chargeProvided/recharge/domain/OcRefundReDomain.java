package com.talvibex.laser.service.chargeProvided.recharge.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A OcRefund as the service answers it.
 */
public class OcRefundReDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String memberBcode;
	private List<OcRefundSettlDomain> ocRefundSettlDomainList;
	private String refundCode;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	public void setOcRefundSettlDomainList(List<OcRefundSettlDomain> ocRefundSettlDomainList) {
		this.ocRefundSettlDomainList = ocRefundSettlDomainList;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
