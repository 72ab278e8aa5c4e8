/*
 * Extends the shipment header with contract bill codes, money, quantity and weight totals, and
 * dates, all held as plain fields. Nothing here sums the inherited goods lines into dataBmoney,
 * dataBnum, dataBweight or goodsMoney, so those totals are only as current as the last set call.
 */
package com.talvibex.laser.service.reb.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain {
	/**
	 * The four bill-code strings are independent; setting one never fills another.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * contractMoney and goodsMoney are separate amounts, and no setter compares or derives one
	 * from the other.
	 */
	private BigDecimal contractMoney;
	private String contractNbillcode;
	private String contractObillcode;
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	/**
	 * Each Date here is kept by reference and returned as the same object, so mutating it after a
	 * set or get changes this bean.
	 */
	private Date gmtCreate;
	private BigDecimal goodsMoney;
	/**
	 * Stored apart from the inherited memberBcode; setting either leaves the other as it was.
	 */
	private String memberBname;
	/**
	 * The three sendgoods dates are not ordered or checked against each other; any may be null.
	 */
	private Date sendgoodsGddate;
	private Date sendgoodsOkdate;
	private Date sendgoodsSddate;

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public Date getSendgoodsGddate() {
		return sendgoodsGddate;
	}

	public void setSendgoodsGddate(Date sendgoodsGddate) {
		this.sendgoodsGddate = sendgoodsGddate;
	}

	public Date getSendgoodsOkdate() {
		return sendgoodsOkdate;
	}

	public void setSendgoodsOkdate(Date sendgoodsOkdate) {
		this.sendgoodsOkdate = sendgoodsOkdate;
	}

	public Date getSendgoodsSddate() {
		return sendgoodsSddate;
	}

	public void setSendgoodsSddate(Date sendgoodsSddate) {
		this.sendgoodsSddate = sendgoodsSddate;
	}
}
