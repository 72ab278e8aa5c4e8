/*
 * Adds audit fields, an OA flag and eleven payment, delivery and invoice options to the inherited
 * contract domain. Each field is read and written through a plain getter and setter that does no
 * checking, copying or conversion. Only gmtCreate, gmtModified, memo and dataState carry
 * ColumnName labels, so code that reads that annotation finds a label for those four alone.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.domain;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends the contract domain with audit fields, OA flag and payment, delivery and invoice
 * options, all held as strings except the dates and data state.
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

	/**
	 * Keep this value fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	/**
	 * 创建时间
	 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**
     * 修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;

    /**
     * 状态
     */
    @ColumnName("状态")
    private Integer dataState;
    
    /**
	 * OA状态
	 */
	private String oaflag;
    
    /**
     * The stored Date reference is returned as is, so a caller that changes it changes this
     * object's creation time too.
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

	/**
	 * The passed Date is kept by reference, not copied, so later changes to it by the caller show
	 * through here.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * dataState is a boxed Integer that starts null, so unboxing it to int before the setter has
	 * run throws NullPointerException.
	 */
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

	/**
	 * 付款方式
	 */
	private String pmpay;

	/**
	 * 公司内部支付
	 */
	private String coppay;

	/**
	 * 用户账户余额支付
	 */
	private String urpay;

	/**
	 * 积分支付
	 */
	private String intpay;

	/**
	 * 账号余额
	 */
	private String blance;

	/**
	 * 提货方式
	 */
	private String pmode;

	/**
	 * 运杂费
	 */
	private String freight;

	/**
	 * 发票模式
	 */
	private String ninvpro;

	/**
	 * 增值税发票
	 */
	private String invp;

	/**
	 * 是否含参考设计
	 */
	private String ref;

	/**
	 * 备案
	 */
	private String reg;


	/**
	 * Payment values are kept as Strings, so any sum or comparison needs parsing by the caller,
	 * which must also allow for null.
	 */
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
	 * The accessor names keep the field's blance spelling, so code that maps by property name must
	 * use that spelling too.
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
