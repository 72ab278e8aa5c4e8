/*
 * Holds one auction record as a mutable bean: private fields with public getter and setter pairs
 * and no other logic. Most String setters trim their argument and pass null through unchanged;
 * setAuctionTypepro is the one String setter that stores its value as given. Date, Integer, Long
 * and BigDecimal setters store exactly the reference passed, and every getter returns the stored
 * reference with no copying or defaulting. No setter reads any other field, so values can be set
 * in any order and none is checked against another.
 */
package com.talvibex.laser.service.auction.job.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so only the default no-argument one exists, and a new instance
 * starts with every field null, numbers included, because all of them are reference types.
 */
public class AtAuction {
    /**
     * Being a boxed Integer, this can be null; caller code that unboxes it into an int, for
     * example in arithmetic, would throw NullPointerException.
     */
    private Integer auctionId;

    private String auctionCode;

    private String auctionPcode;

    private String auctionName;

    private String auctionType;
    
    private String auctionTypepro;

    private String memberCode;

    private String memberName;

    private String memberCcode;

    private String memberCname;

    /**
     * This and the other java.util.Date fields are mutable objects stored by reference, so a
     * caller that calls setTime on a Date after passing it in also changes the value held here.
     */
    private Date auctionSdate;

    private Date auctionEdate;
    
    private Date auctionAgdate;

    private Date auctionSgdate;

    private Date auctionEgdate;

    private Date auctionAdate;

    private Date auctionPdate;

    private String auctionOrigin;

    private String auctionQutinfo;

    private String auctionruleClass;

    private String auctionruleType;

    private String auctionruleScope;

    /**
     * The auctionrule Integer fields from here on accept any int, zero or negative included, and
     * null; no range or flag value is checked.
     */
    private Integer auctionruleWinnum;

    private Integer auctionruleDelayflag;

    private Integer auctionruleDelay;

    private Integer auctionruleDelaysum;

    /**
     * BigDecimal values keep their scale as passed, so 5.0 and 5.00 stored here are unequal under
     * equals but equal under compareTo; use compareTo when the scale may differ.
     */
    private BigDecimal auctionruleAddprice;

    private Integer auctionruleReply;

    private Integer auctionruleReplynum;

    private Integer auctionruleJoin;

    private Integer auctionruleQtprice;

    private Integer auctionruleDptype;

    private Integer auctionruleDp;

    /**
     * A Long, so only whole values fit, unlike auctionruleBuydpnum and auctionruleSelldpnum below,
     * which are BigDecimal and can hold fractions such as 0.05.
     */
    private Long auctionruleDpnum;

    private String channelName;

    private String pntreeCode;

    private String pntreeName;

    private String classtreeCode;

    private String classtreeName;

    private String classtreeShopcode;

    private String classtreeShopname;

    private String auctionRemark;

    /**
     * The four goods quantities are BigDecimal, so a fractional value such as 0.1 is held exactly,
     * which a double could not do.
     */
    private BigDecimal goodsMinnum;

    private BigDecimal goodsOneweight;

    private BigDecimal goodsWeight;

    private BigDecimal goodsNum;

    private String partsnameNumunit;

    private String partsnameWeightunit;

    private String auctionClass;

    private String userCode;

    private String userName;

    /**
     * auctionAudit, dataOpbillstate and dataState are plain Integers with no allowed set of codes
     * defined in this class, so any number or null is stored.
     */
    private Integer auctionAudit;

    private String auctionAuremark;

    private String auctionGcode;

    private String auctionGname;

    private String areaCode;

    private String areaName;

    private String warehouseCode;

    private String warehouseName;

    private String dataPic;

    private String dataPicpath;

    private String memberContact;

    private String memberContactPhone;

    private Integer dataOpbillstate;

    private String memberContactQq;

    /**
     * Neither gmtCreate nor gmtModified is filled in automatically: both stay null until their
     * setters are called, and setting one leaves the other unchanged.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String mschannelCode;

    private String mschannelName;

    private Integer dataState;

    private String tenantCode;

    private String appmanageIcode;

    private String channelCode;

    private Integer auctionSort;

    private String auctionEocode;

    private String auctionOcode;

    private String auctionInfo;

    private String auctionInfo1;

    private String auctionInfo2;
    
    /**
     * The label lists codes 0, 1 and 2, but the field is a plain Integer and its setter checks
     * none of them, so null or any other number is stored.
     */
    @ColumnName("买家佣金金数值 0不需要1按比例2固定额度")
    private Integer auctionruleBuydp;
    
    /**
     * Only the labels pair this value with auctionruleBuydp; the setters are independent, so a
     * value can be stored while the code is 0 or null.
     */
    @ColumnName("买家佣金金数值")
    private BigDecimal auctionruleBuydpnum;
    /**
     * The seller pair mirrors the buyer pair: an Integer code and a BigDecimal value, each set on
     * its own with no check that they agree.
     */
    @ColumnName("卖家佣金0不需要1按比例2固定额度")
    private Integer auctionruleSelldp;
    
    @ColumnName("卖家佣金金数值")
    private BigDecimal auctionruleSelldpnum;

	/**
	 * Accessors for the four annotated fields come first; the others follow roughly in field
	 * order. A null return means the field was never set or was set to null, and the two cases
	 * cannot be told apart.
	 */
	public Integer getAuctionruleBuydp() {
		return auctionruleBuydp;
	}

	public void setAuctionruleBuydp(Integer auctionruleBuydp) {
		this.auctionruleBuydp = auctionruleBuydp;
	}

	public BigDecimal getAuctionruleBuydpnum() {
		return auctionruleBuydpnum;
	}

	/**
	 * Stores the BigDecimal reference itself; BigDecimal is immutable, so sharing it with the
	 * caller cannot later change this record.
	 */
	public void setAuctionruleBuydpnum(BigDecimal auctionruleBuydpnum) {
		this.auctionruleBuydpnum = auctionruleBuydpnum;
	}

	public Integer getAuctionruleSelldp() {
		return auctionruleSelldp;
	}

	public void setAuctionruleSelldp(Integer auctionruleSelldp) {
		this.auctionruleSelldp = auctionruleSelldp;
	}

	public BigDecimal getAuctionruleSelldpnum() {
		return auctionruleSelldpnum;
	}

	public void setAuctionruleSelldpnum(BigDecimal auctionruleSelldpnum) {
		this.auctionruleSelldpnum = auctionruleSelldpnum;
	}

	public String getAuctionTypepro() {
		return auctionTypepro;
	}

	/**
	 * Assigns directly, without the null-guarded trim used by every other String setter in this
	 * class, so getAuctionTypepro returns leading and trailing spaces exactly as passed.
	 */
	public void setAuctionTypepro(String auctionTypepro) {
		this.auctionTypepro = auctionTypepro;
	}

	public Date getAuctionAgdate() {
		return auctionAgdate;
	}

	public void setAuctionAgdate(Date auctionAgdate) {
		this.auctionAgdate = auctionAgdate;
	}

	public Integer getAuctionId() {
        return auctionId;
    }

    /**
     * The id is replaced as given; nothing prevents changing it on a record that already has one.
     */
    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
    }

    /**
     * Returns the trimmed form, so comparing it with the raw string a caller first passed to the
     * setter fails when that string had outer spaces.
     */
    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        // The null check runs before trim so null is stored rather than throwing
        // NullPointerException. trim strips only the ends: with one space before and after A-01,
        // A-01 is stored, while whitespace-only input becomes a zero-length string, not null.
        this.auctionCode = auctionCode == null ? null : auctionCode.trim();
    }

    public String getAuctionPcode() {
        return auctionPcode;
    }

    public void setAuctionPcode(String auctionPcode) {
        this.auctionPcode = auctionPcode == null ? null : auctionPcode.trim();
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName == null ? null : auctionName.trim();
    }

    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType == null ? null : auctionType.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public Date getAuctionSdate() {
        return auctionSdate;
    }

    public void setAuctionSdate(Date auctionSdate) {
        this.auctionSdate = auctionSdate;
    }

    public Date getAuctionEdate() {
        return auctionEdate;
    }

    /**
     * Accepts any Date, including one before auctionSdate; no ordering among the date fields is
     * enforced here.
     */
    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate = auctionEdate;
    }

    public Date getAuctionSgdate() {
        return auctionSgdate;
    }

    public void setAuctionSgdate(Date auctionSgdate) {
        this.auctionSgdate = auctionSgdate;
    }

    public Date getAuctionEgdate() {
        return auctionEgdate;
    }

    public void setAuctionEgdate(Date auctionEgdate) {
        this.auctionEgdate = auctionEgdate;
    }

    public Date getAuctionAdate() {
        return auctionAdate;
    }

    public void setAuctionAdate(Date auctionAdate) {
        this.auctionAdate = auctionAdate;
    }

    public Date getAuctionPdate() {
        return auctionPdate;
    }

    public void setAuctionPdate(Date auctionPdate) {
        this.auctionPdate = auctionPdate;
    }

    public String getAuctionOrigin() {
        return auctionOrigin;
    }

    public void setAuctionOrigin(String auctionOrigin) {
        this.auctionOrigin = auctionOrigin == null ? null : auctionOrigin.trim();
    }

    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    /**
     * auctionQutinfo is trimmed like the other text fields; no length limit is applied, so a
     * string of any length is stored.
     */
    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo = auctionQutinfo == null ? null : auctionQutinfo.trim();
    }

    public String getAuctionruleClass() {
        return auctionruleClass;
    }

    public void setAuctionruleClass(String auctionruleClass) {
        this.auctionruleClass = auctionruleClass == null ? null : auctionruleClass.trim();
    }

    public String getAuctionruleType() {
        return auctionruleType;
    }

    public void setAuctionruleType(String auctionruleType) {
        this.auctionruleType = auctionruleType == null ? null : auctionruleType.trim();
    }

    public String getAuctionruleScope() {
        return auctionruleScope;
    }

    public void setAuctionruleScope(String auctionruleScope) {
        this.auctionruleScope = auctionruleScope == null ? null : auctionruleScope.trim();
    }

    public Integer getAuctionruleWinnum() {
        return auctionruleWinnum;
    }

    public void setAuctionruleWinnum(Integer auctionruleWinnum) {
        this.auctionruleWinnum = auctionruleWinnum;
    }

    public Integer getAuctionruleDelayflag() {
        return auctionruleDelayflag;
    }

    /**
     * Stores the flag independently of auctionruleDelay and auctionruleDelaysum, so any
     * combination of the three, nulls included, can be held.
     */
    public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
        this.auctionruleDelayflag = auctionruleDelayflag;
    }

    public Integer getAuctionruleDelay() {
        return auctionruleDelay;
    }

    public void setAuctionruleDelay(Integer auctionruleDelay) {
        this.auctionruleDelay = auctionruleDelay;
    }

    public Integer getAuctionruleDelaysum() {
        return auctionruleDelaysum;
    }

    public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
        this.auctionruleDelaysum = auctionruleDelaysum;
    }

    public BigDecimal getAuctionruleAddprice() {
        return auctionruleAddprice;
    }

    /**
     * A zero, negative or null BigDecimal is stored as is; no sign or scale check is made here.
     */
    public void setAuctionruleAddprice(BigDecimal auctionruleAddprice) {
        this.auctionruleAddprice = auctionruleAddprice;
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

    public Integer getAuctionruleJoin() {
        return auctionruleJoin;
    }

    public void setAuctionruleJoin(Integer auctionruleJoin) {
        this.auctionruleJoin = auctionruleJoin;
    }

    public Integer getAuctionruleQtprice() {
        return auctionruleQtprice;
    }

    /**
     * Integer values are compared by reference under ==, so two Integer 1000 values read from
     * different records can differ under == while equal under equals; Integer.valueOf shares
     * objects only from -128 to 127.
     */
    public void setAuctionruleQtprice(Integer auctionruleQtprice) {
        this.auctionruleQtprice = auctionruleQtprice;
    }

    public Integer getAuctionruleDptype() {
        return auctionruleDptype;
    }

    public void setAuctionruleDptype(Integer auctionruleDptype) {
        this.auctionruleDptype = auctionruleDptype;
    }

    public Integer getAuctionruleDp() {
        return auctionruleDp;
    }

    public void setAuctionruleDp(Integer auctionruleDp) {
        this.auctionruleDp = auctionruleDp;
    }

    public Long getAuctionruleDpnum() {
        return auctionruleDpnum;
    }

    public void setAuctionruleDpnum(Long auctionruleDpnum) {
        this.auctionruleDpnum = auctionruleDpnum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    /**
     * pntreeCode and pntreeName are set independently; storing a new code does not clear or change
     * the name.
     */
    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode == null ? null : pntreeCode.trim();
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName == null ? null : pntreeName.trim();
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode == null ? null : classtreeCode.trim();
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName == null ? null : classtreeName.trim();
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode == null ? null : classtreeShopcode.trim();
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname == null ? null : classtreeShopname.trim();
    }

    public String getAuctionRemark() {
        return auctionRemark;
    }

    public void setAuctionRemark(String auctionRemark) {
        this.auctionRemark = auctionRemark == null ? null : auctionRemark.trim();
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * Like the other goods setters, this stores the value without rounding or setting a scale.
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit == null ? null : partsnameNumunit.trim();
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit == null ? null : partsnameWeightunit.trim();
    }

    public String getAuctionClass() {
        return auctionClass;
    }

    public void setAuctionClass(String auctionClass) {
        this.auctionClass = auctionClass == null ? null : auctionClass.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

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
        this.auctionAuremark = auctionAuremark == null ? null : auctionAuremark.trim();
    }

    public String getAuctionGcode() {
        return auctionGcode;
    }

    public void setAuctionGcode(String auctionGcode) {
        this.auctionGcode = auctionGcode == null ? null : auctionGcode.trim();
    }

    public String getAuctionGname() {
        return auctionGname;
    }

    public void setAuctionGname(String auctionGname) {
        this.auctionGname = auctionGname == null ? null : auctionGname.trim();
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * areaCode and areaName, like the warehouse pair below, are kept as two separate trimmed
     * strings with no check that they belong together.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? null : areaCode.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode == null ? null : warehouseCode.trim();
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName == null ? null : warehouseName.trim();
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic == null ? null : dataPic.trim();
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    /**
     * dataPicpath is trimmed but otherwise kept verbatim; no separators or format are checked.
     */
    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath == null ? null : dataPicpath.trim();
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact == null ? null : memberContact.trim();
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    /**
     * trim keeps inner spaces, so 12 34 is stored with its middle space; it also removes control
     * characters at the ends, such as a trailing tab or newline.
     */
    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone == null ? null : memberContactPhone.trim();
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq == null ? null : memberContactQq.trim();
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

    /**
     * Setting this does not refresh any other field, and the value may precede gmtCreate; no
     * ordering is checked.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    /**
     * mschannelCode has no link to channelCode or channelName; each of these is trimmed and stored
     * by its own setter.
     */
    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * tenantCode is trimmed here, as TtAuctionTimer.setTenantCode also does, so a code passed with
     * surrounding spaces ends up in the same trimmed form in both classes.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public Integer getAuctionSort() {
        return auctionSort;
    }

    public void setAuctionSort(Integer auctionSort) {
        this.auctionSort = auctionSort;
    }

    public String getAuctionEocode() {
        return auctionEocode;
    }

    public void setAuctionEocode(String auctionEocode) {
        this.auctionEocode = auctionEocode == null ? null : auctionEocode.trim();
    }

    public String getAuctionOcode() {
        return auctionOcode;
    }

    /**
     * auctionOcode and auctionEocode are separate trimmed strings; neither setter touches the
     * other.
     */
    public void setAuctionOcode(String auctionOcode) {
        this.auctionOcode = auctionOcode == null ? null : auctionOcode.trim();
    }

    public String getAuctionInfo() {
        return auctionInfo;
    }

    public void setAuctionInfo(String auctionInfo) {
        this.auctionInfo = auctionInfo == null ? null : auctionInfo.trim();
    }

    public String getAuctionInfo1() {
        return auctionInfo1;
    }

    public void setAuctionInfo1(String auctionInfo1) {
        this.auctionInfo1 = auctionInfo1 == null ? null : auctionInfo1.trim();
    }

    public String getAuctionInfo2() {
        return auctionInfo2;
    }

    /**
     * Last setter in the class; like auctionInfo and auctionInfo1 it trims and keeps null, so the
     * three info fields behave the same.
     */
    public void setAuctionInfo2(String auctionInfo2) {
        this.auctionInfo2 = auctionInfo2 == null ? null : auctionInfo2.trim();
    }
}
