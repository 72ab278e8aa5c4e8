/*
 * Extends the contract domain with audit fields, ERP invoice fields and ERP opening balance
 * fields, all held as plain properties behind getters and setters with no logic or validation. The
 * class is Serializable, so every field declared here takes part in Java serialization along with
 * the inherited ones.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.domain;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after recompiling;
	 * changing it makes deserializing them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -2561019911913465197L;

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
	
	/**与erp发票相关**/
	/**开票结果**/
	private String invUrl;
	
	/** 开票类 与erp发票相关**/
	//开票类型：invp
	private String invp;
	//发票抬头：ref
	private String ref;
	//付款方式：pmpay
	private String pmpay;
	//2b交易单号：coppay
	private String coppay;
	//银行流水号：urpay
	private String urpay;
	//支付方式：intpay
	private String intpay;
	//实收金额：blance
	private String blance;
	//结算方式：pmode
	private String pmode;
	//运费：freight
	private String freight;
	//不开票项目：ninvpro
	private String ninvpro;
	
	private String reg;//发票号
	private String oaflag;//不需要oa流程

	/**erp期初**/
	private String erpCode;
	/**
	 * The ERP date is kept as a String, so its format is not checked here and any text is
	 * accepted.
	 */
	private String erpDate ;
	/**
	 * Only the ERP opening amount is a BigDecimal; the received amount and freight above are
	 * Strings, so any numeric parsing of those is left to whoever reads them.
	 */
	private BigDecimal erpAmt;
	
	
	public String getInvUrl() {
		return invUrl;
	}
	public void setInvUrl(String invUrl) {
		this.invUrl = invUrl;
	}
	  
	public String getErpCode() {
		return erpCode;
	}
	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}
	
	public String getErpDate() {
		return erpDate;
	}
	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
	}
	public BigDecimal getErpAmt() {
		return erpAmt;
	}
	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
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
	public String getReg() {
		return reg;
	}
	public void setReg(String reg) {
		this.reg = reg;
	}
	
	 
}
