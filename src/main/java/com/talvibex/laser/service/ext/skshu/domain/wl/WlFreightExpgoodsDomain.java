/*
 * Holds one goods condition row of a freight template, laid out like WlFreightExpdisDomain: a
 * property key, a name, an operator and five string value slots, tied to a template by code. The
 * class only stores these values, and no matching against goods happens here. WlFreightExpDomain
 * keeps rows of this type in its wlFreightExpgoodsDomainList, and every accessor passes values
 * through unchanged.
 */
package com.talvibex.laser.service.ext.skshu.domain.wl;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlFreightExpgoodsDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -8259536122220066022L;
    @ColumnName("自增列")
    private Integer freightExpgoodsId;
    @ColumnName("代码")
    private String freightExpgoodsCode;
    /**
     * As in the other child rows, the row's code and the template's code share one label. Neither
     * is derived from the other here, so both must be set explicitly when a row is built.
     */
    @ColumnName("代码")
    private String freightExpCode;
    @ColumnName("模板代码")
    private String freightTemCode;
    @ColumnName("备注")
    private String freightExpRemark;
    /**
     * The label names goodsNo as the property, but any string is accepted and nothing here
     * restricts the key.
     */
    @ColumnName("属性goodsNo")
    private String freightExpgoodsPro;
    /**
     * Unlike the other fields of this class, this one keeps the tag prefix. Its accessors are
     * therefore getFreightExptagName and setFreightExptagName, not a goods-prefixed pair.
     */
    @ColumnName("属性名")
    private String freightExptagName;
    /**
     * The operator is plain text with no fixed set of values. This class leaves both the
     * comparison and the choice of value slots to the code that reads the row.
     */
    @ColumnName("条件=")
    private String freightExpgoodsOp;
    /**
     * The five value fields share one label and are declared in the order value, 2, 3, 4, then 1.
     * Look each slot up by its field name, not by position.
     */
    @ColumnName("值")
    private String freightExpgoodsValue;
    @ColumnName("值")
    private String freightExpgoodsValue2;
    @ColumnName("值")
    private String freightExpgoodsValue3;
    @ColumnName("值")
    private String freightExpgoodsValue4;
    @ColumnName("值")
    private String freightExpgoodsValue1;
    /**
     * The app code and tenant ID are carried on each row as well as on the template. Nothing here
     * copies them from the parent or checks that they agree.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFreightExpgoodsId() {
        return freightExpgoodsId;
    }

    public void setFreightExpgoodsId(Integer freightExpgoodsId) {
        this.freightExpgoodsId = freightExpgoodsId;
    }

    public String getFreightExpgoodsCode() {
        return freightExpgoodsCode;
    }

    public void setFreightExpgoodsCode(String freightExpgoodsCode) {
        this.freightExpgoodsCode = freightExpgoodsCode;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public String getFreightExpgoodsPro() {
        return freightExpgoodsPro;
    }

    public void setFreightExpgoodsPro(String freightExpgoodsPro) {
        this.freightExpgoodsPro = freightExpgoodsPro;
    }

    public String getFreightExptagName() {
        return freightExptagName;
    }

    public void setFreightExptagName(String freightExptagName) {
        this.freightExptagName = freightExptagName;
    }

    public String getFreightExpgoodsOp() {
        return freightExpgoodsOp;
    }

    public void setFreightExpgoodsOp(String freightExpgoodsOp) {
        this.freightExpgoodsOp = freightExpgoodsOp;
    }

    public String getFreightExpgoodsValue() {
        return freightExpgoodsValue;
    }

    public void setFreightExpgoodsValue(String freightExpgoodsValue) {
        this.freightExpgoodsValue = freightExpgoodsValue;
    }

    public String getFreightExpgoodsValue2() {
        return freightExpgoodsValue2;
    }

    public void setFreightExpgoodsValue2(String freightExpgoodsValue2) {
        this.freightExpgoodsValue2 = freightExpgoodsValue2;
    }

    public String getFreightExpgoodsValue3() {
        return freightExpgoodsValue3;
    }

    public void setFreightExpgoodsValue3(String freightExpgoodsValue3) {
        this.freightExpgoodsValue3 = freightExpgoodsValue3;
    }

    public String getFreightExpgoodsValue4() {
        return freightExpgoodsValue4;
    }

    public void setFreightExpgoodsValue4(String freightExpgoodsValue4) {
        this.freightExpgoodsValue4 = freightExpgoodsValue4;
    }

    public String getFreightExpgoodsValue1() {
        return freightExpgoodsValue1;
    }

    public void setFreightExpgoodsValue1(String freightExpgoodsValue1) {
        this.freightExpgoodsValue1 = freightExpgoodsValue1;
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
