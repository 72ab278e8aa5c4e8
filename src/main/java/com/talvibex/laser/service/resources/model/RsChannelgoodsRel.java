/*
 * Holds one record of channel goods relation data as plain mutable properties, with no behaviour
 * beyond get and set. Every field starts null, because the class declares no constructor and Java
 * supplies an empty default one. String setters trim surrounding whitespace and let null pass
 * through unchanged, while the BigDecimal, Integer and Date setters store exactly the value given.
 * No field is linked to another, so callers must keep related codes, quantities and prices
 * consistent themselves. The class overrides neither equals nor hashCode, so two instances compare
 * equal only when they are the same object.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No setter validates anything: a negative quantity, a maximum below a minimum or an empty code is
 * accepted and returned unchanged.
 */
public class RsChannelgoodsRel {
    /**
     * The id is a boxed Integer so it can be null until assigned, and unboxing it into an int
     * while it is still null throws NullPointerException.
     */
    private Integer channelgoodsRelId;

    /**
     * This is the first of many String fields whose setter trims, so a value read back can be
     * shorter than the one written: "  CG01 " comes back as "CG01".
     */
    private String channelgoodsRelCode;

    private String pntreeRelCode;

    private String channelgoodsCode;

    private String channelskuCode;

    private String goodsRelType;

    private String goodsRelClassname;

    private String goodsRelClass;

    private Integer goodsRelSort;

    /**
     * Like every BigDecimal field here, this is stored without rounding or rescaling, so 1.50
     * keeps scale 2; equals then tells it apart from 1.5, although compareTo finds them equal.
     */
    private BigDecimal goodsRelWeight;

    private BigDecimal goodsRelRat;

    private BigDecimal goodsRelNum;

    /**
     * goodsRelMinnum and goodsRelMaxnum are independent fields, and nothing checks that the
     * minimum is not above the maximum or that goodsRelNum lies between them.
     */
    private BigDecimal goodsRelMinnum;

    private BigDecimal goodsRelMaxnum;

    private BigDecimal goodsRelOneweight;

    private String goodsRelNumunit;

    private String goodsRelWeightunit;

    private BigDecimal goodsRelNprice;

    private BigDecimal goodsRelMakeprice;

    private BigDecimal goodsRelBnprice;

    private BigDecimal goodsRelBmakeprice;

    /**
     * This field is separate from goodsRelMinnum, and likewise goodsOneweight is separate from
     * goodsRelOneweight; setting one never updates the other.
     */
    private BigDecimal goodsMinnum;

    private BigDecimal goodsOneweight;

    /**
     * Unit fields are free text that is only trimmed, and no code here checks them against the
     * quantity or weight they describe.
     */
    private String partsnameNumunit;

    private String partsnameWeightunit;

    private String goodsCode;

    private String memberCode;

    private String memberName;

    private String memberCcode;

    private String memberCname;

    private String goodsClass;

    private String channelName;

    private String memberMcode;

    private String memberMname;

    private String channelCode;

    private String goodsName;

    private String goodsRelGcode;

    private String skuCode;

    private String skuName;

    private String goodsNo;

    private String skuNo;

    private String skuShowno;

    private String skuBarcode;

    private BigDecimal pricesetNprice;

    private BigDecimal pricesetMakeprice;

    private BigDecimal pricesetBaseprice;

    private String pricesetType;

    private BigDecimal goodsWeight;

    private BigDecimal goodsNum;

    /**
     * No field is computed from another, so pricesetAllprice is not derived from the unit prices
     * and quantities and stays null unless a caller sets it.
     */
    private BigDecimal pricesetAllprice;

    /**
     * The numbered fields pricesetNprice1, goodsNum1 and partsnameNumunit1 are distinct from their
     * unnumbered counterparts and are never kept in step with them.
     */
    private BigDecimal pricesetNprice1;

    private BigDecimal pricesetChannenprice;

    private BigDecimal goodsNum1;

    private String partsnameNumunit1;

    private String dataPic;

    private String dataPicpath;

    /**
     * Both Date fields keep whatever reference is passed in, so changing that Date object
     * afterwards also changes what the getter returns.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * This is boxed like the id, so an unset state reads as null rather than zero.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getChannelgoodsRelId() {
        // This returns the stored Integer unchanged, which is null until setChannelgoodsRelId has
        // been called with a value.
        return channelgoodsRelId;
    }

    public void setChannelgoodsRelId(Integer channelgoodsRelId) {
        this.channelgoodsRelId = channelgoodsRelId;
    }

    public String getChannelgoodsRelCode() {
        return channelgoodsRelCode;
    }

    /**
     * This uses String.trim, which removes leading and trailing characters up to U+0020:
     * "\tCG01\n" becomes "CG01", and " " becomes the empty string rather than null.
     */
    public void setChannelgoodsRelCode(String channelgoodsRelCode) {
        this.channelgoodsRelCode = channelgoodsRelCode == null ? null : channelgoodsRelCode.trim();
    }

    public String getPntreeRelCode() {
        return pntreeRelCode;
    }

    public void setPntreeRelCode(String pntreeRelCode) {
        this.pntreeRelCode = pntreeRelCode == null ? null : pntreeRelCode.trim();
    }

    public String getChannelgoodsCode() {
        return channelgoodsCode;
    }

    public void setChannelgoodsCode(String channelgoodsCode) {
        this.channelgoodsCode = channelgoodsCode == null ? null : channelgoodsCode.trim();
    }

    public String getChannelskuCode() {
        return channelskuCode;
    }

    public void setChannelskuCode(String channelskuCode) {
        this.channelskuCode = channelskuCode == null ? null : channelskuCode.trim();
    }

    public String getGoodsRelType() {
        return goodsRelType;
    }

    public void setGoodsRelType(String goodsRelType) {
        // Because the value is trimmed, a later equals comparison against a type value must use
        // the trimmed form: " 2" is stored as "2".
        this.goodsRelType = goodsRelType == null ? null : goodsRelType.trim();
    }

    public String getGoodsRelClassname() {
        return goodsRelClassname;
    }

    public void setGoodsRelClassname(String goodsRelClassname) {
        this.goodsRelClassname = goodsRelClassname == null ? null : goodsRelClassname.trim();
    }

    public String getGoodsRelClass() {
        return goodsRelClass;
    }

    public void setGoodsRelClass(String goodsRelClass) {
        this.goodsRelClass = goodsRelClass == null ? null : goodsRelClass.trim();
    }

    public Integer getGoodsRelSort() {
        return goodsRelSort;
    }

    /**
     * The sort value is stored as given, including null, and no range or uniqueness among records
     * is enforced.
     */
    public void setGoodsRelSort(Integer goodsRelSort) {
        this.goodsRelSort = goodsRelSort;
    }

    public BigDecimal getGoodsRelWeight() {
        return goodsRelWeight;
    }

    /**
     * Zero or negative weights are accepted. Keeping the reference is harmless because a
     * BigDecimal cannot be changed after creation.
     */
    public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
        this.goodsRelWeight = goodsRelWeight;
    }

    public BigDecimal getGoodsRelRat() {
        return goodsRelRat;
    }

    public void setGoodsRelRat(BigDecimal goodsRelRat) {
        this.goodsRelRat = goodsRelRat;
    }

    public BigDecimal getGoodsRelNum() {
        return goodsRelNum;
    }

    public void setGoodsRelNum(BigDecimal goodsRelNum) {
        this.goodsRelNum = goodsRelNum;
    }

    public BigDecimal getGoodsRelMinnum() {
        return goodsRelMinnum;
    }

    public void setGoodsRelMinnum(BigDecimal goodsRelMinnum) {
        this.goodsRelMinnum = goodsRelMinnum;
    }

    public BigDecimal getGoodsRelMaxnum() {
        return goodsRelMaxnum;
    }

    public void setGoodsRelMaxnum(BigDecimal goodsRelMaxnum) {
        this.goodsRelMaxnum = goodsRelMaxnum;
    }

    public BigDecimal getGoodsRelOneweight() {
        return goodsRelOneweight;
    }

    public void setGoodsRelOneweight(BigDecimal goodsRelOneweight) {
        this.goodsRelOneweight = goodsRelOneweight;
    }

    public String getGoodsRelNumunit() {
        return goodsRelNumunit;
    }

    public void setGoodsRelNumunit(String goodsRelNumunit) {
        // Trimming does not change letter case, so "KG" and "kg" remain different stored values.
        this.goodsRelNumunit = goodsRelNumunit == null ? null : goodsRelNumunit.trim();
    }

    public String getGoodsRelWeightunit() {
        return goodsRelWeightunit;
    }

    public void setGoodsRelWeightunit(String goodsRelWeightunit) {
        this.goodsRelWeightunit = goodsRelWeightunit == null ? null : goodsRelWeightunit.trim();
    }

    public BigDecimal getGoodsRelNprice() {
        return goodsRelNprice;
    }

    public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
        this.goodsRelNprice = goodsRelNprice;
    }

    public BigDecimal getGoodsRelMakeprice() {
        return goodsRelMakeprice;
    }

    public void setGoodsRelMakeprice(BigDecimal goodsRelMakeprice) {
        this.goodsRelMakeprice = goodsRelMakeprice;
    }

    public BigDecimal getGoodsRelBnprice() {
        return goodsRelBnprice;
    }

    public void setGoodsRelBnprice(BigDecimal goodsRelBnprice) {
        this.goodsRelBnprice = goodsRelBnprice;
    }

    public BigDecimal getGoodsRelBmakeprice() {
        return goodsRelBmakeprice;
    }

    public void setGoodsRelBmakeprice(BigDecimal goodsRelBmakeprice) {
        this.goodsRelBmakeprice = goodsRelBmakeprice;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode == null ? null : goodsCode.trim();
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

    /**
     * Only the ends are trimmed, so interior spacing survives: " A  B " is stored as "A  B".
     */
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? null : goodsName.trim();
    }

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode == null ? null : goodsRelGcode.trim();
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName == null ? null : skuName.trim();
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo == null ? null : goodsNo.trim();
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo == null ? null : skuNo.trim();
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno == null ? null : skuShowno.trim();
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        // Interior spaces in a barcode such as "12 34" are kept, and only leading and trailing
        // whitespace is removed.
        this.skuBarcode = skuBarcode == null ? null : skuBarcode.trim();
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        // The trim means a value padded elsewhere, such as "1 ", is read back as "1", which can
        // differ from the value a caller originally compared against.
        this.pricesetType = pricesetType == null ? null : pricesetType.trim();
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
        // The quantity is stored as is, so a caller that multiplies it by a price must handle null
        // itself.
        this.goodsNum = goodsNum;
    }

    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }

    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1 == null ? null : partsnameNumunit1.trim();
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        // Picture fields are trimmed like every other String, and nothing here checks that dataPic
        // and dataPicpath refer to the same item.
        this.dataPic = dataPic == null ? null : dataPic.trim();
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath == null ? null : dataPicpath.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // No timestamp is filled in automatically, so gmtCreate stays null until a caller sets it.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // gmtModified is likewise never updated by other setters, so changing another field leaves
        // this value as it was.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // A memo of only whitespace becomes the empty string, not null, so a null check alone
        // cannot tell whether it had content.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // The state may be set to null or to any integer, since no set of allowed values is
        // checked here.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // This code is trimmed before storage, the same as memberCode and goodsCode.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Because of the trim, a stored tenant code never has surrounding whitespace and can be
        // compared directly with other trimmed codes.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
