package com.talvibex.laser.service.esb.core.transformer;

import java.io.Serializable;

/**
 * Paging of a query: page number (from 1), page size, first row and the number of matching
 * records. When no start row is set it follows from page number and size.
 */
public class PageTools implements Serializable {

	private static final long serialVersionUID = -4447165707862426512L;

	/** page size when none is given */
	public static final int DEFAULT_PAGE_SIZE = 20;

	private int pageNo = 1;
	private int pageSize = DEFAULT_PAGE_SIZE;
	/** first row (0-based); null: (pageNo - 1) * pageSize */
	private Integer startRow;
	/** matching records of the whole query */
	private int recordCount;

	public PageTools() {
	}

	public PageTools(int pageNo, int pageSize) {
		setPageNo(pageNo);
		setPageSize(pageSize);
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo < 1 ? 1 : pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize < 0 ? 0 : pageSize;
	}

	public int getStartRow() {
		if (null != startRow) {
			return startRow;
		}
		return (pageNo - 1) * pageSize;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow < 0 ? 0 : startRow;
	}

	/**
	 * Row after the last one of this page.
	 */
	public int getEndRow() {
		return getStartRow() + pageSize;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * The record count as a number to continue from: batch readers take it as the next start row.
	 */
	public int getRecordCountNo() {
		return recordCount;
	}

	/**
	 * Number of pages (0 without records or page size).
	 */
	public int getPageCount() {
		if (pageSize <= 0 || recordCount <= 0) {
			return 0;
		}
		return (recordCount + pageSize - 1) / pageSize;
	}
}
