/*
 * Holds one row of daily category sales for a tenant, keyed by a class-tree code and its
 * description. It also carries the sale amount, its share, a trend against the previous day,
 * creation and change times, and a state. Like the brand statistics bean it has plain getters and
 * setters with no validation, and Chinese ColumnName labels on every field except the id and the
 * trailing code. All figures are Strings, so callers parse them before computing.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class GoodsSaleClasstreeStatDomain extends BaseDomain implements Serializable{

    /**
     * Boxed Integer, reading null on a fresh instance.
     */
    private Integer goodssaleclasstreestatid;

    @ColumnName(value = "日期")

    private String dt;

    @ColumnName(value = "租户Id")

    private String tenantcode;

    /**
     * Held as given; nothing here checks that the code matches classtreename.
     */
    @ColumnName(value = "类目Code")

    private String classtreecode;

    @ColumnName(value = "类目描述")

    private String classtreename;

    @ColumnName(value = "销售金额")

    private String saleamt;

    /**
     * Stored, not derived from saleamt, so it stays whatever was last set even if saleamt changes.
     */
    @ColumnName(value = "占比")

    private String salepercent;

    /**
     * Per its label, the change against the previous day; as text it keeps any sign or unit
     * exactly as written.
     */
    @ColumnName(value = "趋势(较前一日)")

    private String saletrend;

    @ColumnName(value = "创建时间")

    private Date gmtcreate;

    /**
     * A java.util.Date, which is mutable, and the getter returns the same instance the class
     * holds, so changing that object changes this bean.
     */
    @ColumnName(value = "修改时间")

    private Date gmtmodified;

    @ColumnName(value = "状态")

    private Integer datastate;

    /**
     * No ColumnName label, like the id field.
     */
    private String goodssaleclasstreestatcode;

    public Integer getGoodssaleclasstreestatid() {
        return this.goodssaleclasstreestatid;
    }

    public void setGoodssaleclasstreestatid(Integer goodssaleclasstreestatid) {
        this.goodssaleclasstreestatid = goodssaleclasstreestatid;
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

    public String getClasstreecode() {
        return this.classtreecode;
    }

    public void setClasstreecode(String classtreecode) {
        this.classtreecode = classtreecode;
    }

    public String getClasstreename() {
        return this.classtreename;
    }

    public void setClasstreename(String classtreename) {
        this.classtreename = classtreename;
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

    public String getGoodssaleclasstreestatcode() {
        return this.goodssaleclasstreestatcode;
    }

    public void setGoodssaleclasstreestatcode(String goodssaleclasstreestatcode) {
        this.goodssaleclasstreestatcode = goodssaleclasstreestatcode;
    }

}
