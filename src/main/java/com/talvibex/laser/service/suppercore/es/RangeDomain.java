/*
 * Carries one range condition of a search as three strings: the field and its start and end
 * bounds. Nothing is parsed or compared here, so a non-numeric bound or a start above the end
 * passes through unchanged.
 */
package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** A range condition of a search: the field and its bounds, either may be blank. */
public class RangeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String rangeField;
	private String startIndex;
	private String endIndex;

	public String getRangeField() {
		return rangeField;
	}
	public void setRangeField(String rangeField) {
		this.rangeField = rangeField;
	}
	public String getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(String startIndex) {
		this.startIndex = startIndex;
	}
	public String getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(String endIndex) {
		this.endIndex = endIndex;
	}
}
