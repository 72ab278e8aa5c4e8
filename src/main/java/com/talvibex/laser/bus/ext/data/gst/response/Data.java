/*
 * Holds one page of records with its paging counts, all set and read independently.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the toll-road app's answer: its records and counts.
 */
public class Data<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<T> records;
	/**
	 * Long wrappers, so a count the answer leaves out stays null rather than zero; nothing here
	 * checks that current falls within pages or that records matches size.
	 */
	private Long total;
	private Long size;
	private Long current;
	private Long pages;

	public List<T> getRecords() {
		return records;
	}

	public void setRecords(List<T> records) {
		this.records = records;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public Long getCurrent() {
		return current;
	}

	public void setCurrent(Long current) {
		this.current = current;
	}

	public Long getPages() {
		return pages;
	}

	public void setPages(Long pages) {
		this.pages = pages;
	}

}
