/*
 * Holds one channel status record: a status code, the channel it refers to, an action type, a
 * business state, a business serial number and a tenant. Each accessor pair only stores and
 * returns its field without checks, so unset fields read back as null. It extends BaseDomain, is
 * Serializable and gives every field a ColumnName label.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道状态对象
 *
 */
public class DisStatusDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version id; keep it unchanged so that status records serialized earlier
     * still deserialize.
     */
    private static final long serialVersionUID = -3986434366785996737L;

    /** id **/
    @ColumnName("id")
    private Integer statusId;
    /** 行为状态代码 **/
    @ColumnName("行为状态代码")
    private String statusCode;
    /** 分销渠道代码 **/
    @ColumnName("分销渠道代码")
    private String channelCode;
    /** 分销渠道名称 **/
    @ColumnName("分销渠道名称")
    private String channelName;
    /** 分销行为类型(goods,sku,img,listing) **/
    @ColumnName("分销行为类型(goods,sku,img,listing)")
    private String statusType;
    /** 业务状态 **/
    @ColumnName("业务状态")
    private String dataOpbillstate;
    /** 业务流水号 **/
    @ColumnName("业务流水号")
    private String opBillno;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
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

    /**
     * The action type is free text. Although its label lists example kinds, any String is
     * accepted, and callers matching it should use equals.
     */
    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    /**
     * State and serial number are separate Strings; setting one leaves the other untouched.
     */
    public String getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(String dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public String getOpBillno() {
        return opBillno;
    }

    public void setOpBillno(String opBillno) {
        this.opBillno = opBillno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
