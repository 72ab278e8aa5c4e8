/*
 * Carries one row of OC_CONTRACT_OWNER, which ties a person (userName, userinfoCode, userNo) to an
 * order bill code with a performance share rate. It is a plain mutable bean: setters store their
 * arguments unchanged and getters return them, with no checks between fields. The mapper for the
 * same table above works with a separate OcContractOwner type keyed by an Integer ownerId, while
 * this class holds the table's columns with @ColumnName labels and extends BaseDomain.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同相关负责人关系表(OC_CONTRACT_OWNER)实体
 */
public class OcContractOwnerDomain extends BaseDomain implements Serializable {
    /**
     * Boxed Integer, so it stays null until set; its label marks it as the auto-increment column,
     * matching the Integer key taken by the mapper's selectByPrimaryKey and deleteByPrimaryKey.
     */
    @ColumnName("自增列")
    private Integer ownerId;
    @ColumnName("代码")
    private String ownerCode;
    @ColumnName("归属人名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Held as BigDecimal so the share keeps exact decimal digits; nothing here checks its range or
     * that the rates for one bill code add up to any total.
     */
    @ColumnName("业绩比例")
    private BigDecimal contractRate;
    /**
     * Spelled with a lowercase "code", so bean-property lookups must use contractBillcode here,
     * while DaOrderLogDomain names its order number contractBillCode.
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    /**
     * Stored as a String, unlike the int orderType of DaOrderLogDomain, so values here compare as
     * text rather than as numbers.
     */
    @ColumnName("订单类型")
    private String contractType;
    @ColumnName("扩展字段")
    private String ownerExtend;
    /**
     * The extension fields are free-form strings that this class gives no fixed meaning and never
     * reads.
     */
    @ColumnName("扩展字段1")
    private String ownerExtend1;
    @ColumnName("扩展字段2")
    private String ownerExtend2;
    @ColumnName("扩展字段3")
    private String ownerExtend3;
    @ColumnName("扩展字段4")
    private String ownerExtend4;
    @ColumnName("扩展字段5")
    private String ownerExtend5;
    @ColumnName("备注")
    private String memo;
    private Date gmtCreate;
    private Date gmtModified;
    @ColumnName("归属人code")
    private String userinfoCode;
    @ColumnName("归属人工号")
    private String userNo;

    /**
     * 自增列
     */
    public Integer getOwnerId() {
        return this.ownerId;
    }

    /**
     * 自增列
     */
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * 代码
     */
    public String getOwnerCode() {
        return this.ownerCode;
    }

    /**
     * 代码
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * 归属人名称
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * 归属人名称
     */
    public void setUserName(String userName) {
        this.userName = userName;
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
     * 业绩比例
     */
    public BigDecimal getContractRate() {
        return this.contractRate;
    }

    /**
     * 业绩比例
     */
    public void setContractRate(BigDecimal contractRate) {
        this.contractRate = contractRate;
    }

    /**
     * 订单单据号
     */
    public String getContractBillcode() {
        return this.contractBillcode;
    }

    /**
     * 订单单据号
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * 订单类型
     */
    public String getContractType() {
        return this.contractType;
    }

    /**
     * 订单类型
     */
    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * 扩展字段
     */
    public String getOwnerExtend() {
        return this.ownerExtend;
    }

    /**
     * 扩展字段
     */
    public void setOwnerExtend(String ownerExtend) {
        this.ownerExtend = ownerExtend;
    }

    /**
     * 扩展字段1
     */
    public String getOwnerExtend1() {
        return this.ownerExtend1;
    }

    /**
     * 扩展字段1
     */
    public void setOwnerExtend1(String ownerExtend1) {
        this.ownerExtend1 = ownerExtend1;
    }

    /**
     * 扩展字段2
     */
    public String getOwnerExtend2() {
        return this.ownerExtend2;
    }

    /**
     * 扩展字段2
     */
    public void setOwnerExtend2(String ownerExtend2) {
        this.ownerExtend2 = ownerExtend2;
    }

    /**
     * 扩展字段3
     */
    public String getOwnerExtend3() {
        return this.ownerExtend3;
    }

    /**
     * 扩展字段3
     */
    public void setOwnerExtend3(String ownerExtend3) {
        this.ownerExtend3 = ownerExtend3;
    }

    /**
     * 扩展字段4
     */
    public String getOwnerExtend4() {
        return this.ownerExtend4;
    }

    /**
     * 扩展字段4
     */
    public void setOwnerExtend4(String ownerExtend4) {
        this.ownerExtend4 = ownerExtend4;
    }

    /**
     * 扩展字段5
     */
    public String getOwnerExtend5() {
        return this.ownerExtend5;
    }

    /**
     * 扩展字段5
     */
    public void setOwnerExtend5(String ownerExtend5) {
        this.ownerExtend5 = ownerExtend5;
    }

    /**
     * 备注
     */
    public String getMemo() {
        return this.memo;
    }

    /**
     * 备注
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating it changes this record too.
     */
    public Date getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getUserinfoCode() {
        return this.userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserNo() {
        return this.userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

}
