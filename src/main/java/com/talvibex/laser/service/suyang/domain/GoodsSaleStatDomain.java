/*
 * Holds one row of daily per-SKU sales for a tenant: the item code and name, sale amount and
 * quantity, plus creation and change times and a state. It is a plain bean with unvalidated
 * getters and setters, and ColumnName labels on all fields except the id and the trailing code.
 * The amount and quantity are separate Strings, and no unit price is stored.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class GoodsSaleStatDomain extends BaseDomain implements Serializable{

    /**
     * Boxed Integer; null until set.
     */
    private Integer goodssalestatid;

    @ColumnName(value = "日期")

    private String dt;

    @ColumnName(value = "租户Id")

    private String tenantcode;

    @ColumnName(value = "商品Code")

    private String skucode;

    @ColumnName(value = "商品名称")

    private String goodsname;

    /**
     * A unit price has to be derived by parsing both strings: saleamt "50.00" with salecount "2"
     * gives 25.00, and a salecount of "0" needs guarding before dividing.
     */
    @ColumnName(value = "销售金额")

    private String saleamt;

    /**
     * Quantity is text, and "9" sorts after "12" in string order, so numeric ranking needs
     * parsing.
     */
    @ColumnName(value = "销售数量")

    private String salecount;

    @ColumnName(value = "创建时间")

    private Date gmtcreate;

    @ColumnName(value = "修改时间")

    private Date gmtmodified;

    @ColumnName(value = "状态")

    private Integer datastate;

    private String goodssalestatcode;

    public Integer getGoodssalestatid() {
        return this.goodssalestatid;
    }

    public void setGoodssalestatid(Integer goodssalestatid) {
        this.goodssalestatid = goodssalestatid;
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

    public String getSkucode() {
        return this.skucode;
    }

    public void setSkucode(String skucode) {
        this.skucode = skucode;
    }

    public String getGoodsname() {
        return this.goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getSaleamt() {
        return this.saleamt;
    }

    public void setSaleamt(String saleamt) {
        this.saleamt = saleamt;
    }

    public String getSalecount() {
        return this.salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    /**
     * Returns the held Date instance itself, so a caller that mutates it alters this bean's
     * creation time.
     */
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

    public String getGoodssalestatcode() {
        return this.goodssalestatcode;
    }

    public void setGoodssalestatcode(String goodssalestatcode) {
        this.goodssalestatcode = goodssalestatcode;
    }

}
