/*
 * Holds one price record as a mutable bean, with each private field read and written through its
 * getter and setter pair. String setters trim surrounding whitespace before storing and pass null
 * through unchanged, apart from setChannelType, which stores its value as given; the Integer,
 * BigDecimal and Date setters also store the argument as given. Detail rows hang off the record in
 * disDpriceConfList, and each DisDpriceConf also carries a dpriceCode field. No equals or hashCode
 * is declared, so two instances with identical values compare equal only when they are the same
 * object.
 */
package com.talvibex.laser.service.adapter.webshop.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DisDprice {
    /**
     * Integer rather than int, so an id that was never set reads as null instead of 0.
     */
    private Integer dpriceId;

    private String dpriceCode;

    private String dgoodsCode;

    private String dpriceName;

    private String channelName;

    private String channelCode;

    private String channelSort;

    /**
     * The label lists the channel type codes as 0 online, 1 store and 2 third party, and the field
     * holds them as strings.
     */
    @ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;

    public String getChannelType() {
        return channelType;
    }

    /**
     * Unlike the String setters below it, this one stores the value untrimmed, so " 1" is kept as
     * " 1" and will not equal "1".
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    /**
     * BigDecimal setters store the reference directly, which is harmless because BigDecimal is
     * immutable; scale is kept, so 10 and 10.00 are distinct under equals and compareTo is needed
     * to treat them as equal.
     */
    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public BigDecimal getDpricePricedef() {
        return dpricePricedef;
    }

    public void setDpricePricedef(BigDecimal dpricePricedef) {
        this.dpricePricedef = dpricePricedef;
    }

    public BigDecimal getDpriceMpricedef() {
        return dpriceMpricedef;
    }

    public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
        this.dpriceMpricedef = dpriceMpricedef;
    }

    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private Integer dpriceWeight;

    private String dpriceType;

    private Integer dpriceVer;

    private String dpriceSync;

    private Date dpriceEydate;

    private Date dpriceSydate;

    private String dpricePro;

    private BigDecimal dpricePrice;

    private BigDecimal dpriceMprice;

    private BigDecimal dpricePricedef;

    private BigDecimal dpriceMpricedef;

    private BigDecimal dpriceMin;

    private BigDecimal dpriceMax;

    private String dpriceOcode;

    private String dpriceOcode1;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private Integer channelVer;

    private String tenantCode;

    //关联属性
    List<DisDpriceConf> disDpriceConfList;


    public Integer getDpriceId() {
        return dpriceId;
    }

    public void setDpriceId(Integer dpriceId) {
        this.dpriceId = dpriceId;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        // Trims before storing: " DP001 " becomes "DP001", an all-blank string becomes "", and
        // null stays null; every String setter after this one follows the same pattern.
        this.dpriceCode = dpriceCode == null ? null : dpriceCode.trim();
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode == null ? null : dgoodsCode.trim();
    }

    public String getDpriceName() {
        return dpriceName;
    }

    public void setDpriceName(String dpriceName) {
        this.dpriceName = dpriceName == null ? null : dpriceName.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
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

    public Integer getDpriceWeight() {
        return dpriceWeight;
    }

    public void setDpriceWeight(Integer dpriceWeight) {
        // Stored as given; null is allowed and no range is enforced.
        this.dpriceWeight = dpriceWeight;
    }

    public String getDpriceType() {
        return dpriceType;
    }

    public void setDpriceType(String dpriceType) {
        this.dpriceType = dpriceType == null ? null : dpriceType.trim();
    }

    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    public String getDpriceSync() {
        return dpriceSync;
    }

    public void setDpriceSync(String dpriceSync) {
        this.dpriceSync = dpriceSync == null ? null : dpriceSync.trim();
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate) {
        // Date setters keep the caller's Date object, and the getters return that same object, so
        // a later setTime on it changes this record's value too.
        this.dpriceEydate = dpriceEydate;
    }

    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro == null ? null : dpricePro.trim();
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        // Stored as given, with no check against dpriceMax.
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public String getDpriceOcode() {
        return dpriceOcode;
    }

    public void setDpriceOcode(String dpriceOcode) {
        this.dpriceOcode = dpriceOcode == null ? null : dpriceOcode.trim();
    }

    public String getDpriceOcode1() {
        return dpriceOcode1;
    }

    public void setDpriceOcode1(String dpriceOcode1) {
        this.dpriceOcode1 = dpriceOcode1 == null ? null : dpriceOcode1.trim();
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public List<DisDpriceConf> getDisDpriceConfList() {
        // Returns null until setDisDpriceConfList is called, because the field has no initializer,
        // so callers that iterate it need a null check.
        return disDpriceConfList;
    }

    public void setDisDpriceConfList(List<DisDpriceConf> disDpriceConfList) {
        // Stores the caller's list itself rather than a copy, so rows added or removed through
        // either reference show up in both; the field has no access modifier, so code in this
        // package can also assign it directly. Null is kept.
        this.disDpriceConfList = disDpriceConfList;
    }
}
