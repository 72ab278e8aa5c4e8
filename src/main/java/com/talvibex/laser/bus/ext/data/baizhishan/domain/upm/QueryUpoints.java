/*
 * Holds the filters and paging of one points-list query as five independent fields, with no
 * defaults or checks of its own.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.upm;

import java.io.Serializable;

/**
 * A points-list query as the app sends it (extPoints.queryPoints).
 */
public class QueryUpoints implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String upointsType;
	private String upointsListDirection;
	/**
	 * Integer, not int, so rows and page stay null when the query leaves them out; nothing here
	 * limits them to positive values.
	 */
	private Integer rows;
	private Integer page;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

}
