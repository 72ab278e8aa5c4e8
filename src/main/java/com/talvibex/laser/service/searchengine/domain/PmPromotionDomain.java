/*
 * Carries one promotion as a plain bean: code, name, type, pbCode and pbName, begin and end times,
 * a range type, the channel, member and tenant codes, and two lists. Its scalar fields include
 * every field of PmPromotionInDomain; the extra parts are rangeType, memberCcode, the typed range
 * lines and the discount lines. No accessor checks, converts or defaults a value, so any field may
 * be null.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A promotion as the promotion service sends it when it starts, is ordered or ends.
 */
public class PmPromotionDomain extends BaseDomain implements Serializable {

	/**
	 * Stays 1 while fields are added, so promotions serialized before the change still load; a
	 * different value makes those earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String promotionCode;
	private String promotionName;
	private String promotionInType;
	private String pbCode;
	private String pbName;
	/**
	 * Dates are stored by reference: the setter keeps the caller's Date object, so later changes
	 * to that object also change this promotion's time.
	 */
	private Date promotionBegintime;
	private Date promotionEndtime;
	private Integer rangeType; // 0 all, 1 ... see SearchengineConstants.RANGE_TYPE_*
	private String channelCode;
	private String memberCode;
	private String memberCcode;
	private String tenantCode;
	/**
	 * Each entry is a PmPromotionRangelistDomain for one covered item and its discount amount; the
	 * list is kept as passed, not copied.
	 */
	private List<PmPromotionRangelistDomain> pmPromotionRangeList;
	/**
	 * Discount lines stay untyped key-value maps, so nothing here checks their keys or value
	 * types.
	 */
	private List<Map<String, Object>> pmPromotionDiscountList;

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

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}

	public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}

	public List<Map<String, Object>> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<Map<String, Object>> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

}
