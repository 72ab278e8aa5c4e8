/*
 * Contract record that extends OcContractDomain with timestamps, memo, state and many
 * string-valued fields, each read and written through a plain getter and setter. Only gmtCreate,
 * gmtModified, memo and dataState carry a @ColumnName label, whose text matches their Chinese
 * Javadoc. The member-name and business-order-number accessors are overridden to use fields
 * declared here rather than the superclass implementation. Setters store their argument as given,
 * with no trimming, copying or validation, and the class implements Serializable.
 */
package com.talvibex.laser.service.jindie.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同信息数据对象domain:OcContractReDomain
 * 
 */

public class OcContractReDomain extends OcContractDomain implements Serializable{
	/**
	 * Explicit version id; changing it makes instances serialized before the change fail to
	 * deserialize.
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
	 * Backs the overridden member-name accessors below, not any storage in the superclass.
	 */
	private String memberMname;

	/**
	 * 状态
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	private String invUrl;
	
	private String invp;
	
	private String ref;

	/**
	 * These values are Strings, so nothing here parses, rounds or adds them; a caller must convert
	 * them before doing arithmetic.
	 */
	private String pmpay;
	private String coppay;
	private String urpay;
	private String intpay;
	private String blance;
	private String pmode;
	private String freight;
	private String ninvpro;
	private String reg;
	private String oaflag;
	private String erpCode;
	/**
	 * Kept as a String, so no date parsing or format check happens when it is set.
	 */
	private String erpDate;
	/**
	 * The only BigDecimal here, stored at whatever scale the caller gives.
	 */
	private BigDecimal erpAmt;
	private String businessOrderno;
	private String channelClearSeqno;

	/**
	 * Overrides the inherited accessor so it reads this class's memberMname field.
	 */
	@Override
	public String getMemberMname() {
		return memberMname;
	}

	@Override
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getInvUrl() {
		return invUrl;
	}

	public void setInvUrl(String invUrl) {
		this.invUrl = invUrl;
	}

	/**
	 * Overrides the inherited pair so the business order number lives in this class's own field.
	 */
	@Override
	public String getBusinessOrderno() {
		return businessOrderno;
	}

	@Override
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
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
