/*
 * Holds one gd_rsinfo row as a mutable bean whose every field starts null and is read or replaced
 * only through its paired accessor. Beyond plain values it carries a list of GdRsinfoFile rows,
 * and both a code and a name for the class tree, company, pntree, member and channel, stored side
 * by side with nothing keeping each pair in step. It declares no equals, hashCode or toString and
 * does not implement Serializable, so identity comparison and Object's defaults apply.
 */
package com.talvibex.laser.service.gd.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row of table gd_rsinfo: the properties the gd service reads and writes.
 */
public class GdRsinfo {

	private String rsinfoCode;
	private String tenantCode;
	/**
	 * The Integer fields here, such as dataState, dataOpbillstate, goodsSort and rsinfoId, are
	 * boxed, so an unset value reads as null and unboxing it to int throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Integer dataOpbillstate;
	private Date gmtModified;
	/**
	 * The setter keeps the caller's list object and the getter hands back that same object, so
	 * adding to or clearing the returned list changes this row's list; it is null until set, and
	 * nothing here checks that each GdRsinfoFile's rsinfoCode matches this row's rsinfoCode.
	 */
	private List<GdRsinfoFile> gdRsinfoFileList;
	private String pntreeCode;
	private String classtreeCode;
	private String companyCode;
	private String rsinfoType;
	/**
	 * BigDecimal keeps the scale it was given: 10.0 and 10.00 are unequal under equals but
	 * compareTo gives 0, so compare this value with compareTo.
	 */
	private BigDecimal pricesetNprice;
	private String dataPic;
	private String goodsCode;
	private String memberCode;
	private String memberName;
	private String classtreeName;
	private String companyName;
	private String pntreeName;
	private String channelCode;
	private String channelName;
	private Integer goodsSort;
	/**
	 * Nothing in this class assigns rsinfoId or rsinfoCode; both stay null until set from outside,
	 * and rsinfoCode is a separate field with no link to this number.
	 */
	private Integer rsinfoId;
	private String memo;

	public String getRsinfoCode() {
		return rsinfoCode;
	}

	public void setRsinfoCode(String rsinfoCode) {
		this.rsinfoCode = rsinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public List<GdRsinfoFile> getGdRsinfoFileList() {
		return gdRsinfoFileList;
	}

	public void setGdRsinfoFileList(List<GdRsinfoFile> gdRsinfoFileList) {
		this.gdRsinfoFileList = gdRsinfoFileList;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getRsinfoType() {
		return rsinfoType;
	}

	public void setRsinfoType(String rsinfoType) {
		this.rsinfoType = rsinfoType;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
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

	public Integer getGoodsSort() {
		return goodsSort;
	}

	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}

	public Integer getRsinfoId() {
		return rsinfoId;
	}

	public void setRsinfoId(Integer rsinfoId) {
		this.rsinfoId = rsinfoId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
