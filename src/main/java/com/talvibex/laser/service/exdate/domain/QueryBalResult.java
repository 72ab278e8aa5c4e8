package com.talvibex.laser.service.exdate.domain;

/** Wallet balance answer: the available amount. */
public class QueryBalResult extends BaseResult {

	private long avlblAmt;

	public long getAvlblAmt() {
		return avlblAmt;
	}

	public void setAvlblAmt(long avlblAmt) {
		this.avlblAmt = avlblAmt;
	}
}
