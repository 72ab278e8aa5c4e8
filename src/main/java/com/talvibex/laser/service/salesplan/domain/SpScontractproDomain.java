/*
 * A serializable record for one extension entry attached to an order bill: a type, key and name
 * plus paired text and decimal value slots, scoped by app code and tenant. Each field carries a
 * @ColumnName label, and the class adds nothing to BaseDomain except plain accessors. There is no
 * validation, default or derived value, so every field stays null until a setter or a mapper fills
 * it.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpScontractproDomain extends BaseDomain implements Serializable {

    /**
     * Integer identifier labelled as the auto-increment column, so it is normally left unset by
     * callers before the row is stored.
     */
    @ColumnName("自增列")
    private Integer scontractproId;

    /**
     * This field and scontractBillcode below share the same label, so only the field name, not the
     * label, tells the two apart.
     */
    @ColumnName("订单单据号")
    private String scontractproBillcode;

    @ColumnName("订单单据号")
    private String scontractBillcode;

    /**
     * Batch code labelled as the order batch; it sits beside the bill code, in the same way
     * scontractNbbillcode sits beside scontractNbillcode.
     */
    @ColumnName("订单批次")
    private String scontractBbillcode;

    /**
     * Bill code of a related document, paired with the related batch code that follows.
     */
    @ColumnName("关联单据号")
    private String scontractNbillcode;

    @ColumnName("关联订单批次")
    private String scontractNbbillcode;

    /**
     * Type, key and name together identify what this extension entry describes; the value fields
     * below hold its content.
     */
    @ColumnName("扩展类型")
    private String scontractproType;

    @ColumnName("扩展key")
    private String scontractproKey;

    @ColumnName("扩展名称")
    private String scontractproName;

    /**
     * Two text slots share the text-value label, so a second text value can be kept next to the
     * first.
     */
    @ColumnName("扩展值（文本）")
    private String scontractproValue;

    @ColumnName("扩展值（文本）")
    private String scontractproValue1;

    /**
     * Two BigDecimal slots share the numeric-value label; BigDecimal keeps exact decimal values,
     * and null means no number was set.
     */
    @ColumnName("扩展值（数字）")
    private BigDecimal scontractproNum;

    @ColumnName("扩展值（数字）")
    private BigDecimal scontractproNum1;

    /**
     * A third BigDecimal pair whose label says only "extension value"; its name is kept as it
     * stands.
     */
    @ColumnName("扩展值")
    private BigDecimal scontractproRefrice;

    @ColumnName("扩展值")
    private BigDecimal scontractproRefrice1;

    /**
     * Application code and tenant code scope the entry, so the same key can appear once per tenant
     * and application.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Each getter and setter reads or writes its field directly with no checks, so null, blank or
     * any string or number is accepted.
     */
    public Integer getScontractproId() {
        return scontractproId;
    }

    public void setScontractproId(Integer scontractproId) {
        this.scontractproId = scontractproId;
    }


    public String getScontractproBillcode() {
        return scontractproBillcode;
    }

    public void setScontractproBillcode(String scontractproBillcode) {
        this.scontractproBillcode = scontractproBillcode;
    }

    public String getScontractBillcode() {
        return scontractBillcode;
    }
    public void setScontractBillcode(String scontractBillcode) {
        this.scontractBillcode = scontractBillcode;
    }

    public String getScontractBbillcode() {
        return scontractBbillcode;
    }
    public void setScontractBbillcode(String scontractBbillcode) {
        this.scontractBbillcode = scontractBbillcode;
    }

    public String getScontractNbillcode() {
        return scontractNbillcode;
    }
    public void setScontractNbillcode(String scontractNbillcode) {
        this.scontractNbillcode = scontractNbillcode;
    }

    public String getScontractNbbillcode() {
        return scontractNbbillcode;
    }
    public void setScontractNbbillcode(String scontractNbbillcode) {
        this.scontractNbbillcode = scontractNbbillcode;
    }

    public String getScontractproType() {
        return scontractproType;
    }
    public void setScontractproType(String scontractproType) {
        this.scontractproType = scontractproType;
    }

    public String getScontractproKey() {
        return scontractproKey;
    }
    public void setScontractproKey(String scontractproKey) {
        this.scontractproKey = scontractproKey;
    }

    public String getScontractproName() {
        return scontractproName;
    }
    public void setScontractproName(String scontractproName) {
        this.scontractproName = scontractproName;
    }

    public String getScontractproValue() {
        return scontractproValue;
    }
    public void setScontractproValue(String scontractproValue) {
        this.scontractproValue = scontractproValue;
    }

    public String getScontractproValue1() {
        return scontractproValue1;
    }
    public void setScontractproValue1(String scontractproValue1) {
        this.scontractproValue1 = scontractproValue1;
    }

    public BigDecimal getScontractproNum() {
        return scontractproNum;
    }
    public void setScontractproNum(BigDecimal scontractproNum) {
        this.scontractproNum = scontractproNum;
    }

    public BigDecimal getScontractproNum1() {
        return scontractproNum1;
    }
    public void setScontractproNum1(BigDecimal scontractproNum1) {
        this.scontractproNum1 = scontractproNum1;
    }

    public BigDecimal getScontractproRefrice() {
        return scontractproRefrice;
    }
    public void setScontractproRefrice(BigDecimal scontractproRefrice) {
        this.scontractproRefrice = scontractproRefrice;
    }

    public BigDecimal getScontractproRefrice1() {
        return scontractproRefrice1;
    }
    public void setScontractproRefrice1(BigDecimal scontractproRefrice1) {
        this.scontractproRefrice1 = scontractproRefrice1;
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
