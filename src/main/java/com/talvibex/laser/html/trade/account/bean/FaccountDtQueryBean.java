package com.talvibex.laser.html.trade.account.bean;

/** The page of an account's flow the wallet page asks for (rows from startRow). */
public class FaccountDtQueryBean {

	private Integer rows;
	private Integer startRow;

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Integer getStartRow() {
		return startRow;
	}

	public void setStartRow(Integer startRow) {
		this.startRow = startRow;
	}
}
