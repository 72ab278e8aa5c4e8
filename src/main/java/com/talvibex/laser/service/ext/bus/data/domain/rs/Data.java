package com.talvibex.laser.service.ext.bus.data.domain.rs;

import java.util.List;

/**
 * One page of the OMS's Stock.Search answer: its rows and whether a next page follows.
 */
public class Data {

	private List<ResultItem> result;

	private boolean hasNext;

	public List<ResultItem> getResult() {
		return result;
	}

	public void setResult(List<ResultItem> result) {
		this.result = result;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}
}
