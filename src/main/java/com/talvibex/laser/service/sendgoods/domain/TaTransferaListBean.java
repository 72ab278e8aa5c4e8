/*
 * Serializable holder for one line of a TaTransferaBean: an amount plus three String properties.
 * Each property is a bare field with a getter and setter, with no defaults or checks.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class TaTransferaListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigDecimal that is null until set. Nothing ties it to the header amount in
	 * TaTransferaBean.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	/**
	 * Both this and transferaListUcode are free text as far as this class goes; no format is
	 * enforced.
	 */
	private String transferaListFtype;
	private String transferaListUcode;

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

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

}
