/*
 * Holds one row of daily brand sales for a tenant: the date, brand code and name, sale amount, its
 * share and a trend figure, plus creation and change times and a state. It is a plain bean whose
 * setters store values unchanged. The ColumnName annotations attach Chinese labels to all fields
 * except the id and the trailing code. Amount, share and trend are Strings that must be parsed
 * before any arithmetic.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class GoodsSaleBrandStatDomain extends BaseDomain implements Serializable{

    /**
     * Boxed Integer; null until assigned.
     */
    private Integer goodssalebrandstatid;

    /**
     * The date is text, so sorting rows by dt matches date order only for a fixed-width,
     * zero-padded format.
     */
    @ColumnName(value = "日期")

    private String dt;

    @ColumnName(value = "租户Id")

    private String tenantcode;

    @ColumnName(value = "品牌Code")

    private String brandcode;

    @ColumnName(value = "品牌名称")

    private String brandname;

    @ColumnName(value = "销售金额")

    private String saleamt;

    /**
     * Not computed from saleamt against a total, so nothing ensures that the shares of one day's
     * rows add up to the whole.
     */
    @ColumnName(value = "占比")

    private String salepercent;

    /**
     * Its label gives no comparison period, whereas the class-tree statistics label their trend as
     * against the previous day.
     */
    @ColumnName(value = "趋势")

    private String saletrend;

    @ColumnName(value = "创建时间")

    private Date gmtcreate;

    @ColumnName(value = "修改时间")

    private Date gmtmodified;

    /**
     * Boxed Integer, so an unset state is null, distinct from any numeric state.
     */
    @ColumnName(value = "状态")

    private Integer datastate;

    private String goodssalebrandstatcode;

    public Integer getGoodssalebrandstatid() {
        return this.goodssalebrandstatid;
    }

    public void setGoodssalebrandstatid(Integer goodssalebrandstatid) {
        this.goodssalebrandstatid = goodssalebrandstatid;
    }

    public String getDt() {
        return this.dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getTenantcode() {
        return this.tenantcode;
    }

    public void setTenantcode(String tenantcode) {
        this.tenantcode = tenantcode;
    }

    public String getBrandcode() {
        return this.brandcode;
    }

    public void setBrandcode(String brandcode) {
        this.brandcode = brandcode;
    }

    public String getBrandname() {
        return this.brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getSaleamt() {
        return this.saleamt;
    }

    public void setSaleamt(String saleamt) {
        this.saleamt = saleamt;
    }

    public String getSalepercent() {
        return this.salepercent;
    }

    public void setSalepercent(String salepercent) {
        this.salepercent = salepercent;
    }

    public String getSaletrend() {
        return this.saletrend;
    }

    public void setSaletrend(String saletrend) {
        this.saletrend = saletrend;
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

    public String getGoodssalebrandstatcode() {
        return this.goodssalebrandstatcode;
    }

    public void setGoodssalebrandstatcode(String goodssalebrandstatcode) {
        this.goodssalebrandstatcode = goodssalebrandstatcode;
    }

}
