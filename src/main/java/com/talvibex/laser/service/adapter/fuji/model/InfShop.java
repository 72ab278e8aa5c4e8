/*
 * Mutable holder for one shop's attributes, with each field reached only through its own getter
 * and setter pair. No method reads or changes more than one field, so the setters can be called in
 * any order, and a field that is never set stays null. Setters store the argument unchanged:
 * strings are not trimmed, numbers are not range-checked, and nothing ties related fields
 * together. Every field is a wrapper or reference type, so null is a legal value throughout and
 * callers must check for it before unboxing.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no constructor of its own, so a new instance starts with all of these fields null until
 * the setters fill them.
 */
public class InfShop  extends BasePage {
   

	private String shopid;//门店ID
	private String shopname;//门店简称
	private String shoplname;//门店全称
	private String headshopid;//上级组织ID
	/**
	 * Kept as a Short wrapper, so an unset status is null rather than 0. Compare it with equals,
	 * or unbox it after a null check, because == on two Short objects compares references outside
	 * the cached -128 to 127 range.
	 */
	private Short shopstatus;//门店状态
	/**
	 * This numeric type code is separate from the String field shoptypex below, and setting one
	 * never updates the other.
	 */
	private Short shoptype;//门店类型
	private String shopform;//门店形态
	private String sizeclass;//规模分类
	private String shopclass;//门店分类
	private String shoplevel;//门店等级
	private String commercecircle;//商圈
	private String league;//所属大区
	private String brand;//所属品牌
	private String pricegroup;//门店价格组
	private String shopzonex;//门店片区
	private String dmsid;//分销ID
	/**
	 * This field is independent of dmsid even though the note matches; each has its own getter and
	 * setter, and neither is derived from the other.
	 */
	private String zdmsid;//分销ID
	private String omsid;//渠道ID
	private String imsid;//机电渠道ID
	private String posid;//POSID
	private String shoptypex;//自营门店
	private String purchasetypex;//自采
	private String ownershopidx;//归属门店
	private String dcshopid;//配送中心
	private String fdcshopid;//前置仓库ID
	private String havewms;//含仓储卖场
	/**
	 * Floors are plain Integers and are not checked against floorcount, so a working floor of 12
	 * in a building recorded with 5 floors is accepted as given.
	 */
	private Integer workingfloor;//所在楼层
	private Integer floorcount;//所属楼栋总楼层数
	private Integer workforce;//员工数
	/**
	 * BigDecimal keeps areas exact, so 120.50 stays 120.50 with its scale. Nothing checks that
	 * showsize is at most acreage.
	 */
	private BigDecimal acreage;//总面积m#
	private BigDecimal showsize;//卖场面积m#
	private String manager;//负责人
	private String zipcode;//邮编
	private String telephone;//电话
	private String email;//email
	private String businesslicensefullname;//营业执照公司全称
	private String deliveryaddress;//配送地址
	private String deliveryphone;//配送电话
	private String businesshours;//营业时间
	private Integer cashregistercnt;//收银台个数
	/**
	 * Date is mutable, and both the getter and the setter pass the same instance through. A caller
	 * that later mutates that Date therefore changes this object's opening time as well.
	 */
	private Date openingtime;//门店开业时间
	private String bookno;//帐号
	private String subject;//系统科目
	private String note;//摘要
	private Integer omstypeid;//渠道分类
	private Integer agenttype;//代理活动类型
	/**
	 * Nothing in this class refreshes this timestamp when other setters run; it changes only
	 * through setLasttime.
	 */
	private Date lasttime;//更新时间
	/**
	 * Returns whatever was last passed to setShopid, including null or a string with surrounding
	 * spaces, since neither side normalises the value.
	 */
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getShopname() {
		return shopname;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	public String getShoplname() {
		return shoplname;
	}
	public void setShoplname(String shoplname) {
		this.shoplname = shoplname;
	}
	public String getHeadshopid() {
		return headshopid;
	}
	public void setHeadshopid(String headshopid) {
		this.headshopid = headshopid;
	}
	/**
	 * May return null, and auto-unboxing that into a short without a check throws
	 * NullPointerException.
	 */
	public Short getShopstatus() {
		return shopstatus;
	}
	public void setShopstatus(Short shopstatus) {
		this.shopstatus = shopstatus;
	}
	public Short getShoptype() {
		return shoptype;
	}
	public void setShoptype(Short shoptype) {
		this.shoptype = shoptype;
	}
	public String getShopform() {
		return shopform;
	}
	public void setShopform(String shopform) {
		this.shopform = shopform;
	}
	public String getSizeclass() {
		return sizeclass;
	}
	public void setSizeclass(String sizeclass) {
		this.sizeclass = sizeclass;
	}
	public String getShopclass() {
		return shopclass;
	}
	public void setShopclass(String shopclass) {
		this.shopclass = shopclass;
	}
	public String getShoplevel() {
		return shoplevel;
	}
	public void setShoplevel(String shoplevel) {
		this.shoplevel = shoplevel;
	}
	public String getCommercecircle() {
		return commercecircle;
	}
	public void setCommercecircle(String commercecircle) {
		this.commercecircle = commercecircle;
	}
	public String getLeague() {
		return league;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getPricegroup() {
		return pricegroup;
	}
	public void setPricegroup(String pricegroup) {
		this.pricegroup = pricegroup;
	}
	public String getShopzonex() {
		return shopzonex;
	}
	public void setShopzonex(String shopzonex) {
		this.shopzonex = shopzonex;
	}
	public String getDmsid() {
		return dmsid;
	}
	public void setDmsid(String dmsid) {
		this.dmsid = dmsid;
	}
	public String getZdmsid() {
		return zdmsid;
	}
	public void setZdmsid(String zdmsid) {
		this.zdmsid = zdmsid;
	}
	public String getOmsid() {
		return omsid;
	}
	public void setOmsid(String omsid) {
		this.omsid = omsid;
	}
	public String getImsid() {
		return imsid;
	}
	public void setImsid(String imsid) {
		this.imsid = imsid;
	}
	public String getPosid() {
		return posid;
	}
	public void setPosid(String posid) {
		this.posid = posid;
	}
	public String getShoptypex() {
		return shoptypex;
	}
	public void setShoptypex(String shoptypex) {
		this.shoptypex = shoptypex;
	}
	public String getPurchasetypex() {
		return purchasetypex;
	}
	public void setPurchasetypex(String purchasetypex) {
		this.purchasetypex = purchasetypex;
	}
	public String getOwnershopidx() {
		return ownershopidx;
	}
	public void setOwnershopidx(String ownershopidx) {
		this.ownershopidx = ownershopidx;
	}
	public String getDcshopid() {
		return dcshopid;
	}
	public void setDcshopid(String dcshopid) {
		this.dcshopid = dcshopid;
	}
	public String getFdcshopid() {
		return fdcshopid;
	}
	public void setFdcshopid(String fdcshopid) {
		this.fdcshopid = fdcshopid;
	}
	public String getHavewms() {
		return havewms;
	}
	public void setHavewms(String havewms) {
		this.havewms = havewms;
	}
	public Integer getWorkingfloor() {
		return workingfloor;
	}
	public void setWorkingfloor(Integer workingfloor) {
		this.workingfloor = workingfloor;
	}
	public Integer getFloorcount() {
		return floorcount;
	}
	public void setFloorcount(Integer floorcount) {
		this.floorcount = floorcount;
	}
	public Integer getWorkforce() {
		return workforce;
	}
	public void setWorkforce(Integer workforce) {
		this.workforce = workforce;
	}
	/**
	 * Compare areas with compareTo rather than equals, because 2.0 and 2.00 are unequal under
	 * equals yet compare as 0.
	 */
	public BigDecimal getAcreage() {
		return acreage;
	}
	public void setAcreage(BigDecimal acreage) {
		this.acreage = acreage;
	}
	public BigDecimal getShowsize() {
		return showsize;
	}
	public void setShowsize(BigDecimal showsize) {
		this.showsize = showsize;
	}
	public String getManager() {
		return manager;
	}
	public void setManager(String manager) {
		this.manager = manager;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getBusinesslicensefullname() {
		return businesslicensefullname;
	}
	public void setBusinesslicensefullname(String businesslicensefullname) {
		this.businesslicensefullname = businesslicensefullname;
	}
	public String getDeliveryaddress() {
		return deliveryaddress;
	}
	public void setDeliveryaddress(String deliveryaddress) {
		this.deliveryaddress = deliveryaddress;
	}
	public String getDeliveryphone() {
		return deliveryphone;
	}
	public void setDeliveryphone(String deliveryphone) {
		this.deliveryphone = deliveryphone;
	}
	public String getBusinesshours() {
		return businesshours;
	}
	public void setBusinesshours(String businesshours) {
		this.businesshours = businesshours;
	}
	/**
	 * Returns null when the count was never set, which is distinct from a recorded count of 0.
	 */
	public Integer getCashregistercnt() {
		return cashregistercnt;
	}
	public void setCashregistercnt(Integer cashregistercnt) {
		this.cashregistercnt = cashregistercnt;
	}
	public Date getOpeningtime() {
		return openingtime;
	}
	public void setOpeningtime(Date openingtime) {
		this.openingtime = openingtime;
	}
	public String getBookno() {
		return bookno;
	}
	public void setBookno(String bookno) {
		this.bookno = bookno;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public Integer getOmstypeid() {
		return omstypeid;
	}
	public void setOmstypeid(Integer omstypeid) {
		this.omstypeid = omstypeid;
	}
	public Integer getAgenttype() {
		return agenttype;
	}
	public void setAgenttype(Integer agenttype) {
		this.agenttype = agenttype;
	}
	public Date getLasttime() {
		return lasttime;
	}
	/**
	 * Keeps the caller's Date instance itself, so any later change the caller makes to it shows up
	 * in getLasttime.
	 */
	public void setLasttime(Date lasttime) {
		this.lasttime = lasttime;
	}
	
	
}
