/*
 * Extends the contract domain of the contract package with audit times, a memo, a data state, and
 * a set of payment, invoice and OA-flag strings. All of them are plain fields whose setters store
 * values as given. The four fields with ColumnName carry Chinese column labels; the rest have
 * none.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.contract.domain.OcContractDomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
*
* 合同订单子表
*/
public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * Fixed id for serialized copies; it is separate from the id of OcContractDomain.
     */
    private static final long serialVersionUID = -2561019911913465197L;

    /**
     * The ColumnName value is metadata only; no method in this class reads it.
     */
    @ColumnName(value = "创建时间")
    private Date gmtCreate;

    @ColumnName(value = "修改时间")
    private Date gmtModified;

    @ColumnName(value = "备注")
    private String memo;

    /**
     * dataState is an Integer, so it stays null until set, and callers that unbox it to int must
     * check for null first.
     */
    @ColumnName(value = "状态")
    private Integer dataState;

    /**
     * These payment and invoice fields are kept as plain strings with no label, so no numeric
     * check or parsing happens here.
     */
    private String  pmpay;
    private String  coppay;
    private String  urpay;
    private String  intpay;
    private String  blance;
    private String  pmode;
    private String  freight;
    private String  ninvpro;
    private String  invp;
    /**
     * ref and reg both carry only the note 参考, and like the fields above they have no label and no
     * validation.
     */
    private String  ref;	//参考
    private String  reg;	//参考
    
    /**
     * The comment marks "1" as a successfully started OA process; the field is a String, so
     * callers compare text, not a number.
     */
    private String   oaflag; //'OA流程已发起，1是流程发起成功',

    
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

    /**
     * The Date setters store the caller's object itself, so later changes to that Date show up in
     * this record.
     */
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

    public String getMemo() {
        return memo;
    }

    /**
     * The memo is stored as given, with no trimming, so any surrounding spaces are kept.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	/**
	 * The reg accessors sit after the others but work like every other pair here, returning and
	 * storing the field directly.
	 */
	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}
}
