/*
 * Serializable bean for a product stock-pick record, extending BaseDomain. It carries the pick
 * code, channel, order type, landing pattern, pick period and four quantity totals, plus the
 * people and times for design, submission and audit. Each field has a plain getter and setter that
 * store and return the value as given. Nothing here computes one field from another, so the totals
 * and the time order are up to the code that fills the bean.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class OcProductPickDomain extends BaseDomain implements Serializable {
    /**
     * Labelled as an auto-increment column; it stays null on a new bean until a key is assigned to
     * it.
     */
    @ColumnName("自增列")
    private Integer productPickId;
    @ColumnName("备货单号标识")
    private String productPickCode;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * The code and display-name pairs, here and for channel and landing pattern, are set
     * independently, so a code can change without its name following.
     */
    @ColumnName("订单类型")
    private String orderType;
    @ColumnName("订单类型名称")
    private String orderTypeName;
    @ColumnName("落地模式")
    private String landingPattern;
    @ColumnName("落地模式名称")
    private String landingPatternName;
    /**
     * Year and month are Strings, so "7" and "07" are both accepted as given and compare as
     * different values.
     */
    @ColumnName("备货年份")
    private String pickYear;
    @ColumnName("备货月份")
    private String pickMonth;
    /**
     * The four totals are independent Integers: with totalGoodsNum 10 and totalSendNum 4, nothing
     * here sets totalUnsendNum to 6, so callers must keep the totals consistent themselves.
     */
    @ColumnName("总数量")
    private Integer totalGoodsNum;
    @ColumnName("总可发数量")
    private Integer totalCanSendNum;
    @ColumnName("总已发数量")
    private Integer totalSendNum;
    @ColumnName("总未发数量")
    private Integer totalUnsendNum;
    /**
     * Design, submit and audit each have a user code, a user name and a time, all filled
     * separately.
     */
    @ColumnName("制订人code")
    private String designUserCode;
    @ColumnName("制订人")
    private String designUserName;
    @ColumnName("提交人code")
    private String submitUserCode;
    @ColumnName("提交人")
    private String submitUserName;
    @ColumnName("审核人code")
    private String auditUserCode;
    @ColumnName("审核人")
    private String auditUserName;
    /**
     * These Dates are held by reference, so mutating a returned Date changes the bean; no check
     * enforces design before submit before audit.
     */
    @ColumnName("制订时间")
    private Date gmtDesign;
    @ColumnName("提交时间")
    private Date gmtSubmit;
    @ColumnName("审核时间")
    private Date gmtAudit;
    /**
     * Tenant identifier as a String.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getProductPickId() {
        return productPickId;
    }

    /**
     * Takes an Integer, so a key beyond Integer.MAX_VALUE cannot be held here.
     */
    public void setProductPickId(Integer productPickId) {
        this.productPickId = productPickId;
    }

    public String getProductPickCode() {
        return productPickCode;
    }

    public void setProductPickCode(String productPickCode) {
        this.productPickCode = productPickCode;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getLandingPattern() {
        return landingPattern;
    }

    public void setLandingPattern(String landingPattern) {
        this.landingPattern = landingPattern;
    }

    public String getLandingPatternName() {
        return landingPatternName;
    }

    public void setLandingPatternName(String landingPatternName) {
        this.landingPatternName = landingPatternName;
    }

    public String getPickYear() {
        return pickYear;
    }

    public void setPickYear(String pickYear) {
        this.pickYear = pickYear;
    }

    public String getPickMonth() {
        return pickMonth;
    }

    public void setPickMonth(String pickMonth) {
        this.pickMonth = pickMonth;
    }

    public Integer getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Integer totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    /**
     * Returns the stored value unchanged; it is not recomputed from the other totals.
     */
    public Integer getTotalCanSendNum() {
        return totalCanSendNum;
    }

    public void setTotalCanSendNum(Integer totalCanSendNum) {
        this.totalCanSendNum = totalCanSendNum;
    }

    public Integer getTotalSendNum() {
        return totalSendNum;
    }

    public void setTotalSendNum(Integer totalSendNum) {
        this.totalSendNum = totalSendNum;
    }

    public Integer getTotalUnsendNum() {
        return totalUnsendNum;
    }

    /**
     * Accepts any Integer, including null or negative values, without checking.
     */
    public void setTotalUnsendNum(Integer totalUnsendNum) {
        this.totalUnsendNum = totalUnsendNum;
    }

    public String getDesignUserCode() {
        return designUserCode;
    }

    public void setDesignUserCode(String designUserCode) {
        this.designUserCode = designUserCode;
    }

    public String getDesignUserName() {
        return designUserName;
    }

    public void setDesignUserName(String designUserName) {
        this.designUserName = designUserName;
    }

    public String getSubmitUserCode() {
        return submitUserCode;
    }

    public void setSubmitUserCode(String submitUserCode) {
        this.submitUserCode = submitUserCode;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getAuditUserCode() {
        return auditUserCode;
    }

    public void setAuditUserCode(String auditUserCode) {
        this.auditUserCode = auditUserCode;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public Date getGmtDesign() {
        return gmtDesign;
    }

    /**
     * Stores the caller's Date object itself, not a copy.
     */
    public void setGmtDesign(Date gmtDesign) {
        this.gmtDesign = gmtDesign;
    }

    public Date getGmtSubmit() {
        return gmtSubmit;
    }

    public void setGmtSubmit(Date gmtSubmit) {
        this.gmtSubmit = gmtSubmit;
    }

    public Date getGmtAudit() {
        return gmtAudit;
    }

    public void setGmtAudit(Date gmtAudit) {
        this.gmtAudit = gmtAudit;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Plain setter; tenantCode is not validated or defaulted here.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
