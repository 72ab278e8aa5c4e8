/*
 * Holds one record as a mutable bean with scalar fields for codes, names, weights, versions, dates
 * and decimal amounts, plus two child lists of MpMpriceConf and MpMpriceMem objects. Every String
 * setter trims its argument and passes null through. The Integer, Date, BigDecimal and List
 * setters store the given reference unchanged. No field is initialised, so each getter returns
 * null until its setter runs. Nothing here checks that values agree with one another or fills the
 * child objects from the parent.
 */
package com.talvibex.laser.service.memberprice.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 价格主概念
 */
public class MpMprice {
    /**
     * Boxed Integer, so it stays null until set, and unboxing it to int on a record that was never
     * given an id throws NullPointerException.
     */
    private Integer mpriceId;

    /**
     * MpMpriceConf and MpMpriceConflist have a field of the same name, and that shared name is the
     * only tie to them visible here. Neither list setter copies this value into the children.
     */
    private String mpriceCode;

    private String mpriceName;

    private String channelCode;

    private String channelName;

    private String channelType;

    private String channelSort;

    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    /**
     * Stored as given with no range check, so zero, negative numbers and null all pass through.
     */
    private Integer mpriceWeight;

    private String mpriceType;

    /**
     * Plain assignment; this class never increments or compares the version itself.
     */
    private Integer mpriceVer;

    private String mpriceSync;

    /**
     * Both Date fields hold mutable objects kept by reference, so a caller who changes the Date
     * after calling the setter also changes this record. No ordering between the two dates is
     * enforced.
     */
    private Date mpriceEydate;

    private Date mpriceSydate;

    private String mpricePro;

    /**
     * The four BigDecimal amounts keep the scale they arrive with. BigDecimal.equals compares
     * scale too, so 5.0 and 5.00 are unequal; compare them with compareTo, which returns 0 for
     * that pair.
     */
    private BigDecimal mpricePrice;

    private BigDecimal mpriceMprice;

    private BigDecimal mpricePricedef;

    private BigDecimal mpriceMpricedef;

    /**
     * dpriceMin and dpriceMax are stored independently, and no setter compares them, so either may
     * be null and no ordering between them is kept.
     */
    private BigDecimal dpriceMin;

    private BigDecimal dpriceMax;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String userCode;

    private String userName;

    private String mpriceAucode;

    private String mpriceAuname;

    private Date mpriceAudate;

    /**
     * Any Integer, or null, is accepted; no set of allowed values is enforced here.
     */
    private Integer dataState;

    private String tenantCode;
    
    /**
     * Both child lists start as null, not empty, so callers iterating them must check for null
     * first.
     */
    private List<MpMpriceConf> mpMpriceConfList;
    private List<MpMpriceMem> mpMpriceMemList;
    
    private String mpriceOpcode;

    private String mpriceOpcode1;

    private String mpriceOpcode2;
    
    private String mpriceRemark;

    private String goodsClass;
    
    
    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this record's children.
     */
    public List<MpMpriceConf> getMpMpriceConfList() {
		return mpMpriceConfList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here. Passing null clears the children.
	 */
	public void setMpMpriceConfList(List<MpMpriceConf> mpMpriceConfList) {
		this.mpMpriceConfList = mpMpriceConfList;
	}

	public List<MpMpriceMem> getMpMpriceMemList() {
		return mpMpriceMemList;
	}

	public void setMpMpriceMemList(List<MpMpriceMem> mpMpriceMemList) {
		this.mpMpriceMemList = mpMpriceMemList;
	}

	public Integer getMpriceId() {
        return mpriceId;
    }

    public void setMpriceId(Integer mpriceId) {
        this.mpriceId = mpriceId;
    }

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        // String.trim strips leading and trailing characters up to U+0020, so "  P001 " is stored
        // as "P001". An argument of "   " becomes the empty string rather than null, and a null
        // argument stays null.
        this.mpriceCode = mpriceCode == null ? null : mpriceCode.trim();
    }

    public String getMpriceName() {
        return mpriceName;
    }

    public void setMpriceName(String mpriceName) {
        // String.trim does not strip full-width spaces (U+3000), so a name padded with them keeps
        // that padding.
        this.mpriceName = mpriceName == null ? null : mpriceName.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType == null ? null : channelType.trim();
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort == null ? null : channelSort.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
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

    public Integer getMpriceWeight() {
        return mpriceWeight;
    }

    public void setMpriceWeight(Integer mpriceWeight) {
        this.mpriceWeight = mpriceWeight;
    }

    public String getMpriceType() {
        return mpriceType;
    }

    public void setMpriceType(String mpriceType) {
        this.mpriceType = mpriceType == null ? null : mpriceType.trim();
    }

    public Integer getMpriceVer() {
        return mpriceVer;
    }

    public void setMpriceVer(Integer mpriceVer) {
        this.mpriceVer = mpriceVer;
    }

    public String getMpriceSync() {
        return mpriceSync;
    }

    public void setMpriceSync(String mpriceSync) {
        this.mpriceSync = mpriceSync == null ? null : mpriceSync.trim();
    }

    public Date getMpriceEydate() {
        return mpriceEydate;
    }

    public void setMpriceEydate(Date mpriceEydate) {
        this.mpriceEydate = mpriceEydate;
    }

    public Date getMpriceSydate() {
        return mpriceSydate;
    }

    public void setMpriceSydate(Date mpriceSydate) {
        this.mpriceSydate = mpriceSydate;
    }

    public String getMpricePro() {
        return mpricePro;
    }

    public void setMpricePro(String mpricePro) {
        this.mpricePro = mpricePro == null ? null : mpricePro.trim();
    }

    public BigDecimal getMpricePrice() {
        return mpricePrice;
    }

    public void setMpricePrice(BigDecimal mpricePrice) {
        this.mpricePrice = mpricePrice;
    }

    public BigDecimal getMpriceMprice() {
        return mpriceMprice;
    }

    public void setMpriceMprice(BigDecimal mpriceMprice) {
        this.mpriceMprice = mpriceMprice;
    }

    public BigDecimal getMpricePricedef() {
        return mpricePricedef;
    }

    public void setMpricePricedef(BigDecimal mpricePricedef) {
        this.mpricePricedef = mpricePricedef;
    }

    public BigDecimal getMpriceMpricedef() {
        return mpriceMpricedef;
    }

    public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
        this.mpriceMpricedef = mpriceMpricedef;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Neither timestamp is filled in automatically; they stay null unless a caller supplies them.
     */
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
        this.memo = memo == null ? null : memo.trim();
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

    public String getMpriceAucode() {
        return mpriceAucode;
    }

    public void setMpriceAucode(String mpriceAucode) {
        this.mpriceAucode = mpriceAucode == null ? null : mpriceAucode.trim();
    }

    public String getMpriceAuname() {
        return mpriceAuname;
    }

    public void setMpriceAuname(String mpriceAuname) {
        this.mpriceAuname = mpriceAuname == null ? null : mpriceAuname.trim();
    }

    public Date getMpriceAudate() {
        return mpriceAudate;
    }

    public void setMpriceAudate(Date mpriceAudate) {
        this.mpriceAudate = mpriceAudate;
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

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other String fields, so " T1" and "T1" end up equal after setting.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	/**
	 *	
	 * 返回参数	mpriceOpcode	
	 */
	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	/**
	 *	
	 * 参数	mpriceOpcode	
	 */
	public void setMpriceOpcode(String mpriceOpcode) {
		// The three opcode setters and the mpriceRemark and goodsClass setters follow the same
		// trim-or-null rule as the earlier String setters.
		this.mpriceOpcode = mpriceOpcode==null?null:mpriceOpcode.trim();;
	}

	/**
	 *	
	 * 返回参数	mpriceOpcode1	
	 */
	public String getMpriceOpcode1() {
		return mpriceOpcode1;
	}

	/**
	 *	
	 * 参数	mpriceOpcode1	
	 */
	public void setMpriceOpcode1(String mpriceOpcode1) {
		this.mpriceOpcode1 = mpriceOpcode1==null?null:mpriceOpcode1.trim();;
	}

	/**
	 *	
	 * 返回参数	mpriceOpcode2	
	 */
	public String getMpriceOpcode2() {
		return mpriceOpcode2;
	}

	/**
	 *	
	 * 参数	mpriceOpcode2	
	 */
	public void setMpriceOpcode2(String mpriceOpcode2) {
		this.mpriceOpcode2 = mpriceOpcode2==null?null:mpriceOpcode2.trim();;
	}

	/**
	 *	
	 * 返回参数	mpriceRemark	
	 */
	public String getMpriceRemark() {
		return mpriceRemark;
	}

	/**
	 *	
	 * 参数	mpriceRemark	
	 */
	public void setMpriceRemark(String mpriceRemark) {
		this.mpriceRemark = mpriceRemark==null?null:mpriceRemark.trim();
	}

	/**
	 *	
	 * 返回参数	goodsClass	
	 */
	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 *	
	 * 参数	goodsClass	
	 */
	public void setGoodsClass(String goodsClass) {
		// Blank input is kept as the empty string, so a caller telling "not set" apart from "set"
		// has to test for both null and empty.
		this.goodsClass = goodsClass==null?null:goodsClass.trim();;
	}
}
