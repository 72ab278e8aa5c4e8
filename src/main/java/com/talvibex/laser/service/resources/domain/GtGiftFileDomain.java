/*
 * Holds six nullable strings about a gift file: the gift and tenant codes, a file name, a file
 * address, and the sort and type strings. Each is set and read one at a time with no checks.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class GtGiftFileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * giftFileSort is a String, so values compare as text. Sorting by it puts "10" before "9"
	 * unless the caller parses it to a number first.
	 */
	private String giftFileSort;

	private String giftFileType;

	public String getGiftFileSort() {
		return giftFileSort;
	}

	public void setGiftFileSort(String giftFileSort) {
		this.giftFileSort = giftFileSort;
	}

	public String getGiftFileType() {
		return giftFileType;
	}

	public void setGiftFileType(String giftFileType) {
		this.giftFileType = giftFileType;
	}

	private String giftCode;

	private String tenantCode;

	private String giftFileFilename;

	/**
	 * giftFileFileUrl and giftFileFilename are stored apart. The bean neither derives the name
	 * from the address nor checks either value.
	 */
	private String giftFileFileUrl;

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGiftFileFilename() {
		return giftFileFilename;
	}

	public void setGiftFileFilename(String giftFileFilename) {
		this.giftFileFilename = giftFileFilename;
	}

	public String getGiftFileFileUrl() {
		return giftFileFileUrl;
	}

	public void setGiftFileFileUrl(String giftFileFileUrl) {
		this.giftFileFileUrl = giftFileFileUrl;
	}
}
