/*
 * Holds one price found for a tracked goods row as a plain serializable bean. It carries the
 * platform, the goods codes, the page address, the two prices and the review count. Each field is
 * set and read through its own accessor pair with no checks, so any field may be null.
 */
package com.talvibex.laser.service.cdl.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One price found for a tracked goods row.
 */
public class QstPriceTrackingResult implements Serializable {

	/**
	 * Fixed at 1 so serialized results stay readable when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String platform;
	private String fpcCode;
	private String rpcCode;
	private String url;
	/**
	 * The BigDecimal prices keep exact decimal digits, so 19.90 stays 19.90 rather than a nearby
	 * binary fraction, and they compare to the cent.
	 */
	private BigDecimal rsp;
	private BigDecimal discountPrice;
	/**
	 * Boxed Integer, so a missing review count is null, distinct from a real 0.
	 */
	private Integer numberOfReviews;
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public String getRpcCode() {
		return rpcCode;
	}

	public void setRpcCode(String rpcCode) {
		this.rpcCode = rpcCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BigDecimal getRsp() {
		return rsp;
	}

	public void setRsp(BigDecimal rsp) {
		this.rsp = rsp;
	}

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public Integer getNumberOfReviews() {
		return numberOfReviews;
	}

	public void setNumberOfReviews(Integer numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
