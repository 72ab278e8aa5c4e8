/*
 * Holds one contract record as a plain serializable bean. On top of OcContractDomain it adds
 * creation and change times, a memo, a data state, a set of text-typed terms and three decimal
 * markups. Each field is read and written only through its getter and setter, with no validation
 * or conversion, so any value, including null, is stored as given.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	/**
	 * Keeping this value fixed lets serialized instances stay readable by this class for as long
	 * as it is left unchanged.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	@ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;
    
    @ColumnName("状态")
    private Integer dataState;
    
    /**
     * These terms are all held as String, so any numeric use needs parsing by the caller, and a
     * null or non-numeric text passes through unchecked.
     */
    private String pmpay ;//	产品逾期罚百分比	String
    private String coppay ;//	门店逾期罚固定值	String
    private String urpay ; //	门店逾期罚百分比	String
    private String intpay ; //	到期利率罚固定值	String
    private String blance ;//	实时余额可用	String
    private String pmode ;//	结算类型	String
    private String freight ;//	运费承担	String
    private String ninvpro ;//	增值税发票	String
    private String invp ;//	普通发票	String
    private String ref;//	退货额度	String
    private String reg;//	保留字段	String
    private String oaflag; //oa合同

	/**
	 * Overriding both accessors stores the state in this class's own field, and calls made through
	 * an OcContractDomain reference still reach it by dynamic dispatch.
	 */
	@Override
	public Integer getDataState() {
		return dataState;
	}
	@Override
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
	 * The Date is returned and stored as the same object, so changing it on either side changes
	 * this record too.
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
	/**
	 * As with the data state, these memo overrides keep the value here and are also reached
	 * through the parent type.
	 */
	@Override
	public String getMemo() {
		return memo;
	}
	@Override
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}
    
    

	/** 合同加价 (306_chint) */
	private BigDecimal contractPriceMarkup;

	/** 低值品加价 (306_chint) */
	private BigDecimal lowValueProductsPirceMarkUp;

	/** 基辅材加价 (306_chint) */
	private BigDecimal baamPriceMarkUp;

	/**
	 * Unset markups stay null, and no scale or rounding is applied, so callers doing arithmetic
	 * must handle null.
	 */
	public BigDecimal getContractPriceMarkup() {
		return contractPriceMarkup;
	}

	public void setContractPriceMarkup(BigDecimal contractPriceMarkup) {
		this.contractPriceMarkup = contractPriceMarkup;
	}

	public BigDecimal getLowValueProductsPirceMarkUp() {
		return lowValueProductsPirceMarkUp;
	}

	public void setLowValueProductsPirceMarkUp(BigDecimal lowValueProductsPirceMarkUp) {
		this.lowValueProductsPirceMarkUp = lowValueProductsPirceMarkUp;
	}

	public BigDecimal getBaamPriceMarkUp() {
		return baamPriceMarkUp;
	}

	public void setBaamPriceMarkUp(BigDecimal baamPriceMarkUp) {
		this.baamPriceMarkUp = baamPriceMarkUp;
	}

}
