/*
 * A serializable contract holder that extends OcContractDomain. It adds creation and modification
 * times, a memo, a state, a business order number and a set of String fields. Each getter returns
 * its own field and each setter overwrites it, with no checks or defaults, so every field starts
 * as null.
 */
package com.talvibex.laser.service.contract.domain;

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

    /**
     * Unlike the four fields above, this field has no ColumnName label.
     */
    private String businessOrderno;
	/**
	 * Fixing the UID keeps the serialized form readable across compiles, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	/**
	 * Kept as raw Strings, so nothing parses or checks them as numbers.
	 */
	private String pmpay;
	private String coppay;
	private String urpay;
	private String intpay;

	private String blance;
	private String pmode;
	private String freight;

	private String ninvpro;

	/**
	 * Because these accessors are overridden, calls through an OcContractDomain reference read and
	 * write this class's field.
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
	 * The memo accessors are overridden the same way as the business order number.
	 */
	@Override
	public String getMemo() {
		return memo;
	}
	@Override
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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
	/**
	 * These three fields are declared after their accessors, which Java allows inside methods.
	 */
	private String invp;
	private String ref;
	private String reg;
}
