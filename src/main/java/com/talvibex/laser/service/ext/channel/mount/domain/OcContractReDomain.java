/*
 * Extends OcContractDomain with extra fields: four carrying @ColumnName labels, one BigDecimal
 * amount and twelve plain String values. Each field has a getter and setter that store and return
 * the value unchanged, with no trimming, validation or derived values. The class declares
 * Serializable, so instances can be written with Java serialization.
 */
package com.talvibex.laser.service.ext.channel.mount.domain;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {
    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;
    /** 备注 */
    @ColumnName("备注")
    private String memo;
    
    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;
    
    //已赎金额
    private BigDecimal contractOremoney;
    
	/**
	 * Fixes the serialization version so serialized instances stay readable across recompiles;
	 * changing it makes previously serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
   
    /**
     * These twelve String fields carry no annotation; their setters store values as given, null
     * and surrounding spaces included.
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
	/**
	 * Returns null until setContractOremoney is called; nothing in this class derives it from
	 * other contract amounts.
	 */
	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}
	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}
	
   
}
