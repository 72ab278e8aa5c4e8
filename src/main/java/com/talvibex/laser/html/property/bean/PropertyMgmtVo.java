/*
 * A view object that adds owner, house, payment and fee fields to the inherited EstPropertyMgmt
 * record, plus a list of loosely typed info maps. Nearly every member is a plain getter and setter
 * pair. Only getCostStatusTag derives its result: it turns the inherited cost status code into a
 * Chinese label and falls back to the stored tag.
 */
package com.talvibex.laser.html.property.bean;

import com.talvibex.laser.html.facade.est.bean.EstPropertyMgmt;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 物业费信息 VO
 */
public class PropertyMgmtVo extends EstPropertyMgmt{

    /** 物业费信息名称 */
    private String memberName;
    /** 物业费信息手机号 */
    private  String memberPhone;
    /** 物业费信息性别 */
    private  String memberSex;
    /** 物业费信息证件号 */
    private    String identityCardNumber;
    /** 物业费地址 */
    private    String memberAddr;
    private String houseTag;
    /** 面积 */
    private    String contractArea;
    /**
     * Kept as BigDecimal so that money amounts stay exact decimal values and do not pick up
     * floating-point rounding.
     */
    private    BigDecimal totalTransactionPrice;
    /** 缴费状态 */
    private String costStatusTag;
    /**
     * The signing date is stored as a String, so this class does not check or convert its format.
     */
    private  String signingDate;
    private Integer costCount;
    private BigDecimal junkFeeAmount;


    /**
     * Each entry maps String keys to values of any type, and this class enforces no key set or
     * value type.
     */
    private List<Map<String, Object>> infoMaps;

    public List<Map<String, Object>> getInfoMaps() {
        return infoMaps;
    }

    /**
     * The list reference is assigned as is, so later changes the caller makes to the same list
     * show through getInfoMaps.
     */
    public void setInfoMaps(List<Map<String, Object>> infoMaps) {
        this.infoMaps = infoMaps;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getMemberAddr() {
        return memberAddr;
    }

    public void setMemberAddr(String memberAddr) {
        this.memberAddr = memberAddr;
    }

    public String getHouseTag() {
        return houseTag;
    }

    public void setHouseTag(String houseTag) {
        this.houseTag = houseTag;
    }

    public String getContractArea() {
        return contractArea;
    }

    public void setContractArea(String contractArea) {
        this.contractArea = contractArea;
    }

    public BigDecimal getTotalTransactionPrice() {
        return totalTransactionPrice;
    }

    public void setTotalTransactionPrice(BigDecimal totalTransactionPrice) {
        this.totalTransactionPrice = totalTransactionPrice;
    }

    /**
     * Codes 0, 1 and 2 from the inherited getCostStatus give the labels 未结清 (unsettled), 已结清
     * (settled) and 其他 (other). For example, status 1 yields "已结清" even if setCostStatusTag stored
     * something else.
     */
    public String getCostStatusTag() {
        // The null check must come before the numeric comparisons, because comparing a null
        // wrapper with 0 unboxes it and throws NullPointerException.
        if (this.getCostStatus()==null){
            return costStatusTag;
        }
        if (this.getCostStatus()==0){
            return "未结清";
        }else if (this.getCostStatus()==1){
            return "已结清";
        }else if (this.getCostStatus()==2){
            return "其他";
        }
        // Reached for any code outside 0 to 2: a status of 3, say, returns whatever
        // setCostStatusTag last stored, or null if it was never set.
        return costStatusTag;
    }

    /**
     * The stored value is returned only when the cost status is null or is not 0, 1 or 2; for
     * those three codes the fixed labels win.
     */
    public void setCostStatusTag(String costStatusTag) {
        this.costStatusTag = costStatusTag;
    }

    public String getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(String signingDate) {
        this.signingDate = signingDate;
    }

    public Integer getCostCount() {
        return costCount;
    }

    public void setCostCount(Integer costCount) {
        this.costCount = costCount;
    }

    public BigDecimal getJunkFeeAmount() {
        return junkFeeAmount;
    }

    public void setJunkFeeAmount(BigDecimal junkFeeAmount) {
        this.junkFeeAmount = junkFeeAmount;
    }
}
