/*
 * Contract domain object extending OcContractDomain with audit columns and a set of
 * payment-breakdown fields. The first four fields carry ColumnName labels for creation time,
 * modification time, remark and state. The payment fields have no annotation and are held as plain
 * strings. Every accessor reads or overwrites its field as given, with no conversion or checks.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.domain;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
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
	/**
	 * Integer rather than int, so the state stays null until set.
	 */
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * Changing this value stops objects serialized under the current value from being
	 * deserialized.
	 */
	private static final long serialVersionUID = -2561019911913465197L;
	
	/**
	 * Amounts here are strings, so callers parse them; nothing in this class checks that they hold
	 * numbers.
	 */
	private String pmpay;      //付款完成价
	private String coppay;     //红利支付
	private String urpay;      //用户支付
	private String intpay;     //使用积分
	private String blance;     //未支付金额
	private String pmode;      //支付方式
	private String freight;    //运费
	private String ninvpro;    //未发货产品
	private String invp;       //代提货
	private String ref;  //退货金额
	private String reg;  //退货机会
	/**
	 * Any string is accepted; the class fixes no set of flag values.
	 */
	private String oaflag;  //oa全款标识
	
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

	/**
	 * The oaflag accessors come first, then the payment fields' accessors in field order.
	 */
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
}
