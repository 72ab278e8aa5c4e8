/*
 * Holds one auction's data as a mutable bean: codes, names and dates for the auction, its audit
 * and data states, and rule settings under the auctionrule prefix. It also carries goods
 * quantities and weights, member, user, channel and warehouse identity, and nested lists of file,
 * member and AtAuctionGinfoReDomain entries. Every property is a private field behind a plain
 * getter and setter with no checks, conversions or defaults, so each starts as null and holds
 * exactly what its setter last received. Date and List values are stored and returned by
 * reference, so changes a caller makes to them show through this bean.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionDomain extends BaseDomain {
	/**
	 * Like every field below, this starts null and keeps whatever the setter last received; no
	 * field is validated or trimmed.
	 */
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	/**
	 * A single file domain, kept apart from atAuctionFileDomainList. Nothing here keeps the two in
	 * step, so setting one leaves the other unchanged.
	 */
	private AtAuctionFileDomain atAuctionFileDomain;
	/**
	 * Lists are stored by reference and stay null, not empty, until set; iterate only after a null
	 * check.
	 */
	private List<AtAuctionFileDomain> atAuctionFileDomainList;
	/**
	 * Follows the same reference rule as the file list: the bean holds the caller's list object
	 * itself.
	 */
	private List<AtAuctionMemDomain> atAuctionMemDomainList;
	/**
	 * java.util.Date is mutable and kept as passed, so a later setTime on the caller's instance
	 * also changes this property.
	 */
	private Date auctionAdate;
	private Date auctionAgdate;
	/**
	 * A boxed Integer so it can be left null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer auctionAudit;
	private String auctionAuremark;
	private String auctionClass;
	/**
	 * A String code kept alongside the Integer auctionId; the bean does not check that the two
	 * describe the same auction.
	 */
	private String auctionCode;
	private Date auctionEdate;
	private Date auctionEgdate;
	private String auctionEocode;
	private String auctionGcode;
	/**
	 * Its accessors are getAuctionGinfoReDomainList and setAuctionGinfoReDomainList, without the
	 * At prefix the other list accessors carry, which matters to any code that reaches properties
	 * by name.
	 */
	private List<AtAuctionGinfoReDomain> auctionGinfoReDomainList;
	private String auctionGname;
	private Integer auctionId;
	private String auctionInfo;
	private String auctionInfo1;
	private String auctionInfo2;
	private String auctionName;
	private String auctionOcode;
	private String auctionOrigin;
	private String auctionPcode;
	private Date auctionPdate;
	private String auctionQutinfo;
	private String auctionRemark;
	private Date auctionSdate;
	private Date auctionSgdate;
	private Integer auctionSort;
	private String auctionType;
	private String auctionTypepro;
	/**
	 * BigDecimal holds exact decimals. Compare with compareTo, because equals also compares scale:
	 * 2.0 and 2.00 are not equal, but compareTo returns 0.
	 */
	private BigDecimal auctionruleAddprice;
	private Integer auctionruleBuydp;
	private BigDecimal auctionruleBuydpnum;
	private String auctionruleClass;
	private Integer auctionruleDelay;
	private Integer auctionruleDelayflag;
	private Integer auctionruleDelaysum;
	private Integer auctionruleDp;
	/**
	 * Held as a Long, while auctionruleBuydpnum and auctionruleSelldpnum are BigDecimal, so code
	 * that treats the three alike must convert. A Long drops any fraction: BigDecimal 1.5 becomes
	 * 1 through longValue.
	 */
	private Long auctionruleDpnum;
	private Integer auctionruleDptype;
	private Integer auctionruleJoin;
	private Integer auctionruleQtprice;
	private Integer auctionruleReply;
	private Integer auctionruleReplynum;
	private String auctionruleScope;
	private Integer auctionruleSelldp;
	private BigDecimal auctionruleSelldpnum;
	private String auctionruleType;
	private Integer auctionruleWinnum;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private Integer dataOpbillstate;
	private String dataPic;
	private String dataPicpath;
	/**
	 * An Integer state code; the bean keeps no list of allowed values and accepts any number or
	 * null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Quantities and weights are BigDecimal, so arithmetic on them goes through add and multiply.
	 * None is derived from the others here: with goodsNum 10 and goodsOneweight 2.5, goodsWeight
	 * still holds whatever was set, not 25.
	 */
	private BigDecimal goodsMinnum;
	private BigDecimal goodsNum;
	private BigDecimal goodsOneweight;
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberContact;
	private String memberContactPhone;
	private String memberContactQq;
	private String memberName;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String pntreeCode;
	private String pntreeName;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String warehouseCode;
	private String warehouseName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public AtAuctionFileDomain getAtAuctionFileDomain() {
		// Returns the stored object itself; changes made through it are visible to every holder of
		// this bean.
		return atAuctionFileDomain;
	}

	public void setAtAuctionFileDomain(AtAuctionFileDomain atAuctionFileDomain) {
		this.atAuctionFileDomain = atAuctionFileDomain;
	}

	public List<AtAuctionFileDomain> getAtAuctionFileDomainList() {
		// Returns the list itself, not a copy, so adding to it changes this bean's contents; it
		// may be null.
		return atAuctionFileDomainList;
	}

	/**
	 * Stores the caller's list without copying; passing null clears the property.
	 */
	public void setAtAuctionFileDomainList(List<AtAuctionFileDomain> atAuctionFileDomainList) {
		this.atAuctionFileDomainList = atAuctionFileDomainList;
	}

	public List<AtAuctionMemDomain> getAtAuctionMemDomainList() {
		return atAuctionMemDomainList;
	}

	/**
	 * No copy is taken, so the caller and this bean share one list after the call.
	 */
	public void setAtAuctionMemDomainList(List<AtAuctionMemDomain> atAuctionMemDomainList) {
		this.atAuctionMemDomainList = atAuctionMemDomainList;
	}

	public Date getAuctionAdate() {
		// Returns the same Date instance the bean holds, so mutating the result changes the
		// property.
		return auctionAdate;
	}

	/**
	 * Keeps the Date reference as given; null is accepted.
	 */
	public void setAuctionAdate(Date auctionAdate) {
		this.auctionAdate = auctionAdate;
	}

	public Date getAuctionAgdate() {
		return auctionAgdate;
	}

	public void setAuctionAgdate(Date auctionAgdate) {
		this.auctionAgdate = auctionAgdate;
	}

	/**
	 * May return null; callers needing an int must check first.
	 */
	public Integer getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Integer auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public String getAuctionAuremark() {
		return auctionAuremark;
	}

	public void setAuctionAuremark(String auctionAuremark) {
		this.auctionAuremark = auctionAuremark;
	}

	public String getAuctionClass() {
		return auctionClass;
	}

	public void setAuctionClass(String auctionClass) {
		this.auctionClass = auctionClass;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	/**
	 * Not compared with auctionSdate or any other date property; the value is stored as given.
	 */
	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public Date getAuctionEgdate() {
		return auctionEgdate;
	}

	public void setAuctionEgdate(Date auctionEgdate) {
		this.auctionEgdate = auctionEgdate;
	}

	public String getAuctionEocode() {
		return auctionEocode;
	}

	public void setAuctionEocode(String auctionEocode) {
		this.auctionEocode = auctionEocode;
	}

	public String getAuctionGcode() {
		return auctionGcode;
	}

	public void setAuctionGcode(String auctionGcode) {
		this.auctionGcode = auctionGcode;
	}

	public List<AtAuctionGinfoReDomain> getAuctionGinfoReDomainList() {
		// Returns the stored list or null; no empty list is created on demand.
		return auctionGinfoReDomainList;
	}

	/**
	 * Stores the reference unchanged, like the other list setters.
	 */
	public void setAuctionGinfoReDomainList(List<AtAuctionGinfoReDomain> auctionGinfoReDomainList) {
		this.auctionGinfoReDomainList = auctionGinfoReDomainList;
	}

	public String getAuctionGname() {
		return auctionGname;
	}

	public void setAuctionGname(String auctionGname) {
		this.auctionGname = auctionGname;
	}

	/**
	 * Returns null when no id was set; the value is not checked against auctionCode.
	 */
	public Integer getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(Integer auctionId) {
		this.auctionId = auctionId;
	}

	public String getAuctionInfo() {
		return auctionInfo;
	}

	public void setAuctionInfo(String auctionInfo) {
		this.auctionInfo = auctionInfo;
	}

	public String getAuctionInfo1() {
		return auctionInfo1;
	}

	public void setAuctionInfo1(String auctionInfo1) {
		this.auctionInfo1 = auctionInfo1;
	}

	public String getAuctionInfo2() {
		return auctionInfo2;
	}

	public void setAuctionInfo2(String auctionInfo2) {
		this.auctionInfo2 = auctionInfo2;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public String getAuctionOcode() {
		return auctionOcode;
	}

	public void setAuctionOcode(String auctionOcode) {
		this.auctionOcode = auctionOcode;
	}

	public String getAuctionOrigin() {
		return auctionOrigin;
	}

	public void setAuctionOrigin(String auctionOrigin) {
		this.auctionOrigin = auctionOrigin;
	}

	public String getAuctionPcode() {
		return auctionPcode;
	}

	public void setAuctionPcode(String auctionPcode) {
		this.auctionPcode = auctionPcode;
	}

	public Date getAuctionPdate() {
		return auctionPdate;
	}

	public void setAuctionPdate(Date auctionPdate) {
		this.auctionPdate = auctionPdate;
	}

	public String getAuctionQutinfo() {
		return auctionQutinfo;
	}

	public void setAuctionQutinfo(String auctionQutinfo) {
		this.auctionQutinfo = auctionQutinfo;
	}

	public String getAuctionRemark() {
		return auctionRemark;
	}

	public void setAuctionRemark(String auctionRemark) {
		this.auctionRemark = auctionRemark;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	/**
	 * No order is enforced between this date and the other auction dates; any Date or null is
	 * stored.
	 */
	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public Date getAuctionSgdate() {
		return auctionSgdate;
	}

	public void setAuctionSgdate(Date auctionSgdate) {
		this.auctionSgdate = auctionSgdate;
	}

	public Integer getAuctionSort() {
		return auctionSort;
	}

	public void setAuctionSort(Integer auctionSort) {
		this.auctionSort = auctionSort;
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public String getAuctionTypepro() {
		return auctionTypepro;
	}

	public void setAuctionTypepro(String auctionTypepro) {
		this.auctionTypepro = auctionTypepro;
	}

	/**
	 * Returns the stored BigDecimal. Because BigDecimal is immutable, sharing it carries none of
	 * the Date and List aliasing risk.
	 */
	public BigDecimal getAuctionruleAddprice() {
		return auctionruleAddprice;
	}

	public void setAuctionruleAddprice(BigDecimal auctionruleAddprice) {
		this.auctionruleAddprice = auctionruleAddprice;
	}

	public Integer getAuctionruleBuydp() {
		return auctionruleBuydp;
	}

	public void setAuctionruleBuydp(Integer auctionruleBuydp) {
		this.auctionruleBuydp = auctionruleBuydp;
	}

	/**
	 * Returns a BigDecimal, unlike the Long returned by getAuctionruleDpnum.
	 */
	public BigDecimal getAuctionruleBuydpnum() {
		return auctionruleBuydpnum;
	}

	public void setAuctionruleBuydpnum(BigDecimal auctionruleBuydpnum) {
		this.auctionruleBuydpnum = auctionruleBuydpnum;
	}

	public String getAuctionruleClass() {
		return auctionruleClass;
	}

	public void setAuctionruleClass(String auctionruleClass) {
		this.auctionruleClass = auctionruleClass;
	}

	public Integer getAuctionruleDelay() {
		return auctionruleDelay;
	}

	public void setAuctionruleDelay(Integer auctionruleDelay) {
		this.auctionruleDelay = auctionruleDelay;
	}

	public Integer getAuctionruleDelayflag() {
		return auctionruleDelayflag;
	}

	public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
		this.auctionruleDelayflag = auctionruleDelayflag;
	}

	public Integer getAuctionruleDelaysum() {
		return auctionruleDelaysum;
	}

	public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
		this.auctionruleDelaysum = auctionruleDelaysum;
	}

	public Integer getAuctionruleDp() {
		return auctionruleDp;
	}

	public void setAuctionruleDp(Integer auctionruleDp) {
		this.auctionruleDp = auctionruleDp;
	}

	/**
	 * Returns a Long; unboxing a null result into a long throws NullPointerException.
	 */
	public Long getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	/**
	 * Accepts any Long, negatives and null included; no range is enforced.
	 */
	public void setAuctionruleDpnum(Long auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		this.auctionruleDptype = auctionruleDptype;
	}

	public Integer getAuctionruleJoin() {
		return auctionruleJoin;
	}

	public void setAuctionruleJoin(Integer auctionruleJoin) {
		this.auctionruleJoin = auctionruleJoin;
	}

	public Integer getAuctionruleQtprice() {
		return auctionruleQtprice;
	}

	public void setAuctionruleQtprice(Integer auctionruleQtprice) {
		this.auctionruleQtprice = auctionruleQtprice;
	}

	public Integer getAuctionruleReply() {
		return auctionruleReply;
	}

	public void setAuctionruleReply(Integer auctionruleReply) {
		this.auctionruleReply = auctionruleReply;
	}

	public Integer getAuctionruleReplynum() {
		return auctionruleReplynum;
	}

	public void setAuctionruleReplynum(Integer auctionruleReplynum) {
		this.auctionruleReplynum = auctionruleReplynum;
	}

	public String getAuctionruleScope() {
		return auctionruleScope;
	}

	public void setAuctionruleScope(String auctionruleScope) {
		this.auctionruleScope = auctionruleScope;
	}

	public Integer getAuctionruleSelldp() {
		return auctionruleSelldp;
	}

	public void setAuctionruleSelldp(Integer auctionruleSelldp) {
		this.auctionruleSelldp = auctionruleSelldp;
	}

	/**
	 * Returns a BigDecimal, matching auctionruleBuydpnum rather than the Long auctionruleDpnum.
	 */
	public BigDecimal getAuctionruleSelldpnum() {
		return auctionruleSelldpnum;
	}

	public void setAuctionruleSelldpnum(BigDecimal auctionruleSelldpnum) {
		this.auctionruleSelldpnum = auctionruleSelldpnum;
	}

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}

	public Integer getAuctionruleWinnum() {
		return auctionruleWinnum;
	}

	/**
	 * Any Integer is kept, zero and negatives included; no rule here bounds it.
	 */
	public void setAuctionruleWinnum(Integer auctionruleWinnum) {
		this.auctionruleWinnum = auctionruleWinnum;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * channelCode and channelName are separate fields; setting one does not look up or change the
	 * other.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	/**
	 * Returns whatever state was last set, or null; no default such as 0 is applied.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the held Date instance, not a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference as passed; copy it first with new Date(d.getTime()) if the caller
	 * will reuse the instance.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing here stamps this value automatically; it holds only what a caller sets.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	/**
	 * Not compared with goodsNum; a minimum above the total, such as 20 against 10, is stored
	 * without complaint.
	 */
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	/**
	 * Returns the stored weight as set; it is not recomputed from goodsNum and goodsOneweight.
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	/**
	 * Accepts any BigDecimal, including null and negatives; no check against goodsNum is made.
	 */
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

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * Not checked against memberName or memberCcode; each property is set independently.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	/**
	 * Returns null unless a caller set it; the bean never fills it from context.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		// The last property setter; like the others, it assigns the field directly with no side
		// effects.
		this.warehouseName = warehouseName;
	}
}
