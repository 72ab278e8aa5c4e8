/*
 * Holds one tracking entry: when it happened, its text and who recorded it. Each value is kept as
 * a String behind plain accessors.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

public class XFsTrackInfoDomain  {
	
	 
	/**
	 * The date is kept as text, so no format is checked or parsed here.
	 */
	private String trackDate;
	 
	private String content;
	 
	private String trackBy;

	public String getTrackDate() {
		return trackDate;
	}

	public void setTrackDate(String trackDate) {
		this.trackDate = trackDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTrackBy() {
		return trackBy;
	}

	public void setTrackBy(String trackBy) {
		this.trackBy = trackBy;
	}

}
