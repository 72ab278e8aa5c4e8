/*
 * Holds one row of overall traffic and sales figures for a tenant, keyed by a period dimension
 * (day, week or month per its label) and a value naming the period. It is a plain bean: private
 * fields with getters and setters that store whatever they are given, with no checks or derived
 * values. Every metric is a String, so callers must parse before arithmetic, and text comparison
 * misorders numbers, for example "10" sorts before "9". The id, state and timestamps are object
 * types and stay null until set.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class GeneralStatDomain extends BaseDomain implements Serializable{

    /**
     * Boxed Integer, so a new instance reads null here rather than 0.
     */
    private Integer generalstatid;

    @ColumnName(value = "维度：day,week,month")

    private String dimcode;

    @ColumnName(value = "维度值")

    private String dimvalue;

    @ColumnName(value = "租户")

    private String tenantcode;

    @ColumnName(value = "访客数")

    private String uv;

    @ColumnName(value = "浏览量")

    private String pv;

    @ColumnName(value = "下单量(销售商品数量)")

    private String salegoodscount;

    /**
     * Kept exactly as supplied, since nothing here converts it; whether it is a fraction or a
     * percentage depends on whoever sets it.
     */
    @ColumnName(value = "访问付款转化率")

    private String uv2salerate;

    @ColumnName(value = "成交金额")

    private String saleamt;

    /**
     * Not computed here: with saleamt "300" and salepersoncount "3", the getter still returns
     * whatever was last set, not "100".
     */
    @ColumnName(value = "客单价")

    private String percusomerprice;

    @ColumnName(value = "购买人数")

    private String salepersoncount;

    @ColumnName(value = "创建时间")

    private Date gmtcreate;

    @ColumnName(value = "修改时间")

    private Date gmtmodified;

    @ColumnName(value = "状态")

    private Integer datastate;

    /**
     * Unlabelled, like generalstatid; only the metric, dimension, tenant, time and state fields
     * carry a ColumnName.
     */
    private String generalstatcode;

    public Integer getGeneralstatid() {
        return this.generalstatid;
    }

    /**
     * Like every setter in the class, stores the argument as given, including null.
     */
    public void setGeneralstatid(Integer generalstatid) {
        this.generalstatid = generalstatid;
    }

    public String getDimcode() {
        return this.dimcode;
    }

    public void setDimcode(String dimcode) {
        this.dimcode = dimcode;
    }

    public String getDimvalue() {
        return this.dimvalue;
    }

    public void setDimvalue(String dimvalue) {
        this.dimvalue = dimvalue;
    }

    public String getTenantcode() {
        return this.tenantcode;
    }

    public void setTenantcode(String tenantcode) {
        this.tenantcode = tenantcode;
    }

    public String getUv() {
        return this.uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getPv() {
        return this.pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getSalegoodscount() {
        return this.salegoodscount;
    }

    public void setSalegoodscount(String salegoodscount) {
        this.salegoodscount = salegoodscount;
    }

    public String getUv2salerate() {
        return this.uv2salerate;
    }

    public void setUv2salerate(String uv2salerate) {
        this.uv2salerate = uv2salerate;
    }

    public String getSaleamt() {
        return this.saleamt;
    }

    public void setSaleamt(String saleamt) {
        this.saleamt = saleamt;
    }

    public String getPercusomerprice() {
        return this.percusomerprice;
    }

    public void setPercusomerprice(String percusomerprice) {
        this.percusomerprice = percusomerprice;
    }

    public String getSalepersoncount() {
        return this.salepersoncount;
    }

    public void setSalepersoncount(String salepersoncount) {
        this.salepersoncount = salepersoncount;
    }

    public Date getGmtcreate() {
        return this.gmtcreate;
    }

    public void setGmtcreate(Date gmtcreate) {
        this.gmtcreate = gmtcreate;
    }

    public Date getGmtmodified() {
        return this.gmtmodified;
    }

    public void setGmtmodified(Date gmtmodified) {
        this.gmtmodified = gmtmodified;
    }

    public Integer getDatastate() {
        return this.datastate;
    }

    public void setDatastate(Integer datastate) {
        this.datastate = datastate;
    }

    public String getGeneralstatcode() {
        return this.generalstatcode;
    }

    public void setGeneralstatcode(String generalstatcode) {
        this.generalstatcode = generalstatcode;
    }

}
