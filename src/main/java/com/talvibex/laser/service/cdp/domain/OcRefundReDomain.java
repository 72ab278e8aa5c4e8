/*
 * Holds one refund record's extra detail on top of the fields inherited from OcRefundDomain:
 * create and modify times, a memo, a state code, guide and member identifiers, ERP figures,
 * channel names and codes, and two lists of related contract items. Every method is a plain getter
 * or setter with no checks, so any field may be null until it is set, and no call order is
 * required. Labelled fields carry a @ColumnName caption in Chinese, while the ERP, channel and
 * store-name fields carry none.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcRefundReDomain extends OcRefundDomain implements Serializable{

	/**
	 * Fixed stream identity for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -8797380129865798790L;

	/** 详细信息 **/
	
	@ColumnName("创建时间")
	private Date gmtCreate;
	
	@ColumnName("修改时间")
	private Date gmtModified;
	
	@ColumnName("备注")
	private String memo;
	
	@ColumnName("导购工号")
	private String userCacode;
	
	
	@ColumnName("导购名称")
	private String userCaname;
	
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * This column carries its own label, distinct from the one on dataState.
	 */
	@ColumnName("会员编码")
	private String memberOcode;
	
	
	private String useStorePname;
	
	
	/**
	 * Declared without an access modifier, so code in the same package can read or replace this
	 * list directly, not only through its getter and setter.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	
	List<OcContractGoodsDomain> goodsList;
	/**
	 * The ERP date is kept as a String rather than a Date like gmtCreate, so its format is
	 * whatever the caller supplies.
	 */
	private String erpCode;
	private String erpDate;
	private BigDecimal erpAmt;
	@ColumnName("会员工号")
	private String userBacode;
	@ColumnName("会员名称")
	private String userBaname;
	@ColumnName("会员手机号")
	private String userBaphone;
	private String mschannelName;
	private String mschannelCode;
	private String mschannelOcode;
	private String mschannelPname;
	
	

	public String getUseStorePname() {
		return useStorePname;
	}

	public void setUseStorePname(String useStorePname) {
		this.useStorePname = useStorePname;
	}

	public String getMemberOcode() {
		return memberOcode;
	}


	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getUserCaname() {
		return userCaname;
	}

	public void setUserCaname(String userCaname) {
		this.userCaname = userCaname;
	}

	public void setMemberOcode(String memberOcode) {
		this.memberOcode = memberOcode;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object; it is null until setGoodsList is called.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list are visible through this
	 * object.
	 */
	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}


	public String getErpCode() {
		return erpCode;
	}


	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}


	public String getErpDate() {
		return erpDate;
	}


	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}


	public BigDecimal getErpAmt() {
		return erpAmt;
	}


	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}


	public Date getGmtCreate() {
		return gmtCreate;
	}


	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}


	public Date getGmtModified() {
		return gmtModified;
	}


	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	public Integer getDataState() {
		return dataState;
	}


	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}


	public String getUserBacode() {
		return userBacode;
	}


	public void setUserBacode(String userBacode) {
		this.userBacode = userBacode;
	}


	public String getUserBaname() {
		return userBaname;
	}


	public void setUserBaname(String userBaname) {
		this.userBaname = userBaname;
	}


	public String getUserBaphone() {
		return userBaphone;
	}


	public void setUserBaphone(String userBaphone) {
		this.userBaphone = userBaphone;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelOcode() {
		return mschannelOcode;
	}

	public void setMschannelOcode(String mschannelOcode) {
		this.mschannelOcode = mschannelOcode;
	}

	public String getMschannelPname() {
		return mschannelPname;
	}

	public void setMschannelPname(String mschannelPname) {
		this.mschannelPname = mschannelPname;
	}
	
}
