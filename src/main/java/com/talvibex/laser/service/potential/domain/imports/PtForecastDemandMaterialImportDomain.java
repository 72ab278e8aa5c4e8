/*
 * Holds one row of an imported forecast material list: the forecast summary code, material code,
 * quantity, expected delivery date and memo, each tagged with @ColumnName carrying its column
 * label. Five more fields for tenant, channel and user carry no label. The class extends
 * BaseDomain, is Serializable, and only stores and returns values, with no checks or conversions.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *
 * PtForecastDemandMaterialImportDomain 物料信息表导入
 *
 */
public class PtForecastDemandMaterialImportDomain extends BaseDomain implements Serializable {

    private String tenantCode;

    private String channelCode;

    private String channelName;

    private String userCode;

    private String userName;

    /*
    *预测单编号
    */
    @ColumnName("预测单编号")
    private String forecastSummaryCode;

    /*
    *物料档案编码
    */
    @ColumnName("物料档案编码")
    private String materialCode;

    /*
    *物料档案数量
    */
    @ColumnName("物料档案数量")
    private BigDecimal materialNum;

    /*
    *订单部期望交期
    */
    @ColumnName("订单部期望交期")
    private Date orderdpDeliveryTime;

    /*
    *备注
    */
    @ColumnName("备注")
    private String memo;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getForecastSummaryCode() {
        return forecastSummaryCode;
    }

    public void setForecastSummaryCode(String forecastSummaryCode) {
        this.forecastSummaryCode = forecastSummaryCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public BigDecimal getMaterialNum() {
        return materialNum;
    }

    /**
     * The quantity is a BigDecimal stored unchanged, so null, zero or negative values pass
     * through. Its scale is kept, so 5 and 5.00 stay distinct under equals.
     */
    public void setMaterialNum(BigDecimal materialNum) {
        this.materialNum = materialNum;
    }

    public Date getOrderdpDeliveryTime() {
        return orderdpDeliveryTime;
    }

    /**
     * The Date reference itself is kept, not a copy, so later changes to the caller's Date object
     * show through the getter.
     */
    public void setOrderdpDeliveryTime(Date orderdpDeliveryTime) {
        this.orderdpDeliveryTime = orderdpDeliveryTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
