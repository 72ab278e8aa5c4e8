/*
 * Carries one contract's header fields and its goods lines between callers, on top of whatever
 * BaseDomain supplies. Every accessor is a plain get or set with no validation, defaults or
 * derived values, so each property reads null until set, and no total here is recomputed from
 * another.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain {
	private String businessOrderno;
	/**
	 * Channel, department and member B each come as a code beside a name, each with its own
	 * setter, so nothing here keeps a code and its name in step.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * Five separate bill-code strings sit side by side (contractBbillcode, contractBillcode,
	 * contractNbbillcode, contractNbillcode, contractObillcode); the setters do not cross-check
	 * them, so one may be set while the others stay null.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * The three Date fields are stored by reference, so a caller that changes a Date after setting
	 * it changes this contract too.
	 */
	private Date contractDepositdate;
	private Date contractInvoicedate;
	/**
	 * Amounts use BigDecimal, whose equals also compares scale: new BigDecimal("15.5").equals(new
	 * BigDecimal("15.50")) is false while compareTo gives 0, so compare amounts with compareTo.
	 */
	private BigDecimal contractMoney;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	private String contractType;
	private Date contractValidate;
	private String custrelCode;
	/**
	 * dataBmoney, dataBnum and dataBweight are BigDecimal too, so each keeps the scale it was set
	 * with.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private String departCode;
	private String departShortname;
	/**
	 * The getter hands back the same list the setter received, so edits through it change this
	 * contract; it is null, not empty, until set.
	 */
	private List<OcContractGoodsDomain> goodsList;
	/**
	 * goodsMoney is not derived from goodsList: if the goods come to 15.50, this field still holds
	 * whatever value it was last set to.
	 */
	private BigDecimal goodsMoney;
	private String memberBcode;
	private String memberBname;
	private String memberGcode;
	private String memo;

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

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

	public Date getContractDepositdate() {
		return contractDepositdate;
	}

	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
