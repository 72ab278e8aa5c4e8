/*
 * Holds everything OcContractDomain holds plus creation and change times, a memo, a data state, a
 * business order number and a set of string fields. Each field is read and written through a plain
 * getter and setter, with no checks or conversion.
 */
package com.talvibex.laser.service.ext.channel.dm.domain;

import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    private String businessOrderno; // 业务订单号
    /**
     * Serialized instances deserialize only into a class that declares this same value, so
     * changing it breaks the reading of stored or transmitted copies.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * 支付方式
     */
    private String pmpay;
    /**
     * 执行法人
     */
    private String coppay;
    /**
     * 承办单位
     */
    private String urpay;
    /**
     * 组织
     */
    private String intpay;
    /**
     * 余额
     */
    private String blance;
    /**
     * 考核模式
     */
    private String pmode;
    /**
     * 是否有运费
     */
    private String freight;
    /**
     * ninvpro, invp, ref and reg are plain strings that nothing here reads, checks or fills.
     */
    private String ninvpro;
    private String invp;
    private String ref;
    private String reg;

    /**
     * 是否走OA
     */
    private String oaflag;

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    /**
     * getGmtCreate and setGmtCreate override the parent's accessors. A caller holding this object
     * as an OcContractDomain therefore still reads and writes this class's own gmtCreate field.
     */
    @Override
    public Date getGmtCreate() {
        return gmtCreate;
    }

    @Override
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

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

    /**
     * blance is kept as a String, so any arithmetic on it has to parse it first.
     */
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
