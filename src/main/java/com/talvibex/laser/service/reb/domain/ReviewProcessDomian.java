/*
 * Holds one review entry as plain properties; unlike most beans here it extends nothing, so each
 * accessor only stores or returns its own field.
 */
package com.talvibex.laser.service.reb.domain;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class ReviewProcessDomian {
	/**
	 * commonCode is stored apart from reviewCode; no setter fills one from the other.
	 */
	private String commonCode;
	private String createName;
	/**
	 * The Date passed in is kept by reference and the getter hands back that same object, so later
	 * changes to it show up here.
	 */
	private Date gmtCreate;
	private String reviewCode;
	/**
	 * reviewId and reviewState are Integer, so an unset value reads as null, not zero.
	 */
	private Integer reviewId;
	private String reviewName;
	private String reviewRemark;
	private Integer reviewState;

	public String getCommonCode() {
		return commonCode;
	}

	public void setCommonCode(String commonCode) {
		this.commonCode = commonCode;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getReviewCode() {
		return reviewCode;
	}

	public void setReviewCode(String reviewCode) {
		this.reviewCode = reviewCode;
	}

	public Integer getReviewId() {
		return reviewId;
	}

	public void setReviewId(Integer reviewId) {
		this.reviewId = reviewId;
	}

	public String getReviewName() {
		return reviewName;
	}

	public void setReviewName(String reviewName) {
		this.reviewName = reviewName;
	}

	public String getReviewRemark() {
		return reviewRemark;
	}

	public void setReviewRemark(String reviewRemark) {
		this.reviewRemark = reviewRemark;
	}

	public Integer getReviewState() {
		return reviewState;
	}

	public void setReviewState(Integer reviewState) {
		this.reviewState = reviewState;
	}
}
