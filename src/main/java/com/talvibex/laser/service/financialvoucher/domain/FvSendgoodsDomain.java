/*
 * Holds eleven properties as private fields with plain getters and setters, one of them a list of
 * FvSendgoodsGoodsDomain children. The list is kept by reference: the setter stores the caller's
 * list and the getter hands back that same list, so adding to or removing from it changes the
 * bean. Nothing here keeps the children's sendgoodsCode in step with this object's sendgoodsCode.
 * FvSendgoodsReDomain extends it unchanged, and the model FvSendgoods declares the same eleven
 * fields.
 */
package com.talvibex.laser.service.financialvoucher.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsDomain extends BaseDomain {
	private String channelCode;
	private String companyCode;
	private Integer dataState;
	/**
	 * Null until set; callers that loop over it must handle both null and an empty list.
	 */
	private List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memo;
	/**
	 * FvSendgoodsGoodsDomain has a field of the same name; matching the values is left to callers.
	 */
	private String sendgoodsCode;
	private Integer sendgoodsId;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<FvSendgoodsGoodsDomain> getFvSendgoodsGoodsDomainList() {
		return fvSendgoodsGoodsDomainList;
	}

	public void setFvSendgoodsGoodsDomainList(List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList) {
		this.fvSendgoodsGoodsDomainList = fvSendgoodsGoodsDomainList;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
