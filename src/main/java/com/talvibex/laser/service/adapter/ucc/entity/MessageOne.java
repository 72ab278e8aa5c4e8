/*
 * Mutable holder for text content and an Integer iLength. The two are stored independently, so
 * nothing keeps iLength equal to the length of content.
 */
package com.talvibex.laser.service.adapter.ucc.entity;

import java.math.BigDecimal;
import java.util.Date;

public class MessageOne {
	private String content;
	private Integer iLength;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getiLength() {
		return iLength;
	}

	public void setiLength(Integer iLength) {
		this.iLength = iLength;
	}
}
