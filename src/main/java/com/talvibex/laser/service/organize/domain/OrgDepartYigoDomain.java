/*
 * Carries department data between callers and the service: the service implementation copies it
 * onto an OrgDepartYigo model before it saves or updates. Most fields carry a ColumnName label.
 * The service checks only tenantCode and departCode, and uses departId to find the stored row.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgDepartYigoDomain  extends BaseDomain implements Serializable {

    /**
     * Integer key; an update loads the stored row by this value, and a missing row makes the
     * update fail.
     */
    @ColumnName("ID")
    private Integer departId;

    /**
     * When this is blank at save time, the service fills it with a generated number scoped by
     * tenantCode and returns it to the caller.
     */
    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("部门名称")
    private String departName;

    @ColumnName("父部门代码")
    private String departPcode;

    @ColumnName("父部门名称")
    private String departPname;

    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * This field and the four below have no ColumnName label, unlike the other fields.
     */
    private String goodsClass;

    private String channelName;

    private String channelCode;

    private String memberMname;

    private String memberMcode;



    /**
     * Required: the service rejects a save or update when this is blank, and lookups, deletes and
     * state changes by code also need it.
     */
    @ColumnName("租户ID")
    private String tenantCode;



    public Integer getDepartId() {
        return departId;
    }

    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartPcode() {
        return departPcode;
    }

    public void setDepartPcode(String departPcode) {
        this.departPcode = departPcode;
    }

    public String getDepartPname() {
        return departPname;
    }

    public void setDepartPname(String departPname) {
        this.departPname = departPname;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
