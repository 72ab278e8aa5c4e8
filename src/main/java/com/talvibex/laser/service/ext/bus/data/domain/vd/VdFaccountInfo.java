/*
 * Holds one account record with codes, amounts, dates, supplier and buyer details and a list of
 * subsets, and builds such records from a VdFaccountOuter. Conversion goes through a private
 * Spring Converter that creates a new instance and fills it with BeanUtils.copyProperties. That
 * call matches properties by name and compatible type and writes them through the setters below.
 * Because of that, the trimming done by many String setters also applies to converted data, while
 * fields without a trimming setter keep their surrounding spaces.
 */
package com.talvibex.laser.service.ext.bus.data.domain.vd;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;

import org.springframework.beans.BeanUtils;
import org.springframework.core.convert.converter.Converter;

/**
 * VdFaccountInfo实体类
 */
public class VdFaccountInfo {

    /**
     * Numeric key kept alongside the text number faccountOuterNo; copying fills it only when the
     * source has an Integer-compatible property of the same name, otherwise it stays null.
     */
    private Integer faccountOuterId;
    private String faccountOuterNo;

    private String faccountOuterName;

    private String merchantCode;

    private String merchantName;

    private String faccountTitileCode;

    private String currencyCode;

    private String currencyDirection;

    private String faccountAttribute;

    private String faccountType;

    private String faccountLevel;

    private String faccountDirection;

    /**
     * Amount, portion and price are BigDecimal, so values keep their exact decimal scale; no
     * rounding or relation among the three is enforced here.
     */
    private BigDecimal faccountAmount;

    private BigDecimal faccountPortion;

    private BigDecimal faccountPrice;

    private String faccountReqno;

    private String tenantCode;

    /**
     * The Date objects are stored and returned as the same references, so changing a returned Date
     * changes this record too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so an unset state stays null instead of 0.
     */
    private Integer dataState;

    private String fundType;

    private String channelCode;

    private String channelName;  //渠道名称
    private String goodsClass;//品类
    private String memberMcode;//采购商code
    private String memberMname;//采购商名称
    private String memberCode;//供应商code
    private String memberName;//供应商名称

    private String companyName;//供应商公司名称

    /**
     * Supplier company and the channel, category and member fields use plain setters, so unlike
     * the code fields they are never trimmed.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * The list reference is kept as given, not copied; after conversion it is the source's own
     * list if a matching property exists, so edits are shared.
     */
    private List<VdFaccountOuterSubset> subsetList;

    public List<VdFaccountOuterSubset> getSubsetList() {
        return subsetList;
    }

    public void setSubsetList(List<VdFaccountOuterSubset> subsetList) {
        this.subsetList = subsetList;
    }

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        // Null passes through as null; other values lose leading and trailing whitespace, e.g. "
        // FA001 " becomes "FA001" and "   " becomes the empty string.
        this.faccountOuterNo = faccountOuterNo == null ? null : faccountOuterNo.trim();
    }

    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName == null ? null : faccountOuterName.trim();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode == null ? null : currencyCode.trim();
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection == null ? null : currencyDirection.trim();
    }

    public String getFaccountAttribute() {
        return faccountAttribute;
    }

    public void setFaccountAttribute(String faccountAttribute) {
        this.faccountAttribute = faccountAttribute == null ? null : faccountAttribute.trim();
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType == null ? null : faccountType.trim();
    }

    public String getFaccountLevel() {
        return faccountLevel;
    }

    public void setFaccountLevel(String faccountLevel) {
        this.faccountLevel = faccountLevel == null ? null : faccountLevel.trim();
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection == null ? null : faccountDirection.trim();
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getFaccountReqno() {
        return faccountReqno;
    }

    public void setFaccountReqno(String faccountReqno) {
        // Trimmed like the other code fields, so request numbers differing only by surrounding
        // spaces are stored identically.
        this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        // Memo is trimmed too, so whitespace-only text ends up empty rather than null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * 将对象转换为实体类
     */
    public <T> VdFaccountInfo convertToVdFaccountInfo(VdFaccountOuter VdFaccountOuter) {
        // A new converter is made per call, and the receiver's own fields are neither read nor
        // changed; the result is always a fresh instance.
        VdFaccountInfoConvert source = new VdFaccountInfoConvert();
        // A null source makes BeanUtils.copyProperties throw IllegalArgumentException, so callers
        // must check for null first.
        return source.convert(VdFaccountOuter);
    }

    /**
     * Static nested class, so it holds no reference to an enclosing VdFaccountInfo and can be
     * created from any instance.
     */
    private static class VdFaccountInfoConvert implements Converter<VdFaccountOuter, VdFaccountInfo> {

        @Override
        public VdFaccountInfo convert(VdFaccountOuter VdFaccountOuter) {
            VdFaccountInfo vdJournalinfo = new VdFaccountInfo();
            // The copy is shallow and goes through this class's setters, so a source merchantCode
            // of " M01 " is stored as "M01", while properties absent from the source stay null.
            BeanUtils.copyProperties(VdFaccountOuter, vdJournalinfo);
            return vdJournalinfo;
        }
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        // Unlike merchantCode, the name is stored without trimming, so copied names keep any
        // surrounding spaces.
        this.merchantName = merchantName;
    }

    public Integer getFaccountOuterId() {
        return faccountOuterId;
    }

    public void setFaccountOuterId(Integer faccountOuterId) {
        this.faccountOuterId = faccountOuterId;
    }
}
