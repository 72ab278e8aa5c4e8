/*
 * Describes one summary entry: an Integer id, code, name, type, date, dimension code/name, logo,
 * app code and tenant. It also holds two numbered dimension pairs and a channel code/name. Unlike
 * DaOpsumBean it carries no attribute code or numeric value. All accessors are plain get/set, and
 * nothing checks that related fields agree.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 功	能：DaOpsum的domain模块
 */
public class DaOpsumDomain extends BaseDomain implements Serializable {
    /**
     * Keep this value unchanged when adding fields so earlier serialized DaOpsumDomain instances
     * still read back; a new value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2825070512562206064L;

    private Integer opsumId;

    @ColumnName("代码")
    private String opsumCode;

    @ColumnName("品牌名称")
    private String opsumName;

    @ColumnName("类型")
    private String opsumType;

    /**
     * Stored as a String, like the date in DaOpsumBean, so its format is whatever the caller
     * supplies.
     */
    @ColumnName("日期2019-05-01")
    private String opsumDate;

    @ColumnName("统计维度")
    private String opsumDimcode;

    @ColumnName("统计维度名称")
    private String opsumDimname;

    /**
     * The logo is held as a plain String; this class neither loads nor checks it.
     */
    @ColumnName("图片")
    private String opsumLogo;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The channel pair is unlabeled, as in DaOpsumBean and DaOpsumListDomain.
     */
    private String channelCode;
    private String channelName;

    /**
     * opsumDimcode, opsumDimcode1 and opsumDimcode2 share one label, and the three name fields
     * share another. A label alone therefore does not pick out a single field, and only the
     * numeric suffix tells them apart.
     */
    @ColumnName("统计维度")
    private String opsumDimcode1;

    @ColumnName("统计维度名称")
    private String opsumDimname1;

    @ColumnName("统计维度")
    private String opsumDimcode2;

    @ColumnName("统计维度名称")
    private String opsumDimname2;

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

    public Integer getOpsumId() {
        return opsumId;
    }

    public void setOpsumId(Integer opsumId) {
        this.opsumId = opsumId;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumName() {
        return opsumName;
    }

    public void setOpsumName(String opsumName) {
        this.opsumName = opsumName;
    }

    public String getOpsumType() {
        return opsumType;
    }

    public void setOpsumType(String opsumType) {
        this.opsumType = opsumType;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
    }

    public String getOpsumLogo() {
        return opsumLogo;
    }

    public void setOpsumLogo(String opsumLogo) {
        this.opsumLogo = opsumLogo;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpsumDimcode1() {
        return opsumDimcode1;
    }

    public void setOpsumDimcode1(String opsumDimcode1) {
        this.opsumDimcode1 = opsumDimcode1;
    }

    public String getOpsumDimname1() {
        return opsumDimname1;
    }

    public void setOpsumDimname1(String opsumDimname1) {
        this.opsumDimname1 = opsumDimname1;
    }

    public String getOpsumDimcode2() {
        return opsumDimcode2;
    }

    public void setOpsumDimcode2(String opsumDimcode2) {
        this.opsumDimcode2 = opsumDimcode2;
    }

    public String getOpsumDimname2() {
        return opsumDimname2;
    }

    public void setOpsumDimname2(String opsumDimname2) {
        this.opsumDimname2 = opsumDimname2;
    }
}
