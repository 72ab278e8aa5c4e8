/*
 * Holds one contract record as a mutable bean: a large set of fields exposed through getter and
 * setter pairs, plus a list of OcContractGoods line items. No method computes, validates or
 * cross-checks anything. The only transformation is that many String setters trim surrounding
 * whitespace while others store the value untouched, so two fields filled from the same raw text
 * can end up differing. A field starts null and stays null until its setter runs, and no call
 * order is required. Some fields carry ColumnName annotations with Chinese labels, which nothing
 * in this class reads.
 */
package com.talvibex.laser.service.erp.domain;

import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a fresh instance has
 * every field null; callers fill it field by field. Neither equals nor hashCode is overridden, so
 * two instances holding identical values still compare unequal and hash differently, which matters
 * if records go into sets or serve as map keys.
 */
public class OcContract {
	
	/**
	 * Boxed Integer rather than int, so an unset id reads back as null; unboxing it, for example
	 * in a comparison with an int literal, throws NullPointerException.
	 */
	private Integer contractId;

    /**
     * This field and the next three bill code fields are trimmed by their setters, so ' C001 ' is
     * stored as 'C001'.
     */
    private String contractBillcode;

    private String contractBbillcode;

    private String contractNbillcode;
    
    private String contractNbbillcode;
    
    /**
     * Unlike the four bill code fields above, its setter does not trim, so a value with
     * surrounding spaces keeps them and will not equal a trimmed copy of the same text.
     */
    private String contractObillcode;
    
    /**
     * The member code and name fields here and the Mcode, Mname, Gname and Gcode fields further
     * down all go through trimming setters.
     */
    private String memberCode;

    private String memberName;

    private String memberBcode;
    
    //单据id
    private String businessOrderno;
    
    private String memberBname;

    private String memberCcode;

    private String memberCname;

    /**
     * The ColumnName label is attached for whatever reads the annotation; this class never
     * consults it. The setters for this field and mschannelName store the text untrimmed, while
     * the neighbouring channelCode and channelName setters trim.
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    @ColumnName("频道名称")
    private String mschannelName;

    private String contractProperty;

    private String channelCode;

    private String channelName;

    private String contractType;

    private String contractTypepro;

    private String contractBlance;

    private String contractPmode;

    private String contractPumode;

    /**
     * Quantities and amounts are BigDecimal and are stored exactly as passed, with no rounding,
     * scale change or sign check. Compare them with compareTo rather than equals: equals also
     * compares scale, so 1.0 and 1.00 are unequal under equals while compareTo returns 0.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal goodsAssistweight;

    private BigDecimal pricesetRefrice;

    private BigDecimal contractGmoney;

    private BigDecimal contractPaygmoney;

    private BigDecimal contractAmoney;

    private BigDecimal contractPayamoney;

    private BigDecimal contractEarnest;

    private BigDecimal contractPaymoney;

    /**
     * Date is mutable and the setter keeps the caller's reference, so a later setTime on that
     * object changes this record too; the other Date fields behave the same way.
     */
    private Date contractPaydate;

    private BigDecimal contractInmoney;

    private BigDecimal contractMoney;

    private String ddTypeCurrency;

    private BigDecimal dataBnum;

    private BigDecimal dataBweight;
    
    private BigDecimal dataBmoney;

    private BigDecimal goodsPinprice;

    private String goodsPbillno;

    private BigDecimal goodsPmoney;

    private String goodsPmbillno;

    private String areaName;

    private String contractRemark;

    private BigDecimal goodsMinnum;

    private BigDecimal goodsOnenum;

    private Date contractEffectivedate;

    private Date contractDepositdate;

    private Date contractInvoicedate;

    private Date contractValidate;

    private String contractInvoice;

    private BigDecimal goodsLogmoney;

    private String goodsReceiptPhone;

    private String goodsReceiptArrdess;

    private String goodsReceiptMem;
    
    
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * No link is kept between dataState and dataStatestr: setting one leaves the other unchanged,
     * so a caller that needs both consistent must set both.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    private String ptradeSeqno;

    private String goodsSupplierCode;

    private String goodsSupplierName;

    private String fchannelCode;

    private String faccountName;

    private BigDecimal cashback;

    private Integer contractAppraise;

    private BigDecimal refundMoney;

    private Integer contractState;
    
    /**
     * Stored as given like the other BigDecimal fields; nothing compares it with goodsNum or any
     * other quantity.
     */
    @ColumnName("发货数量")
    private BigDecimal contractSendnum;
    
    @ColumnName("发货重量")
    private BigDecimal contractSendweight;
    
    private Integer contractInvstate;

    private String areaCode;
    
    private String contractEcurl;
    
    private Integer refundFlag;

	@ColumnName("主币种")
    private String pricesetCurrency;

    @ColumnName("辅币种")
    private String pricesetCurrency1;
    
    /**
     * Null until setOcContractGoodsList runs, so callers must check for null before iterating.
     */
    private List<OcContractGoods> ocContractGoodsList;

	/**
	 * Only a coded Integer; nothing here restricts it to the values named in its label, so any
	 * number or null can be stored.
	 */
	@ColumnName("订单是否显示0显示1不显示")
    private Integer contractShow;
    
    /**
     * Same as contractShow: the setter accepts any Integer, including codes outside those in the
     * label.
     */
    @ColumnName("电子合同0不开1可以开2已开")
    private Integer contractEcflag;

    /**
     * Declared without private, so code in the same package can assign it directly and bypass
     * setDataStatestr; the setter is a plain assignment, so both routes leave the same state.
     */
    String dataStatestr;

	@ColumnName("最终商品含税金额")
    private BigDecimal goodsMoney;

	@ColumnName("提货码")
    private String contractDelcode;

	@ColumnName("头像地址")
	private String contractUserurl;
    
	/**
	 * From custrelCode through userName, the setters store values untrimmed, in contrast to the
	 * member and goods text fields.
	 */
	@ColumnName("客户代码")
    private String custrelCode;

	@ColumnName("公司代码")
	private String companyCode;

	@ColumnName("公司简称")
	private String companyShortname;

	private String departCode;

	@ColumnName("部门代码")
	private String departShortname;

	private String employeeCode;

	@ColumnName("员工名称")
	private String employeeName;

	@ColumnName("操作员代码")
	private String userCode;

	@ColumnName("操作员名称")
	private String userName;

	/**
	 * goodsClass has a trimming setter, as do the four member fields after it.
	 */
	private String goodsClass;

    private String memberMcode;

    private String memberMname;

    private String memberGname;

    private String memberGcode;
	
    /**
     * warehouseCode, warehouseName and isAn use plain setters with no trimming.
     */
    private String warehouseCode;

    private String warehouseName;
    
    private String isAn;

    /**
     * These three BigDecimal fields, like the others, are set and returned unchanged; no setter
     * derives one from another.
     */
    private BigDecimal contractOremoney;
    private BigDecimal contractOrefnum;
    private BigDecimal contractOrefweight;

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    /**
     * Stored untrimmed, unlike most text setters in this class.
     */
    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    /**
     * Both currency setters assign the raw string, while setDdTypeCurrency trims, so currency text
     * taken from the same input can differ by whitespace between these fields.
     */
    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    /**
     * Plain assignment with no trimming.
     */
    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    public BigDecimal getContractSendnum() {
        return contractSendnum;
    }

    /**
     * A null argument clears the field; there is no check for negative or zero values.
     */
    public void setContractSendnum(BigDecimal contractSendnum) {
        this.contractSendnum = contractSendnum;
    }

    public BigDecimal getContractSendweight() {
        return contractSendweight;
    }

    public void setContractSendweight(BigDecimal contractSendweight) {
        this.contractSendweight = contractSendweight;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * Null passes through as null instead of throwing; any other value is trimmed, so '  AB12 '
     * becomes 'AB12', and an all-space string becomes the empty string, not null. Every trimming
     * setter below uses this same conditional.
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode == null ? null : contractNbillcode.trim();
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode == null ? null : contractNbbillcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }
    
    /**
     * Only leading and trailing whitespace goes; inner spaces stay. String.trim removes characters
     * up to U+0020 only, so an ideographic space U+3000 at either end is kept.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty == null ? null : contractProperty.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType == null ? null : contractType.trim();
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro == null ? null : contractTypepro.trim();
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance == null ? null : contractBlance.trim();
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode == null ? null : contractPumode.trim();
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * No check for negative or zero; a null argument clears the field.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAssistweight() {
        return goodsAssistweight;
    }

    public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
        this.goodsAssistweight = goodsAssistweight;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getContractGmoney() {
        return contractGmoney;
    }

    public void setContractGmoney(BigDecimal contractGmoney) {
        this.contractGmoney = contractGmoney;
    }

    public BigDecimal getContractPaygmoney() {
        return contractPaygmoney;
    }

    public void setContractPaygmoney(BigDecimal contractPaygmoney) {
        this.contractPaygmoney = contractPaygmoney;
    }

    public BigDecimal getContractAmoney() {
        return contractAmoney;
    }

    public void setContractAmoney(BigDecimal contractAmoney) {
        this.contractAmoney = contractAmoney;
    }

    public BigDecimal getContractPayamoney() {
        return contractPayamoney;
    }

    public void setContractPayamoney(BigDecimal contractPayamoney) {
        this.contractPayamoney = contractPayamoney;
    }

    public BigDecimal getContractEarnest() {
        return contractEarnest;
    }

    public void setContractEarnest(BigDecimal contractEarnest) {
        this.contractEarnest = contractEarnest;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    /**
     * Keeps the passed Date object itself, so callers should not mutate it afterwards unless they
     * want this record to change with it.
     */
    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        // Trims, whereas the two pricesetCurrency setters do not.
        this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getGoodsPinprice() {
        return goodsPinprice;
    }

    public void setGoodsPinprice(BigDecimal goodsPinprice) {
        this.goodsPinprice = goodsPinprice;
    }

    public String getGoodsPbillno() {
        return goodsPbillno;
    }

    public void setGoodsPbillno(String goodsPbillno) {
        this.goodsPbillno = goodsPbillno == null ? null : goodsPbillno.trim();
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno == null ? null : goodsPmbillno.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        // Trims, while setAreaCode stores its argument unchanged.
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        // Trimming also strips trailing line breaks and tabs, since they are below U+0020, so
        // 'note\n' is stored as 'note'.
        this.contractRemark = contractRemark == null ? null : contractRemark.trim();
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOnenum() {
        return goodsOnenum;
    }

    public void setGoodsOnenum(BigDecimal goodsOnenum) {
        this.goodsOnenum = goodsOnenum;
    }

    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public Date getContractDepositdate() {
        return contractDepositdate;
    }

    public void setContractDepositdate(Date contractDepositdate) {
        this.contractDepositdate = contractDepositdate;
    }

    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public Date getContractValidate() {
        return contractValidate;
    }

    public void setContractValidate(Date contractValidate) {
        this.contractValidate = contractValidate;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice == null ? null : contractInvoice.trim();
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        // Only the ends are trimmed; spaces or dashes inside the number are kept.
        this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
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
        // Trimmed like the other free-text setters; an empty or all-space memo ends up as the
        // empty string, not null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer or null with no range check; dataStatestr is not updated.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode == null ? null : goodsSupplierCode.trim();
    }

    public String getGoodsSupplierName() {
        return goodsSupplierName;
    }

    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName == null ? null : goodsSupplierName.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Integer getContractAppraise() {
        return contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        // Plain assignment; no allowed values or transitions are enforced.
        this.contractState = contractState;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        // Untrimmed, unlike setChannelCode.
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        // Untrimmed, unlike setAreaName, so matching an area code against a trimmed area name
        // source may need the caller to trim.
        this.areaCode = areaCode;
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    public void setContractEcflag(Integer contractEcflag) {
        // Any Integer, including null or a code outside the label, is stored.
        this.contractEcflag = contractEcflag;
    }

    public Integer getContractShow() {
        return contractShow;
    }

    public void setContractShow(Integer contractShow) {
        // Any Integer or null is stored; nothing here acts on it.
        this.contractShow = contractShow;
    }

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        // Plain assignment; dataState is left untouched.
        this.dataStatestr = dataStatestr;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        // Untrimmed, unlike the four other bill code setters.
        this.contractObillcode = contractObillcode;
    }

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    public String getContractUserurl() {
        return contractUserurl;
    }

    public void setContractUserurl(String contractUserurl) {
        this.contractUserurl = contractUserurl;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsAn() {
        return isAn;
    }

    public void setIsAn(String isAn) {
        // Plain assignment with no trimming.
        this.isAn = isAn;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        // Trims using the same null-safe conditional as the other trimming setters.
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname == null ? null : memberGname.trim();
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode == null ? null : memberGcode.trim();
    }

    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    public void setContractOremoney(BigDecimal contractOremoney) {
        // Stored as given; no relation to contractMoney or any other amount is kept.
        this.contractOremoney = contractOremoney;
    }

    public BigDecimal getContractOrefnum() {
        return contractOrefnum;
    }

    public void setContractOrefnum(BigDecimal contractOrefnum) {
        this.contractOrefnum = contractOrefnum;
    }

    public BigDecimal getContractOrefweight() {
        return contractOrefweight;
    }

    public void setContractOrefweight(BigDecimal contractOrefweight) {
        this.contractOrefweight = contractOrefweight;
    }

    public List<OcContractGoods> getOcContractGoodsList() {
        // Returns the stored List object itself, so adding or removing items through it changes
        // this record's goods list.
        return ocContractGoodsList;
    }

    public void setOcContractGoodsList(List<OcContractGoods> ocContractGoodsList) {
        // Keeps the caller's List reference, so later changes the caller makes to that list show
        // up here; passing null clears it.
        this.ocContractGoodsList = ocContractGoodsList;
    }
}
