/*
 * Mutable record of an express company's pickup setting for a member under a tenant, with a row
 * id, codes and name, two audit dates, a memo and a data state. Nothing is validated. The states
 * are boxed Integers, so an unset state is null rather than 0. The Date fields are held by
 * reference, so mutating a Date after setting it changes the stored value too.
 */
package com.talvibex.laser.service.da.domain.express;

import java.util.Date;

/**
 * 上门取件快递设置: whether an express company picks up at the door (homeState 1) for a member.
 */
public class ExpressHomeDomian {
    private Integer id;

    private String expressCode;

    private String expressName;

    /**
     * Writing homeState == 1 unboxes the field and throws NullPointerException when it is unset.
     * Integer.valueOf(1).equals(homeState) simply returns false in that case.
     */
    private Integer homeState;

    private String memberCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataState, gmtCreate and gmtModified are independent fields, and setting one never touches
     * the others, so the timestamps change only when they are set explicitly.
     */
    private Integer dataState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public Integer getHomeState() {
        return homeState;
    }

    public void setHomeState(Integer homeState) {
        this.homeState = homeState;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
