/*
 * Holds one refund record with thirty-six fields through getter and setter pairs. The fields cover
 * contract, package, channel and member codes and names, money and weight values, several Integer
 * flags and states, Date values, and two untyped lists. None is computed from another, so the
 * caller keeps related values in agreement. Every field starts null.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefund {
	private String channelCode;
	private String contractBillcode;
	private Integer dataState;
	/**
	 * dataStatestr and dataState are stored separately. Setting the Integer state does not rewrite
	 * this text, so the two disagree unless whoever fills the bean sets both.
	 */
	private String dataStatestr;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Both lists are typed List<Object>, so elements come back as Object and need a cast. A wrong
	 * element type fails only at that cast, with ClassCastException, and not when it is added. The
	 * getters return the stored list itself, not a copy.
	 */
	private List<Object> ocRefundFileDomainList;
	private List<Object> ocRefundGoodsDomainList;
	private String packageBillno;
	private String packageMode;
	private String packageName;
	private String refundCode;
	/**
	 * refundFlag, refundSendstate and refundInvstate are Integers, and no allowed values are
	 * checked here. Null means unset, and unboxing a null into int throws NullPointerException.
	 */
	private Integer refundFlag;
	private Integer refundId;
	/**
	 * refundMoney is not summed from the goods list; it holds only what was set. It is null on a
	 * new bean, so getRefundMoney().add(x) on a fresh object throws NullPointerException.
	 */
	private BigDecimal refundMoney;
	private String refundNcode;
	private String refundOcode;
	private Integer refundSendstate;
	private String tenantCode;
	/**
	 * A String beside contractBillcode. The two are independent, so changing one leaves the other
	 * as it was.
	 */
	private String contractNbillcode;
	private String channelName;
	private String contractPumode;
	private String goodsClass;
	/**
	 * goodsWeight is a single BigDecimal with no link to ocRefundGoodsDomainList, whose elements
	 * this class never reads.
	 */
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberMcode;
	private String memberMname;
	private String packageCode;
	/**
	 * refundCreate and refundDate are separate from gmtCreate and gmtModified, and no code here
	 * keeps any of the four in step. Each Date setter keeps the caller's object, so mutating it
	 * afterwards changes the bean.
	 */
	private Date refundCreate;
	private Date refundDate;
	/**
	 * refundEx, refundMeo, refundType and refundUsertype are plain Strings taken as given, with no
	 * length, format or allowed-value check.
	 */
	private String refundEx;
	private Integer refundInvstate;
	private String refundMeo;
	private String refundType;
	private String refundUsertype;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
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

	public List<Object> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<Object> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	public List<Object> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<Object> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundOcode() {
		return refundOcode;
	}

	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}

	public Integer getRefundSendstate() {
		return refundSendstate;
	}

	public void setRefundSendstate(Integer refundSendstate) {
		this.refundSendstate = refundSendstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
	}
}
