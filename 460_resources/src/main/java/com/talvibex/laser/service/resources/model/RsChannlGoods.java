/*
 * Holds one channel goods record as a mutable bean. Each field is private, starts as null because
 * no constructor is declared, and is read and written only through its getter and setter pair.
 * Nothing is computed or validated here. The only processing is on incoming strings: most String
 * setters in the first block trim surrounding whitespace and keep null as null, while goodsPp and
 * the trailing druleCode, druleName and disListCode setters store strings exactly as passed. No
 * equals or hashCode is declared, so two instances with identical field values still compare by
 * identity.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

public class RsChannlGoods {
    /**
     * Boxed Integer, so it is null until set; code that unboxes it to int must check for null
     * first or it will throw NullPointerException.
     */
    private Integer channlGoodsId;

    private String channlGoodsCode;

    private String memberBcode;

    private String memberBname;

    private String memberCode;

    private String memberName;

    private String memberMcode;

    private String memberMname;

    /**
     * The BigDecimal fields keep the exact instance passed in. Sharing that instance is harmless
     * because BigDecimal is immutable. Scale is kept too, so 1.0 and 1.00 stay unequal under
     * equals even though compareTo treats them as the same.
     */
    private BigDecimal goodsOneweight;

    private BigDecimal goodsMinnum;

    private BigDecimal goodsSenum;

    private BigDecimal goodsSeweight;

    private BigDecimal goodsSenum1;

    private String mschannelCode;

    private String mschannelName;

    private String spuCode;

    /**
     * Each Date field holds the caller's object itself, not a copy. The setter stores the
     * reference and the getter hands back that same reference, so calling setTime on a returned
     * Date changes this record as well.
     */
    private Date goodsSdate;

    private Date goodsEdate;

    private String goodsOldcode;

    private Date goodsThdate;

    private Date goodsOdate;

    private Date goodsHdate;

    private String goodsOrigin;

    private String goodsClass;

    private String goodsShowname;

    private String goodsSp;

    private String classtreeShopcode;

    private String classtreeShopname;

    private String channelCode;

    private String channelName;

    private String goodsCode;

    private String dataPic;

    private String ginfoCode;

    /**
     * These Integer fields get no default and no range check; null, zero and negative values are
     * all stored exactly as given.
     */
    private Integer dataOpnextbillstate;

    private Integer dataOpbillstate;

    private Integer channelTver;

    private Integer channelVer;

    private Integer goodsSort;

    private String goodsEocode;

    private String goodsShowno;

    private Integer dataState;

    private String operatorCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String tenantCode;
    
   /**
    * goodsPp is outside the trimming group: its setter keeps leading and trailing spaces, unlike
    * goodsSp and the other strings above.
    */
   private String  goodsPp;
   
   

	public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		// Stores the argument unchanged, so setGoodsPp(" P1 ") keeps both spaces.
		this.goodsPp = goodsPp;
	}

	public Integer getChannlGoodsId() {
        return channlGoodsId;
    }

    public void setChannlGoodsId(Integer channlGoodsId) {
        this.channlGoodsId = channlGoodsId;
    }

    public String getChannlGoodsCode() {
        return channlGoodsCode;
    }

    public void setChannlGoodsCode(String channlGoodsCode) {
        // Null is tested before trim() because trim() on null would throw NullPointerException.
        // Non-null input loses only leading and trailing whitespace, so "  CG001 " is stored as
        // "CG001".
        this.channlGoodsCode = channlGoodsCode == null ? null : channlGoodsCode.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Only characters at the two ends are removed. Inner spaces survive, so " M 01 " becomes
        // "M 01".
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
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

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        // No rounding or sign check is applied. Passing null clears the value, and any arithmetic
        // on the getter's result must handle that case.
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    public BigDecimal getGoodsSeweight() {
        return goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public BigDecimal getGoodsSenum1() {
        return goodsSenum1;
    }

    public void setGoodsSenum1(BigDecimal goodsSenum1) {
        // goodsSenum1 and goodsSenum are separate fields with separate setters; setting one never
        // updates the other.
        this.goodsSenum1 = goodsSenum1;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode == null ? null : spuCode.trim();
    }

    public Date getGoodsSdate() {
        return goodsSdate;
    }

    public void setGoodsSdate(Date goodsSdate) {
        // setGoodsSdate and setGoodsEdate are independent. Nothing in this class compares the two
        // dates or rejects any ordering of them.
        this.goodsSdate = goodsSdate;
    }

    public Date getGoodsEdate() {
        return goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate) {
        this.goodsEdate = goodsEdate;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode == null ? null : goodsOldcode.trim();
    }

    public Date getGoodsThdate() {
        return goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate) {
        this.goodsThdate = goodsThdate;
    }

    public Date getGoodsOdate() {
        return goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate) {
        this.goodsOdate = goodsOdate;
    }

    public Date getGoodsHdate() {
        return goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin == null ? null : goodsOrigin.trim();
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname == null ? null : goodsShowname.trim();
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp == null ? null : goodsSp.trim();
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // channelCode is trimmed on the way in, so a caller that looks it up by value should
        // compare against the trimmed form.
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode == null ? null : goodsCode.trim();
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        // Trimmed like the other strings in this block, so a value padded with spaces is stored
        // without them.
        this.dataPic = dataPic == null ? null : dataPic.trim();
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode == null ? null : ginfoCode.trim();
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public Integer getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode == null ? null : goodsEocode.trim();
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno == null ? null : goodsShowno.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer is accepted, including null; this class defines no set of allowed states.
        this.dataState = dataState;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode == null ? null : operatorCode.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other setters in this group: setTenantCode(" T1 ") stores "T1", and
        // null stays null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	
	/**
	 * The fields from here on are declared after the first group's accessors. Their setters do no
	 * trimming, so setDruleCode(" D1 ") keeps the spaces, whereas setGoodsCode(" D1 ") would store
	 * "D1".
	 */
	private String druleCode;
	
	
	private String druleName;
	
	/**
	 * Boxed Integer, so null is allowed; any code that sorts records by it has to handle missing
	 * values.
	 */
	private Integer druleSort;
	
	
	private String disListCode;
	
	/**
	 * starDate and endDate are stored without any check that one comes before the other.
	 */
	private Date starDate;
	
	private Date endDate;

	public String getDruleCode() {
		return druleCode;
	}

	public void setDruleCode(String druleCode) {
		// Stores the argument as is, with no null check or trim.
		this.druleCode = druleCode;
	}

	public String getDruleName() {
		return druleName;
	}

	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}

	public Integer getDruleSort() {
		return druleSort;
	}

	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}

	public String getDisListCode() {
		return disListCode;
	}

	public void setDisListCode(String disListCode) {
		// Stores the argument untrimmed, so an equality test against a trimmed code fails if the
		// input had padding.
		this.disListCode = disListCode;
	}

	public Date getStarDate() {
		// Returns the stored Date reference itself, so a change made to the returned object is
		// also seen by this record.
		return starDate;
	}

	public void setStarDate(Date starDate) {
		this.starDate = starDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
