/*
 * Holds one record's values as private fields with getter and setter pairs: almost all String,
 * plus an Integer id, an Integer state and two Dates. No method builds, checks or links the path
 * and URL strings; each is stored exactly as given.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_ranking; properties are its columns.
 */
public class RsRanking {

	/**
	 * The Integer id is null on a new instance. Because equals is not overridden, two RsRanking
	 * objects are equal only if they are the same instance, so matching ids do not make them
	 * equal.
	 */
	private Integer rankingId;

	private String rankingCode;

	private String rankingName;

	/**
	 * params is a single String, so any structure inside it is for callers to encode and decode.
	 */
	private String params;

	/**
	 * pagePath, shortLink, urlScheme, urlLink and qrCodeUrl are unvalidated text; an empty string
	 * and null are both accepted and stay distinct.
	 */
	private String pagePath;

	private String shortLink;

	private String urlScheme;

	private String urlLink;

	private String qrCodeUrl;

	private String tenantCode;

	/**
	 * channelCode and channelName are set separately, so nothing keeps the name matching the code.
	 */
	private String channelCode;

	private String channelName;

	private String goodsClass;

	/**
	 * ext1 through ext6 are general String fields whose meaning this class does not fix; whatever
	 * a caller stores is returned unchanged.
	 */
	private String ext1;

	private String ext2;

	private String ext3;

	private String ext4;

	private String ext5;

	private String ext6;

	/**
	 * Boxed Integer, so an unset dataState is null. Comparing it with an int literal using ==
	 * unboxes it and throws NullPointerException when it is null.
	 */
	private Integer dataState;

	/**
	 * Both Dates are returned by reference, so changing a returned Date changes this record's
	 * stored value.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getRankingId() {
		return rankingId;
	}

	public void setRankingId(Integer rankingId) {
		this.rankingId = rankingId;
	}

	public String getRankingCode() {
		return rankingCode;
	}

	public void setRankingCode(String rankingCode) {
		this.rankingCode = rankingCode;
	}

	public String getRankingName() {
		return rankingName;
	}

	public void setRankingName(String rankingName) {
		this.rankingName = rankingName;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getPagePath() {
		return pagePath;
	}

	public void setPagePath(String pagePath) {
		this.pagePath = pagePath;
	}

	public String getShortLink() {
		return shortLink;
	}

	public void setShortLink(String shortLink) {
		this.shortLink = shortLink;
	}

	public String getUrlScheme() {
		return urlScheme;
	}

	public void setUrlScheme(String urlScheme) {
		this.urlScheme = urlScheme;
	}

	public String getUrlLink() {
		return urlLink;
	}

	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public String getExt6() {
		return ext6;
	}

	public void setExt6(String ext6) {
		this.ext6 = ext6;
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
}
