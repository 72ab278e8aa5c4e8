/*
 * Extends the contract domain with audit timestamps, a memo, a data state and a set of contract
 * payment and liability terms. All of these are plain fields behind getters and setters, with no
 * logic or cross-checks between them. Only the first four fields carry a ColumnName label. The
 * payment-term fields are plain Strings, so any ratio or amount in them is text that whoever reads
 * it must parse.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	/**
	 * 创建时间
	 */
	private  @ColumnName("创建时间") Date gmtCreate;

	/**
	 * 修改时间
	 */
	private  @ColumnName("修改时间") Date gmtModified;

	/**
	 * 备注
	 */
	private  @ColumnName("备注") String memo;
	
	/**
	 * 状态
	 */
	private @ColumnName("状态")  Integer dataState;

	/**
	 * With the version fixed, adding a field keeps older serialized instances readable, and Java
	 * fills fields absent from the stream with null.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	
	/**
	 * Payment proportions are Strings, so a value such as "30%" or "0.3" is kept exactly as given;
	 * nothing in this class normalizes or validates the format.
	 */
	private String pmpay;// 进度付款比例
	private String coppay;//工序付款比例
	private String urpay;//质量保证金
	private String intpay;//预计初酬金
	private String blance;//尾款
	private String pmode;//风险承担方式
	private String freight;//运费承担方式
	private String ninvpro;//不可抗力承担受理原则
	private String invp;//采购人发票开具时间
	private String ref;//报销执行时间
	private String reg;//违约责任
	private String oaflag;//单据标识
	
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference itself, not a copy, so mutating that Date afterwards also
	 * changes this field.
	 */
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

	/**
	 * 单据标识
	 */
	public String getOaflag() {
		return oaflag;
	}

	/**
	 * 单据标识
	 */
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
