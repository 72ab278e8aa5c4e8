/*
 * Holds one area pricing row of a freight template: region codes and names as comma-separated
 * text, a first amount with its fee, an added amount with its fee, and a default flag. The
 * accessors store and return values exactly as given, with no parsing or validation.
 * WlFreightExpDomain keeps rows of this type in two separate lists, freightExpallList and
 * freightExpallListFactor.
 */
package com.talvibex.laser.service.ext.skshu.domain.wl;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WlFreightExpallDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 193984384332643627L;
    @ColumnName("自增列")
    private Integer freightExpallId;
    /**
     * This field and freightExpCode share one label, and so do freightExpRemark and memo further
     * down. Only the field name tells the fields of each pair apart.
     */
    @ColumnName("代码")
    private String freightExpallCode;
    @ColumnName("代码")
    private String freightExpCode;
    @ColumnName("备注")
    private String freightExpRemark;
    /**
     * The codes and the names each arrive as one comma-joined string, and this class doesn't split
     * them. A caller that pairs codes with names by position must split both strings the same way.
     */
    @ColumnName("地域编号，英文逗号分隔")
    private String freightExpallArea;
    @ColumnName("地域名称，英文逗号分隔")
    private String freightExpallAreaName;
    /**
     * The start amount here and freightExpallPlus are Strings, while both fees are BigDecimal. Any
     * fee calculation must parse these two first and handle null or non-numeric text itself.
     */
    @ColumnName("首件")
    private String freightExpallStart;
    /**
     * Being BigDecimal, the fee keeps exact decimal amounts. Compare fees with compareTo rather
     * than equals, since equals treats 10.0 and 10.00 as different.
     */
    @ColumnName("首件费用")
    private BigDecimal freightExpallPostage;
    @ColumnName("增加")
    private String freightExpallPlus;
    @ColumnName("增加费用")
    private BigDecimal freightExpallPostageplus;
    /**
     * Like the template's default flag, this is a Boolean that stays null until set, so unboxing
     * it directly can throw NullPointerException.
     */
    @ColumnName("是否默认")
    private Boolean freightExpallDefault;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("备注")
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getFreightExpallId() {
        return freightExpallId;
    }

    public void setFreightExpallId(Integer freightExpallId) {
        this.freightExpallId = freightExpallId;
    }

    public String getFreightExpallCode() {
        return freightExpallCode;
    }

    public void setFreightExpallCode(String freightExpallCode) {
        this.freightExpallCode = freightExpallCode;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public String getFreightExpallArea() {
        return freightExpallArea;
    }

    public void setFreightExpallArea(String freightExpallArea) {
        this.freightExpallArea = freightExpallArea;
    }

    public String getFreightExpallAreaName() {
        return freightExpallAreaName;
    }

    public void setFreightExpallAreaName(String freightExpallAreaName) {
        this.freightExpallAreaName = freightExpallAreaName;
    }

    public String getFreightExpallStart() {
        return freightExpallStart;
    }

    public void setFreightExpallStart(String freightExpallStart) {
        this.freightExpallStart = freightExpallStart;
    }

    public BigDecimal getFreightExpallPostage() {
        return freightExpallPostage;
    }

    public void setFreightExpallPostage(BigDecimal freightExpallPostage) {
        this.freightExpallPostage = freightExpallPostage;
    }

    public String getFreightExpallPlus() {
        return freightExpallPlus;
    }

    public void setFreightExpallPlus(String freightExpallPlus) {
        this.freightExpallPlus = freightExpallPlus;
    }

    public BigDecimal getFreightExpallPostageplus() {
        return freightExpallPostageplus;
    }

    public void setFreightExpallPostageplus(BigDecimal freightExpallPostageplus) {
        this.freightExpallPostageplus = freightExpallPostageplus;
    }

    public Boolean getFreightExpallDefault() {
        return freightExpallDefault;
    }

    public void setFreightExpallDefault(Boolean freightExpallDefault) {
        this.freightExpallDefault = freightExpallDefault;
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
}
