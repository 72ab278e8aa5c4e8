/*
 * A plain bean with only getters and setters. PtradeRepository passes it whole, serialized as JSON
 * under the key ptradeBean, to the participant commit and send calls.
 */
package com.talvibex.laser.html.facade.pte.bean;

import com.talvibex.laser.html.facade.pte.domain.PtePtradeParticipantDomain;

import java.util.List;

/**
 * A trade's participants as the payment pages send them to the pay trade engine
 * (pte.ptradeBase.*, in the shape of its PtradeBean), with the payer's WeChat openId.
 */
public class PtradeBean {

	/**
	 * This is the trade's sequence number, the same value PtradeRepository's state checks and
	 * form-cache call take with tenantCode.
	 */
	private String ptradeSeqno;
	private String tenantCode;
	private String partnerCode;
	private String fchannelMode;
	/**
	 * A payment-mode string such as FchannelPModeCodeEnum.JSAPI.getCode(), which gives "JSAPI".
	 */
	private String fchannelPmodeCode;
	private String extension;
	private String orderShowurl;
	/**
	 * Each element is the page-side participant, which adds id, imgPath and memo to the engine's
	 * participant fields. A null list is sent as null.
	 */
	private List<PtePtradeParticipantDomain> partList;
	private String openId;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}

	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
