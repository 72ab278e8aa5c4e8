/*
 * Extends the user bean with audit fields, balance and points amounts, a parent user of the same
 * type, and a distribution channel code and name. Apart from compareTo, each method only reads or
 * writes one field. compareTo ranks two beans by their vdFrozenSum alone, treating a null sum as
 * zero, and runs only when called directly. DealPayUserInfoServiceImpl reads userName and the
 * channel code and name from this bean when it builds a marketing and promotion request.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 企业用户表实体
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {
	/**
	 * Each class in a serializable hierarchy keeps its own version id; this one covers only the
	 * fields declared in this class.
	 */
	private static final long serialVersionUID = -8563294376606646461L;
	@ColumnName("创建时间")
    private Date gmtCreate;
	@ColumnName("修改时间")
    private Date gmtModified;
	@ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    private BigDecimal vdSum;  //用户可用余额 vd_sum 一级代理账户余额
    private BigDecimal vdjifenSum; //用户累计积分
    private String checkModifyAudit; //是否需要修改审核 1：需要  其他：不需要
	private String checkRegisterAudit; //是否需要注册审核 1：需要  其他：不需要
	/**
	 * getUserName here returns this field, and DealPayUserInfoServiceImpl copies it into the
	 * UserBean of a promotion request.
	 */
	private String userName;
	/**
	 * These eight amounts are held exactly as given: no method here derives one from another,
	 * rounds them or checks their signs.
	 */
	private BigDecimal addToStr;
	private BigDecimal reduceStr;
	private BigDecimal addTo;
	private BigDecimal balance;
	private BigDecimal balanceStr;
	private BigDecimal start;
	private BigDecimal startStr;
	private BigDecimal reduce;
	
	private BigDecimal vdBasicSum; // 基础账户资金
	private BigDecimal vdFrozenSum; // 代发余额
	

	/**
	 * The parent has this same type, so parents can chain upward; nothing here limits the depth or
	 * stops a bean from being set as its own parent.
	 */
	private UmUserinfoReDomainBean userinfoParentDomain;
	
	
	/**
	 * DealPayUserInfoServiceImpl reads these two as the channel code and name of the PmCheckBean
	 * it sends; if they were never set, null is passed on.
	 */
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}

	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}

	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}

	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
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

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}
	

	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}

	/**
	 * Orders by vdFrozenSum in descending order, because the argument's sum is compared against
	 * this one's. This class does not implement Comparable, so this method is only used when
	 * called directly.
	 */
	public int compareTo(UmUserinfoReDomainBean u) {
	    // A null argument returns 0, so it counts as equal to this bean instead of raising an
	    // exception.
	    if (null == u){
	    	return 0;
	    }
        // The local vdSum takes the argument's vdFrozenSum, not its vdSum field, and vdSumb takes
        // this bean's vdFrozenSum.
        BigDecimal vdSum = u.vdFrozenSum;
        BigDecimal vdSumb = this.vdFrozenSum;
        // Missing sums become zero before comparing: with this bean's sum null and the argument's
        // 5, the call compares 5 with 0 and returns 1.
        if (null == vdSum) {
			vdSum = BigDecimal.ZERO;
		}
        // BigDecimal.compareTo ignores scale, so sums of 2.0 and 2.00 give 0 here, whereas
        // BigDecimal.equals would call them different.
        if (null == vdSumb) {
			vdSumb = BigDecimal.ZERO;
		}
       // The full values are compared, so any difference, fractional or very large, gives the
       // correct sign.
       return vdSum.compareTo(vdSumb);
    }

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}
}
