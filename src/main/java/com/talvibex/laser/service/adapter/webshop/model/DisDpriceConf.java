/*
 * Holds one detail row of a price record as a mutable bean, with a dpriceCode field alongside its
 * own dpriceConfCode. String setters trim surrounding whitespace and keep null, while the Integer,
 * BigDecimal and Date setters store the argument unchanged. Three price fields carry ColumnName
 * labels: dpriceConfMprice is labelled market price, and dpriceConfPricedef and
 * dpriceConfMpricedef are labelled as the sale price and market price defaults used when adding a
 * new entry. There is no constructor logic or validation, so any field may be null.
 */
package com.talvibex.laser.service.adapter.webshop.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

public class DisDpriceConf {
    /**
     * Integer rather than int, so an unset id reads as null instead of 0.
     */
    private Integer dpriceConfId;

    private String dpriceCode;

    private String dpriceConfCode;

    /**
     * Stored as given; nothing in this class increments or compares it.
     */
    private Integer dpriceConfVer;

    private String dpriceConfSync;

    private String dpriceConfType;

    private String dpriceConfTerm;

    private String dpriceConfValue;

    private String dpriceConfValuen;

    private String dpriceConfDes;

    private String dpriceConfValuename;

    private String dpriceConfValueno;

    private String dpriceConfPicurl;

    private String dpriceConfPro;

    private BigDecimal dpriceConfPrice;
    /**
     * Label reads "price (market price)".
     */
    @ColumnName("价格(市场价)")
    private BigDecimal dpriceConfMprice;
    /**
     * Label reads "price (sale price), used by default when adding new"; its setter does not copy
     * the value into dpriceConfPrice, so the two stay independent.
     */
    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal dpriceConfPricedef;
    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal dpriceConfMpricedef;

    /**
     * Min and max are set separately, with no check that min does not exceed max.
     */
    private BigDecimal dpriceConfMin;

    private BigDecimal dpriceConfMax;

    private String userCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public BigDecimal getDpriceConfMprice() {
        return dpriceConfMprice;
    }

    public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
        // BigDecimal keeps scale: a stored 5.0 is not equal to 5.00 under equals, so compareTo is
        // the reliable comparison.
        this.dpriceConfMprice = dpriceConfMprice;
    }

    public BigDecimal getDpriceConfPricedef() {
        return dpriceConfPricedef;
    }

    public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
        this.dpriceConfPricedef = dpriceConfPricedef;
    }

    public BigDecimal getDpriceConfMpricedef() {
        return dpriceConfMpricedef;
    }

    public void setDpriceConfMpricedef(BigDecimal dpriceConfMpricedef) {
        this.dpriceConfMpricedef = dpriceConfMpricedef;
    }

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        // Trims like every String setter in this class: " DP001 " is stored as "DP001", "" stays
        // "", and null stays null.
        this.dpriceCode = dpriceCode == null ? null : dpriceCode.trim();
    }

    public String getDpriceConfCode() {
        return dpriceConfCode;
    }

    public void setDpriceConfCode(String dpriceConfCode) {
        this.dpriceConfCode = dpriceConfCode == null ? null : dpriceConfCode.trim();
    }

    public Integer getDpriceConfVer() {
        return dpriceConfVer;
    }

    public void setDpriceConfVer(Integer dpriceConfVer) {
        this.dpriceConfVer = dpriceConfVer;
    }

    public String getDpriceConfSync() {
        return dpriceConfSync;
    }

    public void setDpriceConfSync(String dpriceConfSync) {
        this.dpriceConfSync = dpriceConfSync == null ? null : dpriceConfSync.trim();
    }

    public String getDpriceConfType() {
        return dpriceConfType;
    }

    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType == null ? null : dpriceConfType.trim();
    }

    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }

    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm == null ? null : dpriceConfTerm.trim();
    }

    public String getDpriceConfValue() {
        return dpriceConfValue;
    }

    public void setDpriceConfValue(String dpriceConfValue) {
        // The value is trimmed, so leading or trailing spaces are lost and " 5" is stored as "5".
        this.dpriceConfValue = dpriceConfValue == null ? null : dpriceConfValue.trim();
    }

    public String getDpriceConfValuen() {
        return dpriceConfValuen;
    }

    public void setDpriceConfValuen(String dpriceConfValuen) {
        this.dpriceConfValuen = dpriceConfValuen == null ? null : dpriceConfValuen.trim();
    }

    public String getDpriceConfDes() {
        return dpriceConfDes;
    }

    public void setDpriceConfDes(String dpriceConfDes) {
        this.dpriceConfDes = dpriceConfDes == null ? null : dpriceConfDes.trim();
    }

    public String getDpriceConfValuename() {
        return dpriceConfValuename;
    }

    public void setDpriceConfValuename(String dpriceConfValuename) {
        this.dpriceConfValuename = dpriceConfValuename == null ? null : dpriceConfValuename.trim();
    }

    public String getDpriceConfValueno() {
        return dpriceConfValueno;
    }

    public void setDpriceConfValueno(String dpriceConfValueno) {
        this.dpriceConfValueno = dpriceConfValueno == null ? null : dpriceConfValueno.trim();
    }

    public String getDpriceConfPicurl() {
        return dpriceConfPicurl;
    }

    public void setDpriceConfPicurl(String dpriceConfPicurl) {
        // Also trimmed, so a URL that arrives with surrounding spaces or a trailing newline is
        // stored without them.
        this.dpriceConfPicurl = dpriceConfPicurl == null ? null : dpriceConfPicurl.trim();
    }

    public String getDpriceConfPro() {
        return dpriceConfPro;
    }

    public void setDpriceConfPro(String dpriceConfPro) {
        this.dpriceConfPro = dpriceConfPro == null ? null : dpriceConfPro.trim();
    }

    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }

    public BigDecimal getDpriceConfMin() {
        return dpriceConfMin;
    }

    public void setDpriceConfMin(BigDecimal dpriceConfMin) {
        this.dpriceConfMin = dpriceConfMin;
    }

    public BigDecimal getDpriceConfMax() {
        return dpriceConfMax;
    }

    public void setDpriceConfMax(BigDecimal dpriceConfMax) {
        this.dpriceConfMax = dpriceConfMax;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date object, so changing that object later changes this row's value
        // as well.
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
        // Stored as given; no set of allowed values is enforced here.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the others, so "T1 " and "T1" end up as the same stored value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
