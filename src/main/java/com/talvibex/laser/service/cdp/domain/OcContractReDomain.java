/*
 * Extends OcContractDomain with order-level detail: creation and change times, memo, state, guide
 * and member codes and names, channel and order source, store and channel codes, ERP references,
 * and a set of payment and money figures. Channel and order type have no setters that take a
 * value. Each is derived by a no-argument method from fields inherited from the parent, so those
 * methods must run after the parent's goods class and contract type are filled. Most other members
 * are plain accessors that store and return values unchanged.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -2561019911913465197L;
    
    /**
     * The fields from here through userBaname carry a ColumnName annotation with a heading, while
     * the fields from userBaphone onward carry none.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;
    
    @ColumnName("状态")
    private Integer dataState;
    
    @ColumnName("导购工号")
    private String userCacode;
    
    @ColumnName("导购名称")
    private String userCaname;
    
    /**
     * Only setChannel assigns this private field, so it is either null or 线上.
     */
    @ColumnName("渠道")
    private String channel;
    
    /**
     * Likewise, only setOrderType assigns this field, so it stays null unless that method's
     * condition held.
     */
    @ColumnName("订单来源")
    private String orderType;
    
    @ColumnName("会员工号")
    private String userBacode;
    
    @ColumnName("会员名称")
    private String userBaname;
    
    /**
     * The remaining String fields, including the pay entries, blance, freight and erpDate, are
     * stored as text. The money amounts, erpAmt and integral are BigDecimal, so any arithmetic
     * across the two groups needs parsing first.
     */
    private String userBaphone;
    private String memberOcode;
    private String mschannelOcode;
    private String mschannelPname;
    /**
     * receivingTime is a Date while erpDate is a String, so the two need converting before they
     * can be compared.
     */
    private Date receivingTime;
    private String useStorePname;
    private String invUrl;
    private String invp;
    private String ref;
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
    private String erpDate;
    /**
     * The BigDecimal money fields start as null, so a sum over them must guard against null before
     * calling add.
     */
    private BigDecimal erpAmt;
    private BigDecimal totalMoney;
    private BigDecimal couponMoney;
    private BigDecimal urMoney;
    private BigDecimal pmMoney;
    private BigDecimal muMoney;
    private BigDecimal integral;
    
    public String getChannel() {
		return channel;
	}

	/**
	 * Reads the inherited goods class at the time of the call. A blank value or "1" sets channel
	 * to 线上, and any other value, for example "2", leaves channel as it was, which is null on a
	 * new object. For this reason the method must run after the goods class is filled.
	 */
	public void setChannel() {
		// The blank check comes first in the short-circuit OR, so equals runs only when that check
		// is false.
		if( StringUtils.isBlank(this.getGoodsClass()) || this.getGoodsClass().equals("1"))
			this.channel = "线上";
	}

	public String getOrderType() {
		return orderType;
	}

	/**
	 * Follows the same pattern for the order source: a blank contract type, "20" or "00" sets 微商城,
	 * while "30", for example, leaves orderType unchanged. It reads the inherited contract type,
	 * so call it after that field is set.
	 */
	public void setOrderType() {
		// The comparisons are exact String equals, so " 20" with a leading space is neither blank
		// nor a match.
		if( StringUtils.isBlank(this.getContractType()) || this.getContractType().equals("20")  || this.getContractType().equals("00"))
			this.orderType = "微商城";
	}

	public String getUserCacode() {
        return userCacode;
    }

    public void setUserCacode(String userCacode) {
        this.userCacode = userCacode;
    }

    public String getUserCaname() {
        return userCaname;
    }

    public void setUserCaname(String userCaname) {
        this.userCaname = userCaname;
    }

    public String getUseStorePname() {
        return useStorePname;
    }

    public void setUseStorePname(String useStorePname) {
        this.useStorePname = useStorePname;
    }

    public Date getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(Date receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getMschannelPname() {
        return mschannelPname;
    }

    public void setMschannelPname(String mschannelPname) {
        this.mschannelPname = mschannelPname;
    }

    public String getMschannelOcode() {
        return mschannelOcode;
    }

    public void setMschannelOcode(String mschannelOcode) {
        this.mschannelOcode = mschannelOcode;
    }

    public String getMemberOcode() {
        return memberOcode;
    }

    public void setMemberOcode(String memberOcode) {
        this.memberOcode = memberOcode;
    }

    public String getUserBaphone() {
        return userBaphone;
    }

    public void setUserBaphone(String userBaphone) {
        this.userBaphone = userBaphone;
    }

    public String getUserBacode() {
        return userBacode;
    }

    public void setUserBacode(String userBacode) {
        this.userBacode = userBacode;
    }

    public String getUserBaname() {
        return userBaname;
    }

    public void setUserBaname(String userBaname) {
        this.userBaname = userBaname;
    }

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

    /**
     * The setter keeps the Date reference it is given, so a caller that later mutates that Date
     * changes this object's value too.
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

    /**
     * integral is a BigDecimal, unlike the String intpay, so the two cannot be compared without
     * conversion.
     */
    public BigDecimal getIntegral() {
        return integral;
    }

    public void setIntegral(BigDecimal integral) {
        this.integral = integral;
    }

    public BigDecimal getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(BigDecimal couponMoney) {
        this.couponMoney = couponMoney;
    }

    public BigDecimal getMuMoney() {
        return muMoney;
    }

    public void setMuMoney(BigDecimal muMoney) {
        this.muMoney = muMoney;
    }

    public BigDecimal getPmMoney() {
        return pmMoney;
    }

    public void setPmMoney(BigDecimal pmMoney) {
        this.pmMoney = pmMoney;
    }

    /**
     * totalMoney is stored independently, and nothing here checks it against couponMoney, urMoney,
     * pmMoney or muMoney.
     */
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getUrMoney() {
        return urMoney;
    }

    public void setUrMoney(BigDecimal urMoney) {
        this.urMoney = urMoney;
    }
    
    

}
