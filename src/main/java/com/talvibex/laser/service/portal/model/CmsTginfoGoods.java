/*
 * Holds one goods record as a mutable bean in which every private field has a getter that returns
 * it and a setter that stores it, with no method reading or changing another field. Each String
 * setter trims leading and trailing whitespace and keeps null as null. The Integer, BigDecimal and
 * Date setters store their argument untouched. Nothing is validated or derived here, so any checks
 * or defaults must come from the code that fills or reads the object.
 */
package com.talvibex.laser.service.portal.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and callers must set each value they need.
 */
public class CmsTginfoGoods {
    /**
     * A boxed Integer, so the id can stay null until set, which a primitive int field could not.
     */
    private Integer tginfoGoodsId;

    private String tginfoGoodsCode;

    private String tginfoCode;

    private String tginfoConfigCode;

    private String channelName;

    private String channelCode;

    private String tginfoGoodsType;

    private String tginfoGoodsTerm;

    private String tginfoGoodsValue;

    private String tginfoGoodsValuen;

    private String tginfoGoodsDes;

    private String tginfoGoodsValuename;

    private String tginfoGoodsValueno;

    private String tginfoGoodsPicurl;

    /**
     * BigDecimal keeps the exact decimal value and its scale: 1.50 and 1.5 are stored as given,
     * BigDecimal.equals treats them as different, and compareTo returns 0 for them.
     */
    private BigDecimal tginfoGoodsPrice;

    private BigDecimal tginfoGoodsMprice;

    private String memberCode;

    private String memberMcode;

    private String memberMname;

    private String memberName;

    /**
     * java.util.Date is mutable, and this field holds whatever object the setter was given.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Boxed Integer with no initializer, so an unset state reads as null, not 0.
     */
    private Integer dataState;

    private String tenantCode;

    public Integer getTginfoGoodsId() {
        return tginfoGoodsId;
    }

    public void setTginfoGoodsId(Integer tginfoGoodsId) {
        this.tginfoGoodsId = tginfoGoodsId;
    }

    public String getTginfoGoodsCode() {
        return tginfoGoodsCode;
    }

    public void setTginfoGoodsCode(String tginfoGoodsCode) {
        // Trims both ends, so "  A01 " is stored as "A01". A null argument stays null instead of
        // throwing, and a value made only of spaces becomes an empty string rather than null.
        this.tginfoGoodsCode = tginfoGoodsCode == null ? null : tginfoGoodsCode.trim();
    }

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode == null ? null : tginfoCode.trim();
    }

    public String getTginfoConfigCode() {
        return tginfoConfigCode;
    }

    public void setTginfoConfigCode(String tginfoConfigCode) {
        this.tginfoConfigCode = tginfoConfigCode == null ? null : tginfoConfigCode.trim();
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

    public String getTginfoGoodsType() {
        return tginfoGoodsType;
    }

    public void setTginfoGoodsType(String tginfoGoodsType) {
        this.tginfoGoodsType = tginfoGoodsType == null ? null : tginfoGoodsType.trim();
    }

    public String getTginfoGoodsTerm() {
        return tginfoGoodsTerm;
    }

    public void setTginfoGoodsTerm(String tginfoGoodsTerm) {
        this.tginfoGoodsTerm = tginfoGoodsTerm == null ? null : tginfoGoodsTerm.trim();
    }

    public String getTginfoGoodsValue() {
        return tginfoGoodsValue;
    }

    public void setTginfoGoodsValue(String tginfoGoodsValue) {
        // Kept as a String after trimming, so any numeric meaning must be parsed by the reader; "
        // 10 " is stored as "10".
        this.tginfoGoodsValue = tginfoGoodsValue == null ? null : tginfoGoodsValue.trim();
    }

    public String getTginfoGoodsValuen() {
        return tginfoGoodsValuen;
    }

    public void setTginfoGoodsValuen(String tginfoGoodsValuen) {
        this.tginfoGoodsValuen = tginfoGoodsValuen == null ? null : tginfoGoodsValuen.trim();
    }

    public String getTginfoGoodsDes() {
        return tginfoGoodsDes;
    }

    public void setTginfoGoodsDes(String tginfoGoodsDes) {
        this.tginfoGoodsDes = tginfoGoodsDes == null ? null : tginfoGoodsDes.trim();
    }

    public String getTginfoGoodsValuename() {
        return tginfoGoodsValuename;
    }

    public void setTginfoGoodsValuename(String tginfoGoodsValuename) {
        this.tginfoGoodsValuename = tginfoGoodsValuename == null ? null : tginfoGoodsValuename.trim();
    }

    public String getTginfoGoodsValueno() {
        return tginfoGoodsValueno;
    }

    public void setTginfoGoodsValueno(String tginfoGoodsValueno) {
        this.tginfoGoodsValueno = tginfoGoodsValueno == null ? null : tginfoGoodsValueno.trim();
    }

    public String getTginfoGoodsPicurl() {
        return tginfoGoodsPicurl;
    }

    public void setTginfoGoodsPicurl(String tginfoGoodsPicurl) {
        this.tginfoGoodsPicurl = tginfoGoodsPicurl == null ? null : tginfoGoodsPicurl.trim();
    }

    public BigDecimal getTginfoGoodsPrice() {
        return tginfoGoodsPrice;
    }

    public void setTginfoGoodsPrice(BigDecimal tginfoGoodsPrice) {
        // Stored with no null check, rounding or range check, so a negative value or any scale the
        // caller passes is kept as is.
        this.tginfoGoodsPrice = tginfoGoodsPrice;
    }

    public BigDecimal getTginfoGoodsMprice() {
        return tginfoGoodsMprice;
    }

    public void setTginfoGoodsMprice(BigDecimal tginfoGoodsMprice) {
        // Stored the same way as the price, with nothing here tying this value to tginfoGoodsPrice
        // or comparing the two.
        this.tginfoGoodsMprice = tginfoGoodsMprice;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public Date getGmtCreate() {
        // Returns the stored Date object itself, so a caller that calls setTime on it changes the
        // value this bean holds.
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date object rather than a new one, so later changes to that object
        // also show up through getGmtCreate.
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
        // Trimmed like the other text fields; an input of " note " is stored as "note".
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null, with no check against a set of allowed states.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimming means the inputs " t1" and "t1" end up as the same stored value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
