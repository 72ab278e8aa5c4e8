/*
 * Holds one row of a summary figure: a name, type, date and dimension code/name, a tenant, an
 * attribute code and its BigDecimal value. It also has two extra dimension code/name pairs and a
 * channel code/name. Only the first eight fields are labeled with @ColumnName, and the rest carry
 * no label. Every accessor is a plain get or set with no conversion.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaOpsumBean extends BaseDomain implements Serializable {
    /**
     * Same value as in DaOpsumDomain; Java serialization checks it only against a stream of the
     * same class, so the match has no effect across the two.
     */
    private static final long serialVersionUID = -2825070512562206064L;

    @ColumnName("品牌名称")
    private String opsumName;

    @ColumnName("类型")
    private String opsumType;

    /**
     * The date is kept as text, so no parsing or format check happens in this class; its label
     * shows a sample year-month-day value.
     */
    @ColumnName("日期2019-05-01")
    private String opsumDate;

    @ColumnName("统计维度")
    private String opsumDimcode;

    @ColumnName("统计维度名称")
    private String opsumDimname;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("属性code")
    private String opsetType;

    /**
     * BigDecimal keeps the value exact. Callers comparing amounts should use compareTo, since
     * equals also compares scale, so 2.0 and 2.00 are not equal.
     */
    @ColumnName("属性数值")
    private BigDecimal opsumListNum;

    /**
     * The numbered dimension pairs have no label and are independent of opsumDimcode and
     * opsumDimname; nothing here fills one from another.
     */
    private String opsumDimcode1;
    private String opsumDimname1;
    private String opsumDimcode2;
    private String opsumDimname2;

    private String channelCode;
    private String channelName;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpsetType() {
        return opsetType;
    }

    public void setOpsetType(String opsetType) {
        this.opsetType = opsetType;
    }

    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }
}
