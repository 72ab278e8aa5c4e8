/*
 * Mutable bean for one recorded event. It holds a string id, an Integer type, goods fields (SPU,
 * cpj, goodsName, goodsType, goodsTypeName), user and channel codes, inTime and createTime as
 * text, and tenant, audit dates, memo and data state. All fields are independent and start null.
 */
package com.talvibex.laser.service.da.domain;

import java.util.Date;

/**
 * 埋点: one user event on a goods (type 1-5; types 2-5 carry the SPU and its original price cpj,
 * type 2 the seconds stayed inTime).
 */
public class BuryingPoints {
    private String id;

    /**
     * type is a boxed Integer that starts null. Nothing here limits it to a range, so any check on
     * its value is left to the caller.
     */
    private Integer type;

    /**
     * Because the field is named SPU in capitals, its accessors are getSPU and setSPU. Bean
     * introspection leaves the property name as SPU, since its first two letters are capitals, and
     * any name-based mapping must match that exact name.
     */
    private String SPU;

    /**
     * cpj is held as a String, not a number, so no arithmetic, parsing or format check happens
     * here.
     */
    private String cpj;

    /**
     * inTime and createTime are Strings, while gmtCreate and gmtModified are Dates. The two pairs
     * are set separately, and nothing keeps them in step.
     */
    private String inTime;

    private String createTime;

    private String channelCode;

    private String goodsName;

    private String goodsType;

    private String goodsTypeName;

    private String userinfoCode;

    private String userName;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataState is boxed and starts null, so comparing it to a number must guard against null
     * before unboxing.
     */
    private Integer dataState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSPU() {
        return SPU;
    }

    public void setSPU(String SPU) {
        this.SPU = SPU;
    }

    public String getCpj() {
        return cpj;
    }

    public void setCpj(String cpj) {
        this.cpj = cpj;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
