/*
 * Holds one record as a mutable bean with plain String codes and values, decimal amounts and
 * bounds, dates, and a nested list of MpMpriceStair objects. It carries an mpriceCode string like
 * MpMprice's. Each String setter trims its input and lets null through, and every other setter
 * stores the reference it is given. Nothing is initialised, validated or derived, so the object
 * holds exactly what its callers set.
 */
package com.talvibex.laser.service.memberprice.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MpMpriceConf {
    /**
     * The class has no constructor logic, so the id is null until set, and a new instance carries
     * no id.
     */
    private Integer mpriceConfId;

    /**
     * Held as plain text; nothing here looks it up or checks it against an MpMprice instance.
     */
    private String mpriceCode;

    private String mpriceConfCode;

    /**
     * Boxed Integer stored as given; the class never bumps or compares it.
     */
    private Integer mpriceConfVer;

    private String mpriceConfSync;

    private String mpriceConfType;

    private String mpriceConfTerm;

    /**
     * mpriceConfValue, mpriceConfValue1 and mpriceConfValuen are three independent strings. No
     * setter ties one to another or parses them.
     */
    private String mpriceConfValue;

    private String mpriceConfValue1;

    private String mpriceConfValuen;

    private String mpriceConfDes;

    private String mpriceConfValuename;

    private String mpriceConfValueno;

    private String mpriceConfPicurl;

    private String mpriceConfPro;

    /**
     * The BigDecimal amounts keep their incoming scale, so equals treats 1.0 and 1.00 as
     * different; use compareTo to compare them.
     */
    private BigDecimal mpriceConfPrice;

    private BigDecimal mpriceConfMprice;

    private BigDecimal mpriceConfPricedef;

    private BigDecimal mpriceConfMpricedef;

    /**
     * mpriceConfMin and mpriceConfMax are set independently with no check between them, and either
     * may be null.
     */
    private BigDecimal mpriceConfMin;

    private BigDecimal mpriceConfMax;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;
    
    /**
     * Starts as null rather than an empty list.
     */
    private List<MpMpriceStair> mpMpriceStairList;
    
   
    
    /**
     * Hands back the live list, so edits to the result alter this entry's nested items.
     */
    public List<MpMpriceStair> getMpMpriceStairList() {
		return mpMpriceStairList;
	}

	/**
	 * Stores the caller's list by reference, and passing null removes the nested items.
	 */
	public void setMpMpriceStairList(List<MpMpriceStair> mpMpriceStairList) {
		this.mpMpriceStairList = mpMpriceStairList;
	}

	public Integer getMpriceConfId() {
        return mpriceConfId;
    }

    public void setMpriceConfId(Integer mpriceConfId) {
        this.mpriceConfId = mpriceConfId;
    }

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        // " P1 " becomes "P1", an all-blank string becomes empty rather than null, and null stays
        // null.
        this.mpriceCode = mpriceCode == null ? null : mpriceCode.trim();
    }

    public String getMpriceConfCode() {
        return mpriceConfCode;
    }

    public void setMpriceConfCode(String mpriceConfCode) {
        this.mpriceConfCode = mpriceConfCode == null ? null : mpriceConfCode.trim();
    }

    public Integer getMpriceConfVer() {
        return mpriceConfVer;
    }

    public void setMpriceConfVer(Integer mpriceConfVer) {
        this.mpriceConfVer = mpriceConfVer;
    }

    public String getMpriceConfSync() {
        return mpriceConfSync;
    }

    public void setMpriceConfSync(String mpriceConfSync) {
        this.mpriceConfSync = mpriceConfSync == null ? null : mpriceConfSync.trim();
    }

    public String getMpriceConfType() {
        return mpriceConfType;
    }

    public void setMpriceConfType(String mpriceConfType) {
        this.mpriceConfType = mpriceConfType == null ? null : mpriceConfType.trim();
    }

    public String getMpriceConfTerm() {
        return mpriceConfTerm;
    }

    public void setMpriceConfTerm(String mpriceConfTerm) {
        this.mpriceConfTerm = mpriceConfTerm == null ? null : mpriceConfTerm.trim();
    }

    public String getMpriceConfValue() {
        return mpriceConfValue;
    }

    public void setMpriceConfValue(String mpriceConfValue) {
        this.mpriceConfValue = mpriceConfValue == null ? null : mpriceConfValue.trim();
    }

    public String getMpriceConfValue1() {
        return mpriceConfValue1;
    }

    public void setMpriceConfValue1(String mpriceConfValue1) {
        this.mpriceConfValue1 = mpriceConfValue1 == null ? null : mpriceConfValue1.trim();
    }

    public String getMpriceConfValuen() {
        return mpriceConfValuen;
    }

    public void setMpriceConfValuen(String mpriceConfValuen) {
        this.mpriceConfValuen = mpriceConfValuen == null ? null : mpriceConfValuen.trim();
    }

    public String getMpriceConfDes() {
        return mpriceConfDes;
    }

    public void setMpriceConfDes(String mpriceConfDes) {
        this.mpriceConfDes = mpriceConfDes == null ? null : mpriceConfDes.trim();
    }

    public String getMpriceConfValuename() {
        return mpriceConfValuename;
    }

    public void setMpriceConfValuename(String mpriceConfValuename) {
        this.mpriceConfValuename = mpriceConfValuename == null ? null : mpriceConfValuename.trim();
    }

    public String getMpriceConfValueno() {
        return mpriceConfValueno;
    }

    public void setMpriceConfValueno(String mpriceConfValueno) {
        this.mpriceConfValueno = mpriceConfValueno == null ? null : mpriceConfValueno.trim();
    }

    public String getMpriceConfPicurl() {
        return mpriceConfPicurl;
    }

    public void setMpriceConfPicurl(String mpriceConfPicurl) {
        // Trimmed like the other strings and kept as text; the value is never parsed or checked.
        this.mpriceConfPicurl = mpriceConfPicurl == null ? null : mpriceConfPicurl.trim();
    }

    public String getMpriceConfPro() {
        return mpriceConfPro;
    }

    public void setMpriceConfPro(String mpriceConfPro) {
        this.mpriceConfPro = mpriceConfPro == null ? null : mpriceConfPro.trim();
    }

    public BigDecimal getMpriceConfPrice() {
        return mpriceConfPrice;
    }

    public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
        this.mpriceConfPrice = mpriceConfPrice;
    }

    public BigDecimal getMpriceConfMprice() {
        return mpriceConfMprice;
    }

    public void setMpriceConfMprice(BigDecimal mpriceConfMprice) {
        this.mpriceConfMprice = mpriceConfMprice;
    }

    public BigDecimal getMpriceConfPricedef() {
        return mpriceConfPricedef;
    }

    public void setMpriceConfPricedef(BigDecimal mpriceConfPricedef) {
        this.mpriceConfPricedef = mpriceConfPricedef;
    }

    public BigDecimal getMpriceConfMpricedef() {
        return mpriceConfMpricedef;
    }

    public void setMpriceConfMpricedef(BigDecimal mpriceConfMpricedef) {
        this.mpriceConfMpricedef = mpriceConfMpricedef;
    }

    public BigDecimal getMpriceConfMin() {
        return mpriceConfMin;
    }

    public void setMpriceConfMin(BigDecimal mpriceConfMin) {
        this.mpriceConfMin = mpriceConfMin;
    }

    public BigDecimal getMpriceConfMax() {
        return mpriceConfMax;
    }

    public void setMpriceConfMax(BigDecimal mpriceConfMax) {
        this.mpriceConfMax = mpriceConfMax;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Date is mutable and kept by reference, so later edits to the passed Date change this entry
     * too.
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

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer, including null, is accepted; no allowed states are enforced here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
