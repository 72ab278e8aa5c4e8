/*
 * Holds one receipt bill's header values in plain mutable fields, with a getter and setter for
 * each, plus a list of detail lines. Nothing here validates or derives a value, and every field
 * stays null until its setter is called. The main method prints the JSON that JsonUtil's normal
 * binder produces for an instance with no field set.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.List;

public class ReceiptNewDomain {
	//主组织 
    private String pk_Org;
    //收款单号/合同单号
    private String pk_Gatherbill;
    //客户代码
    private String customer;
    //部门编码
    private String pk_Depthid;
    //单据制作人
    private String billMaker;
    //客户类型
    private Integer objType;
    //销售业务员
    private BigDecimal pk_psndoc;
    //收款银行账户
    private String recAccount;
    //付款银行账号
    private String payaccount;
    //现金账户
    private String cashaccount;
    private String pk_Balatype;
    //业务类型
    private String pk_Busitype;
    //金额
    private BigDecimal money;
    //会计科目
    private String pk_Subjcode;
    /**
     * Held as Integer rather than int, so it can be null, and unboxing it to an int while unset
     * throws NullPointerException.
     */
    private Integer effectstatus;
    /**
     * Kept as a String, not a Boolean, so whatever flag text is supplied is stored and returned
     * unchanged.
     */
    private String isReded;
    //交易类型编码
    private String pk_Tradetypeid;
    //币种编码
    private String pk_Currtype;
    private String isInit;
    //单据编号
    private String billNo;
    //单据日期
    private String S_billDate;
    //汇率
    private Integer rate;
    //单据类型命名空间
    private String IWS_BillType;
    private Integer dr;
    private String aydReceipt;
    
    /**
     * Detail lines of the bill, null until setLines is called; getLines hands back this same list,
     * so a caller's edits to it change this object's lines.
     */
    private List<ReceiptDetailsNewDomain> lines;

    /**
     * Builds an instance with no field set and prints the binder's JSON for it, a quick way to see
     * how this class is rendered; it reads and changes no other state.
     */
    public static void main(String[] args) {
		System.out.println(JsonUtil.buildNormalBinder().toJson(new ReceiptNewDomain()));
	}
    
    
	public String getPk_Org() {
		return pk_Org;
	}


	public void setPk_Org(String pk_Org) {
		this.pk_Org = pk_Org;
	}


	public String getPk_Gatherbill() {
		return pk_Gatherbill;
	}


	public void setPk_Gatherbill(String pk_Gatherbill) {
		this.pk_Gatherbill = pk_Gatherbill;
	}


	public String getCustomer() {
		return customer;
	}


	public void setCustomer(String customer) {
		this.customer = customer;
	}


	public String getPk_Depthid() {
		return pk_Depthid;
	}


	public void setPk_Depthid(String pk_Depthid) {
		this.pk_Depthid = pk_Depthid;
	}


	public String getBillMaker() {
		return billMaker;
	}


	public void setBillMaker(String billMaker) {
		this.billMaker = billMaker;
	}


	public Integer getObjType() {
		return objType;
	}


	public void setObjType(Integer objType) {
		this.objType = objType;
	}


	/**
	 * Unlike the String pk_ fields, this one is a BigDecimal, so callers must pass a number, not a
	 * code string.
	 */
	public BigDecimal getPk_psndoc() {
		return pk_psndoc;
	}


	public void setPk_psndoc(BigDecimal pk_psndoc) {
		this.pk_psndoc = pk_psndoc;
	}


	public String getRecAccount() {
		return recAccount;
	}


	public void setRecAccount(String recAccount) {
		this.recAccount = recAccount;
	}


	public String getPayaccount() {
		return payaccount;
	}


	public void setPayaccount(String payaccount) {
		this.payaccount = payaccount;
	}


	public String getCashaccount() {
		return cashaccount;
	}


	public void setCashaccount(String cashaccount) {
		this.cashaccount = cashaccount;
	}


	public String getPk_Balatype() {
		return pk_Balatype;
	}


	public void setPk_Balatype(String pk_Balatype) {
		this.pk_Balatype = pk_Balatype;
	}


	public String getPk_Busitype() {
		return pk_Busitype;
	}


	public void setPk_Busitype(String pk_Busitype) {
		this.pk_Busitype = pk_Busitype;
	}


	/**
	 * BigDecimal keeps amounts exact; compare amounts with compareTo, because equals also checks
	 * scale, so 1.0 and 1.00 are not equal.
	 */
	public BigDecimal getMoney() {
		return money;
	}


	public void setMoney(BigDecimal money) {
		this.money = money;
	}


	public String getPk_Subjcode() {
		return pk_Subjcode;
	}


	public void setPk_Subjcode(String pk_Subjcode) {
		this.pk_Subjcode = pk_Subjcode;
	}


	public Integer getEffectstatus() {
		return effectstatus;
	}


	public void setEffectstatus(Integer effectstatus) {
		this.effectstatus = effectstatus;
	}


	public String getIsReded() {
		return isReded;
	}


	public void setIsReded(String isReded) {
		this.isReded = isReded;
	}


	public String getPk_Tradetypeid() {
		return pk_Tradetypeid;
	}


	public void setPk_Tradetypeid(String pk_Tradetypeid) {
		this.pk_Tradetypeid = pk_Tradetypeid;
	}


	public String getPk_Currtype() {
		return pk_Currtype;
	}


	public void setPk_Currtype(String pk_Currtype) {
		this.pk_Currtype = pk_Currtype;
	}


	public String getIsInit() {
		return isInit;
	}


	public void setIsInit(String isInit) {
		this.isInit = isInit;
	}


	
	public String getBillNo() {
		return billNo;
	}


	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}


	public String getS_billDate() {
		return S_billDate;
	}


	/**
	 * The parameter starts with a lower-case s, so the bare name S_billDate reaches the field
	 * without this; the date is kept as text and is never parsed here.
	 */
	public void setS_billDate(String s_billDate) {
		S_billDate = s_billDate;
	}


	/**
	 * The rate is an Integer, so only whole numbers fit; a value such as 6.5 cannot be stored
	 * here.
	 */
	public Integer getRate() {
		return rate;
	}

	public void setRate(Integer rate) {
		this.rate = rate;
	}

	public String getIWS_BillType() {
		return IWS_BillType;
	}


	/**
	 * As in setS_billDate, the lower-case iWS_BillType parameter differs from the field name, so
	 * the assignment reaches the field without this.
	 */
	public void setIWS_BillType(String iWS_BillType) {
		IWS_BillType = iWS_BillType;
	}


	public Integer getDr() {
		return dr;
	}


	public void setDr(Integer dr) {
		this.dr = dr;
	}


	public String getAydReceipt() {
		return aydReceipt;
	}


	public void setAydReceipt(String aydReceipt) {
		this.aydReceipt = aydReceipt;
	}


	public List<ReceiptDetailsNewDomain> getLines() {
		return lines;
	}


	/**
	 * Stores the given list reference itself; passing null clears the lines.
	 */
	public void setLines(List<ReceiptDetailsNewDomain> lines) {
		this.lines = lines;
	}


}
