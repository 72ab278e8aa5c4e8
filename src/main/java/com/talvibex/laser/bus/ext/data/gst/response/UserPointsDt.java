/*
 * Holds one entry of a member's points flow: the member id, the entry type, the amount, the time
 * and a remark.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One entry of a member's points flow in the toll-road app.
 */
public class UserPointsDt implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String pointsType;
	/**
	 * BigDecimal keeps the amount exact, and no sign or range is enforced here.
	 */
	private BigDecimal points;
	/**
	 * Kept as raw text, so no date parsing or time zone is applied, and sorting on it goes by
	 * characters.
	 */
	private String createTime;
	private String remark;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPointsType() {
		return pointsType;
	}

	public void setPointsType(String pointsType) {
		this.pointsType = pointsType;
	}

	public BigDecimal getPoints() {
		return points;
	}

	public void setPoints(BigDecimal points) {
		this.points = points;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
