package com.talvibex.laser.service.estate.daemon;

/**
 * One slice of a load run by LoadProcessThread: the first row and the number of rows.
 */
public class PageContext {

	private int start;

	private int size;

	public PageContext(int start, int size) {
		this.start = start;
		this.size = size;
	}

	public int getStart() {
		return start;
	}

	public int getSize() {
		return size;
	}
}
