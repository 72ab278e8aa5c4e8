/*
 * Plain bean of scalar promotion fields: code, name, type, pbCode and pbName, begin and end times,
 * and the channel, member and tenant codes. Unlike PmPromotionDomain it has no range type, no
 * memberCcode and no range or discount lists.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * The promotion fields kept in a goods/sku document (its pmPromotionDomainList).
 */
public class PmPromotionInDomain extends BaseDomain implements Serializable {

	/**
	 * Stays 1 while fields change, so older serialized forms still load; a different value makes
	 * them fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is an object type, so any may be null, and no accessor fills in a default.
	 */
	private String promotionCode;
	private String promotionName;
	private String promotionInType;
	private String pbCode;
	private String pbName;
	/**
	 * Both times keep the caller's Date object itself; no copy is made, so changing that object
	 * later changes this entry.
	 */
	private Date promotionBegintime;
	private Date promotionEndtime;
	private String channelCode;
	private String memberCode;
	private String tenantCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
