/*
 * Holds one line of a transfer, kept in TaTransferaBean's list, as four plain fields with no
 * checks.
 */
package com.talvibex.laser.service.reb.domain;

import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class TaTransferaListBean {
	private String transferaListFtype;
	/**
	 * The line amount is a BigDecimal stored as given, with no sign or scale rule, and it is not
	 * added into the parent's transferaMoney by anything here.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	private String transferaListUcode;

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}
}
