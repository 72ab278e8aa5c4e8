/*
 * Extends OcContractDomain with audit timestamps, memo and data state, the original order number
 * for an exchange, and a set of payment-related String fields whose Javadoc gives each one's
 * length, such as String(1) or String(15). All members are plain fields with getters and setters
 * and no checks.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization writes the superclass's fields only if OcContractDomain is itself
 * Serializable; otherwise they are skipped and it needs an accessible no-argument constructor for
 * deserialization.
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {


	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态")
	private Integer dataState;

	private String businessOrderno;//换货原始订单号
	/**
	 * A fixed value keeps serialized instances readable after compatible class changes.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
		/**
	 * 支付请求类型
	 * String(1)
	 * 
	 */
	private String pmpay;

	/**
	 * 商户代码
	 * String(15)
	 * 
	 */
	private String coppay;

	/**
	 * 终端声称
	 * String(15)
	 * 
	 */
	private String urpay;

	/**
	 * 集中标志 收款行别
	 * String(1)
	 * 
	 */
	private String intpay;

	/**
	 * 币种
	 * String(3)
	 * 
	 */
	private String blance;

	/**
	 * 模式订购，"S"-订购模式；“s”-实时模式
	 * String(1)
	 * 
	 */
	private String pmode;

	/**
	 * 物流费用
	 * String(12)
	 * 
	 */
	private String freight;

	/**
	 * 术语
	 * String(10)
	 * 
	 */
	private String ninvpro;

	/**
	 * Inconpro
	 * String(30)
	 * 
	 */
	private String invp;
	/**
	 * 系统参照号
	 * String(7)
	 *
	 */
	private String ref;
	/**
	 * 对方参照号
	 * String(14)
	 *
	 */
	private String reg;
	/**
	 * 标识码
	 *
	 */
	private String oaflag;

	public String getBusinessOrderno() {
		return businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	/**
	 * Returns the stored Date object itself; Date is mutable, so a caller changing it also changes
	 * this object's creation time, and the same holds for gmtModified.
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

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Boxed Integer, so it may be null when no state was set.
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

	/**
	 * The setters store any String; the lengths in the field docs, such as String(1) for pmode,
	 * are not checked here, so longer values pass through unchanged.
	 */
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
