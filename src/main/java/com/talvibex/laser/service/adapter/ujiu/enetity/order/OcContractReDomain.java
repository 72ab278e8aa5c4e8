/*
 * Extends the contract domain with creation and modification times, a memo, a status and twelve
 * loosely typed string fields. Each field has a plain getter and setter that stores and returns
 * the value exactly as given, with no trimming, checks or defaults. Only gmtCreate, gmtModified,
 * memo and dataState carry @ColumnName labels. The twelve string fields from pmpay to oaflag carry
 * no label.
 */
package com.talvibex.laser.service.adapter.ujiu.enetity.order;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.wdp.domain.OcContractDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同信息业务类
 *
 */
 
public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize into this class.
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
     *备注
     */
    @ColumnName("备注")
    private String memo;
    private String pmpay;//  String;[-1]   付款方式
    /**
     * Like the fields around them, coppay, urpay, intpay and blance are plain strings. Nothing in
     * this class parses or validates them, so null, empty or any text is accepted.
     */
    private String coppay;
    private String urpay;
    private String intpay;
    private String blance;
    private String pmode;//  String;[-1]   结算方式
    /**
     * Freight is held as text rather than a number, so any amount format the caller supplies is
     * kept unchanged.
     */
    private String freight;//  String;[-1]   运费
    private String ninvpro;//  String;[-1]   发票类别
    private String invp;//  String;[-1]   开票比例
    private String ref;//  String;[-1]   关联合同 
    private String reg;//  String;[-1]   注册地址
    /**
     * The flag is a String rather than a boolean, so any text is stored. Readers must agree on
     * which values they compare against.
     */
    private String oaflag;//  String;[-1]   是否oa审批 
    
    /**
     * 状态
     */
    @ColumnName("状态")
    private Integer dataState;

	/**
	 * Accessors from here on return and assign fields directly. Unlike the settlement class, these
	 * setters do not trim strings, so padding passes through.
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

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	/**
	 * dataState is a boxed Integer, so it reads as null until a value is set.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
