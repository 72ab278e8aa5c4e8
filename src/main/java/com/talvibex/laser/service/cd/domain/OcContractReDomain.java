/*
 * Extends OcContractDomain with creation and modification times, a memo, a numeric state and a
 * group of string fields, each reached only through its own getter and setter with no checks or
 * conversions. The accessor pairs for the business order number and the memo override the
 * inherited ones and keep their values in this class's own private fields, so code holding an
 * OcContractDomain reference reads and writes these fields. Every field starts null.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * Neither timestamp is set automatically here; callers must fill both, and the getters return
     * the stored Date objects themselves, not copies.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;

    @ColumnName("状态")
    private Integer dataState;

    private String businessOrderno;

    /**
     * Dynamic dispatch sends calls made through an OcContractDomain reference here, so the value
     * lives in this class's businessOrderno field.
     */
    @Override
    public String getBusinessOrderno() {
        return businessOrderno;
    }

    @Override
    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Same override pattern as the business order number: the memo is read from and written to
     * this class's own field.
     */
    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Integer, so it is null until set; unboxing it to int before a null check throws
     * NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }


    /**
     * Fixed serialization identifier for this subclass; changing it stops instances serialized
     * earlier from being read back.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * These fields are plain Strings stored as given, so callers parse and compare their contents
     * as text.
     */
    private String pmpay;
    private String coppay;
    private String urpay;
    private String intpay;
    private String blance;
    private String pmode;
    private String freight;
    private String ninvpro;
    private String invp;
    private String ref;
    private String reg;
    private String oaflag;

    public String getOaflag() {
        return oaflag;
    }

    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }

    public String getPmpay() {
        return pmpay;
    }

    public void setPmpay(String pmpay) {
        this.pmpay = pmpay;
    }

    public String getCoppay() {
        return coppay;
    }

    public void setCoppay(String coppay) {
        this.coppay = coppay;
    }

    public String getUrpay() {
        return urpay;
    }

    public void setUrpay(String urpay) {
        this.urpay = urpay;
    }

    public String getIntpay() {
        return intpay;
    }

    public void setIntpay(String intpay) {
        this.intpay = intpay;
    }

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNinvpro() {
        return ninvpro;
    }

    public void setNinvpro(String ninvpro) {
        this.ninvpro = ninvpro;
    }

    public String getInvp() {
        return invp;
    }

    public void setInvp(String invp) {
        this.invp = invp;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }
}
