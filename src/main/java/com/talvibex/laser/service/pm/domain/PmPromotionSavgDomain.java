/*
 * Carries one record linked to a range-list row through pprlCode and to a promotion through
 * promotionCode. PmPromotionRangelistDomain holds a list of these records in its
 * pmPromotionSavgDomainList. Besides those keys, the record stores a channel, a member, tenant and
 * app codes, a data state and two audit dates. Each accessor only reads or writes its own field,
 * so there is no call order to keep. PmPromotionSavgReDomain inherits all of this unchanged.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionSavgDomain extends BaseDomain {
	private String appmanageIcode;
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	/**
	 * Nothing in this class checks that this value matches the pprlCode of the range-list row
	 * whose list contains this record, so code that builds the list has to keep the two equal.
	 */
	private String pprlCode;
	private String promotionCode;
	private String promotionSavgCode;
	/**
	 * This is a nullable Integer, so an id that was never set stays null, and unboxing it into an
	 * int throws NullPointerException.
	 */
	private Integer promotionSavgId;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPprlCode() {
		return pprlCode;
	}

	public void setPprlCode(String pprlCode) {
		this.pprlCode = pprlCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionSavgCode() {
		return promotionSavgCode;
	}

	public void setPromotionSavgCode(String promotionSavgCode) {
		this.promotionSavgCode = promotionSavgCode;
	}

	public Integer getPromotionSavgId() {
		return promotionSavgId;
	}

	public void setPromotionSavgId(Integer promotionSavgId) {
		this.promotionSavgId = promotionSavgId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
