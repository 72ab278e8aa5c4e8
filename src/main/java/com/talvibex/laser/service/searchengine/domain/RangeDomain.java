/*
 * Holds one range condition as three strings: the field name and the start and end bounds.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * A range condition on one field.
 */
public class RangeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rangeField;
	/**
	 * Bounds are kept as text with no parsing or order check, so start may exceed end and either
	 * may be null.
	 */
	private String rangeStart;
	private String rangeEnd;

	public String getRangeField() {
		return rangeField;
	}

	public void setRangeField(String rangeField) {
		this.rangeField = rangeField;
	}

	public String getRangeStart() {
		return rangeStart;
	}

	public void setRangeStart(String rangeStart) {
		this.rangeStart = rangeStart;
	}

	public String getRangeEnd() {
		return rangeEnd;
	}

	public void setRangeEnd(String rangeEnd) {
		this.rangeEnd = rangeEnd;
	}

}
