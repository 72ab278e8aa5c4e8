/*
 * Holds one record of forty-two values in private fields, each with a getter that returns the
 * stored reference and a setter that overwrites it. Nothing is calculated or checked: bounds,
 * prices, dates and versions are stored independently, so any consistency between them rests with
 * callers. Every field starts as null and BigDecimal and Date values are kept by reference. With
 * no constructor declared beyond the default, an instance is filled field by field in any order.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;

import java.util.Date;

public class PteDprice {
    /**
     * Integer rather than int, so an unset state reads as null, not 0.
     */
    private Integer dataState;
    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so
     * mutating it from outside changes this record.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String dpriceCode;
    private String tenantCode;
    private String dpriceType;
    private String channelCode;
    private String channelName;
    /**
     * An Integer kept apart from dpriceVer; the class never compares or increments either version.
     */
    private Integer channelVer;
    private String companyCode;
    /**
     * Stored separately from companyCode; nothing keeps the two in step when one changes.
     */
    private String companyShortname;
    private String departCode;
    private String departShortname;
    private String dpriceAucode;
    private String dpriceAuname;
    private String dpriceAuremark;
    /**
     * Stored as a String rather than a boolean, so null, an empty string and any other text are
     * all possible values; the class does not interpret it.
     */
    private String dpriceDflag;
    /**
     * Kept independently of dpriceSydate, so nothing stops this Date from being earlier than that
     * one; both hold the caller's instance rather than a copy.
     */
    private Date dpriceEydate;
    /**
     * Boxed Integer id, null on a new instance; compare two ids with equals, since == on Integer
     * only matches reliably for cached values from -128 to 127.
     */
    private Integer dpriceId;
    /**
     * No ordering with dpriceMin is enforced: setting min 10 and max 5 leaves both stored as
     * given. BigDecimal.equals also weighs scale, so 5.0 and 5.00 are unequal while compareTo
     * returns 0.
     */
    private BigDecimal dpriceMax;
    private BigDecimal dpriceMin;
    /**
     * BigDecimal values are immutable, so unlike the Date fields the stored value cannot change
     * after setDpriceMprice; null is accepted.
     */
    private BigDecimal dpriceMprice;
    /**
     * Separate from dpriceMprice; the class never falls back from one to the other, so a caller
     * reading a null here gets null.
     */
    private BigDecimal dpriceMpricedef;
    private String dpriceName;
    private String dpriceOcode;
    /**
     * A separate String from dpriceOcode; setting one leaves the other unchanged.
     */
    private String dpriceOcode1;
    /**
     * Not checked against dpriceMin or dpriceMax, so a price of 20 with bounds 1 and 10 is stored
     * unchanged.
     */
    private BigDecimal dpricePrice;
    private BigDecimal dpricePricedef;
    private String dpricePro;
    private Date dpriceSydate;
    private String dpriceSync;
    /**
     * Boxed Integer, so it may be null; unboxing it for arithmetic, such as getDpriceVer() + 1 on
     * an unset instance, throws NullPointerException.
     */
    private Integer dpriceVer;
    /**
     * Any Integer, including negative values and null, is stored; no default weight is applied.
     */
    private Integer dpriceWeight;
    private String employeeCode;
    private String employeeName;
    /**
     * Plain String with no allowed-value check; null and empty are stored as given.
     */
    private String goodsClass;
    private String memberCode;
    private String memberMcode;
    private String memberMname;
    private String memberName;
    private String userCode;
    private String userName;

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

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDpriceType() {
        return dpriceType;
    }

    public void setDpriceType(String dpriceType) {
        this.dpriceType = dpriceType;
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

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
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

    public String getDpriceAucode() {
        return dpriceAucode;
    }

    public void setDpriceAucode(String dpriceAucode) {
        this.dpriceAucode = dpriceAucode;
    }

    public String getDpriceAuname() {
        return dpriceAuname;
    }

    public void setDpriceAuname(String dpriceAuname) {
        this.dpriceAuname = dpriceAuname;
    }

    public String getDpriceAuremark() {
        return dpriceAuremark;
    }

    public void setDpriceAuremark(String dpriceAuremark) {
        this.dpriceAuremark = dpriceAuremark;
    }

    public String getDpriceDflag() {
        return dpriceDflag;
    }

    public void setDpriceDflag(String dpriceDflag) {
        this.dpriceDflag = dpriceDflag;
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate) {
        this.dpriceEydate = dpriceEydate;
    }

    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    /**
     * Overwrites the bound with no comparison against the current dpriceMin.
     */
    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public BigDecimal getDpriceMpricedef() {
        return dpriceMpricedef;
    }

    public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
        this.dpriceMpricedef = dpriceMpricedef;
    }

    public String getDpriceName() {
        return dpriceName;
    }

    public void setDpriceName(String dpriceName) {
        this.dpriceName = dpriceName;
    }

    public String getDpriceOcode() {
        return dpriceOcode;
    }

    public void setDpriceOcode(String dpriceOcode) {
        this.dpriceOcode = dpriceOcode;
    }

    public String getDpriceOcode1() {
        return dpriceOcode1;
    }

    public void setDpriceOcode1(String dpriceOcode1) {
        this.dpriceOcode1 = dpriceOcode1;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    /**
     * Assigns the value as passed, without rounding or scale adjustment, so a price of 1.005 keeps
     * all three decimals.
     */
    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public BigDecimal getDpricePricedef() {
        return dpricePricedef;
    }

    public void setDpricePricedef(BigDecimal dpricePricedef) {
        this.dpricePricedef = dpricePricedef;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro;
    }

    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public String getDpriceSync() {
        return dpriceSync;
    }

    public void setDpriceSync(String dpriceSync) {
        this.dpriceSync = dpriceSync;
    }

    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    public Integer getDpriceWeight() {
        return dpriceWeight;
    }

    public void setDpriceWeight(Integer dpriceWeight) {
        this.dpriceWeight = dpriceWeight;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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
}
