/*
 * Holds ten properties for an infuencerGoods record on top of BaseDomain: codes, a boxed id, a
 * dataState, a tenant code, a memo and two timestamps. Every getter returns the stored reference,
 * and every setter stores its argument without checks. InfInfuencerGoodsReDomain extends it
 * unchanged.
 */
package com.talvibex.laser.service.infuencer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class InfInfuencerGoodsDomain extends BaseDomain {
	private String channelCode;
	/**
	 * This is null until set, like infuencerGoodsId, so it must not be unboxed before it has a
	 * value.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are mutable Dates kept by reference, with no copy on the way in or out.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String infuencerGoodsCode;
	/**
	 * infuencerGoodsEcode and infuencerGoodsEcode1 are stored independently, and neither is
	 * derived from the other.
	 */
	private String infuencerGoodsEcode;
	private String infuencerGoodsEcode1;
	private Integer infuencerGoodsId;
	private String tenantCode;
	private String memo;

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

	public String getInfuencerGoodsCode() {
		return infuencerGoodsCode;
	}

	public void setInfuencerGoodsCode(String infuencerGoodsCode) {
		this.infuencerGoodsCode = infuencerGoodsCode;
	}

	public String getInfuencerGoodsEcode() {
		return infuencerGoodsEcode;
	}

	public void setInfuencerGoodsEcode(String infuencerGoodsEcode) {
		this.infuencerGoodsEcode = infuencerGoodsEcode;
	}

	public String getInfuencerGoodsEcode1() {
		return infuencerGoodsEcode1;
	}

	public void setInfuencerGoodsEcode1(String infuencerGoodsEcode1) {
		this.infuencerGoodsEcode1 = infuencerGoodsEcode1;
	}

	public Integer getInfuencerGoodsId() {
		return infuencerGoodsId;
	}

	/**
	 * Any Integer is accepted, including null, and nothing here keeps ids unique.
	 */
	public void setInfuencerGoodsId(Integer infuencerGoodsId) {
		this.infuencerGoodsId = infuencerGoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
