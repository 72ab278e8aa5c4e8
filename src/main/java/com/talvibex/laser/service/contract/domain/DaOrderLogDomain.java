/*
 * Holds one row of the order statistics log table DA_ORDER_LOG as a plain mutable bean. Each field
 * is read and written only through its getter and setter, with no validation or derivation between
 * fields. Every field except logCode carries a @ColumnName label, and the class extends BaseDomain
 * and is Serializable.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单统计日志(DA_ORDER_LOG)实体
 */
public class DaOrderLogDomain extends BaseDomain implements Serializable {
    @ColumnName("序号")
    private Integer logId;
    private String logCode;
    @ColumnName("订单编号")
    private String contractBillCode;
    @ColumnName("订单内容")
    private String orderContext;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date createTime;
    /**
     * Boxed Boolean, so the status can be null as well as true or false, while its label describes
     * it with the numbers 0 and 1; this class does no conversion between the two forms.
     */
    @ColumnName("状态(0-统计执行；1-统计未执行)")
    private Boolean logStat;
    /**
     * Primitive int, so an instance whose setOrderType was never called reports 0, which is
     * neither labelled value: 1 for placing an order or 2 for returning one.
     */
    @ColumnName("订单类型：1-下单；2-退单")
    private int orderType;

    /**
     * 序号
     */
    public Integer getLogId() {
        return this.logId;
    }

    /**
     * 序号
     */
    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public String getLogCode() {
        return this.logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    /**
     * 订单编号
     */
    public String getContractBillCode() {
        return this.contractBillCode;
    }

    /**
     * 订单编号
     */
    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    /**
     * 订单内容
     */
    public String getOrderContext() {
        return this.orderContext;
    }

    /**
     * 订单内容
     */
    public void setOrderContext(String orderContext) {
        this.orderContext = orderContext;
    }

    /**
     * 租户ID
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 创建时间
     */
    public Date getCreateTime() {
        // Returns the stored Date object itself, so a caller that mutates it also changes this
        // entry's creation time.
        return this.createTime;
    }

    /**
     * 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 状态(0-统计执行；1-统计未执行)
     */
    public Boolean getLogStat() {
        return this.logStat;
    }

    /**
     * 状态(0-统计执行；1-统计未执行)
     */
    public void setLogStat(Boolean logStat) {
        this.logStat = logStat;
    }

    /**
     * 订单类型：1-下单；2-退单
     */
    public int getOrderType() {
        return this.orderType;
    }

    /**
     * 订单类型：1-下单；2-退单
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

}
