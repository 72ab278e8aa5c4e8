/*
 * Holds one refund record as a plain mutable bean. It carries the refund and order identifiers,
 * the selling, distributing and buying members, the payment mode and amounts, the return-package
 * and contact details, and the audit timestamps. Nothing is computed and no field depends on
 * another, so callers can fill it through setters and read it back through getters in any order.
 * Every String setter trims surrounding whitespace and passes null through unchanged. The
 * BigDecimal, Integer and Date setters store the argument exactly as given, and a fresh instance
 * has every field null.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Defines no equals or hashCode, so two instances with identical field values still compare by
 * identity and count as different entries in a HashSet or as HashMap keys.
 */
public class OcRefund {
    /**
     * Integer rather than int, so null can mark a record whose id has not been assigned yet;
     * unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer refundId; //退款id 
    
    private String refundCode; //流水无 
    
    /**
     * Set independently of contractNbbillcode and refundCode; no value here is copied into
     * another, so each must be filled by the caller.
     */
    private String refundNcode; //第三方接口返回的交易号 
    
    private String refundOcode; //平台商户号 
    
    private String refundType; //退款方式 
    
    private String refundUsertype; //退款人类型 
    
    /**
     * Held with whatever scale the caller supplied; compare amounts with compareTo, because
     * BigDecimal.equals treats 10.0 and 10.00 as different values.
     */
    private BigDecimal refundMoney; //退款金额 
    
    private String channelCode; //渠道code
    
    private String channelName; //渠道名称
    
    /**
     * Kept as text, so leading zeros and letters survive; the setter's trim makes " A001 " and
     * "A001" store the same value.
     */
    private String contractBillcode; //平台订单号 
    
    private String contractNbillcode; //第三方支付业务号 
    
    private String contractNbbillcode; //第三方接口交易号 
    
    /**
     * Each code/name pair in the member block is set by its own setter, and nothing keeps a code
     * and its name in step when only one of them changes.
     */
    private String memberCode; //销售单位
    private String memberName;
    
    private String memberBcode; //分销商
    private String memberBname;
    
    private String memberCcode; //采购单位
    private String memberCname;
    
    private String ptradeSeqno;
    
    private String contractBbillcode; //客户单据号
    
    /**
     * Stored as a String code, so callers must compare it with String equality rather than as a
     * number; after trimming, " 2" is stored as "2".
     */
    private String contractType; //支付方式； 0 微信  2支付宝 3 电子卡 4线上支付
    
    private String contractTypepro; //支付状态
    
    /**
     * Also a String, so a code passed as "3 " is stored as "3" and then matches "3" under equals.
     */
    private String contractPmode; //支付方式 3在线支付，2货到付款，1信用账户支付
    
    private String contractPumode;
    
    /**
     * BigDecimal, so a fractional quantity such as 1.5 is kept exactly rather than rounded.
     */
    private BigDecimal goodsNum; //商品数量
    
    private BigDecimal goodsWeight; //商品重量
    
    /**
     * No rule here ties contractMoney, contractPaymoney, goodsLogmoney, refundMoney or cashback
     * together; any sum, difference or limit must be worked out by the caller.
     */
    private BigDecimal contractMoney; //交易金额'
    
    private BigDecimal contractPaymoney; //实际付款
    
    private String ddTypeCurrency; //支付币种
    
    private String contractRemark;
    
    private BigDecimal goodsLogmoney; //运费(到付)
    
    /**
     * The setter keeps the caller's Date object itself and the getter hands back that same object,
     * so calling setTime on either side changes this record too.
     */
    private Date gmtCreate;
    
    private Date gmtModified;
    
    private String memo;
    
    /**
     * Nullable Integer; comparing it with an int literal through == unboxes it and throws
     * NullPointerException while it is unset.
     */
    private Integer dataState;
    
    private String appmanageIcode;
    
    private String tenantCode;
    
    private String packageMode;
    
    private String packageBillno;
    
    private String packageName;
    
    private String packageCode;
    
    /**
     * The refund* contact fields and the goodsReceipt* fields further down form two separate sets;
     * setting one set leaves the other untouched.
     */
    private String refundReceiptPhone;
    
    private String refundReceiptArrdess;
    
    private String refundReceiptMem;
    
    private String refundZip;
    
    private String refundPakedes;
    
    private String refundPake;
    
    private String refundEmail;
    
    private String refundTel;
    
    private String refundPhone;
    
    private String refundArrdess;
    
    private String refundArrdesscode;
    
    private String refundMem;
    
    private String goodsReceiptMem;
    
    private String goodsReceiptArrdess;
    
    private String goodsReceiptPhone;
    
    private BigDecimal cashback; //返现金额
    
    /**
     * Independent of gmtCreate and gmtModified; none of the three timestamps is filled from
     * another.
     */
    private Date refundCreate; //退款申请时间
    
    private String fchannelCode; //平台收款户名
    private String faccountName;
    
    private String refundEx; //退款流程审核通过
    
    private String refundMeo; //退款详细说明
    
    private String addressCode;
    
    private Integer contractState;

    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    public String getRefundCode() {
        return refundCode;
    }

    /**
     * Trims before storing: "  R1 " becomes "R1", a blank "   " becomes the empty string rather
     * than null, and null stays null; the other String setters in this class follow the same rule.
     */
    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode == null ? null : refundCode.trim();
    }

    public String getRefundNcode() {
        return refundNcode;
    }

    public void setRefundNcode(String refundNcode) {
        this.refundNcode = refundNcode == null ? null : refundNcode.trim();
    }

    public String getRefundOcode() {
        return refundOcode;
    }

    public void setRefundOcode(String refundOcode) {
        this.refundOcode = refundOcode == null ? null : refundOcode.trim();
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType == null ? null : refundType.trim();
    }

    public String getRefundUsertype() {
        return refundUsertype;
    }

    public void setRefundUsertype(String refundUsertype) {
        this.refundUsertype = refundUsertype == null ? null : refundUsertype.trim();
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    /**
     * Stored without rounding, rescaling or a sign check, so a zero or negative refund amount is
     * accepted as is.
     */
    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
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

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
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

    /**
     * Trimmed like the other codes; because the value is not checked against contractNbillcode,
     * the two may hold the same or different numbers.
     */
    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode == null ? null : contractNbbillcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Changing the code here does not clear or update memberName; callers that switch members must
     * set both.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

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

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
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

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    /**
     * Stored as given, so a later setContractPaymoney or setRefundMoney call cannot alter or
     * validate this amount.
     */
    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark == null ? null : contractRemark.trim();
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the reference without copying, so the same Date instance may be shared with whatever
     * object passed it in.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Nothing updates gmtModified when other setters run; the caller must set it explicitly
     * whenever the record changes.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer, including null and negative values, is stored; no allowed set of states is
     * checked here.
     */
    public void setDataState(Integer dataState) {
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

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode == null ? null : packageMode.trim();
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno == null ? null : packageBillno.trim();
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName == null ? null : packageName.trim();
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode == null ? null : packageCode.trim();
    }

    public String getRefundReceiptPhone() {
        return refundReceiptPhone;
    }

    /**
     * Trimmed only at the ends, so inner spaces or separators inside a phone value are kept
     * exactly as passed.
     */
    public void setRefundReceiptPhone(String refundReceiptPhone) {
        this.refundReceiptPhone = refundReceiptPhone == null ? null : refundReceiptPhone.trim();
    }

    public String getRefundReceiptArrdess() {
        return refundReceiptArrdess;
    }

    public void setRefundReceiptArrdess(String refundReceiptArrdess) {
        this.refundReceiptArrdess = refundReceiptArrdess == null ? null : refundReceiptArrdess.trim();
    }

    public String getRefundReceiptMem() {
        return refundReceiptMem;
    }

    public void setRefundReceiptMem(String refundReceiptMem) {
        this.refundReceiptMem = refundReceiptMem == null ? null : refundReceiptMem.trim();
    }

    public String getRefundZip() {
        return refundZip;
    }

    public void setRefundZip(String refundZip) {
        this.refundZip = refundZip == null ? null : refundZip.trim();
    }

    public String getRefundPakedes() {
        return refundPakedes;
    }

    public void setRefundPakedes(String refundPakedes) {
        this.refundPakedes = refundPakedes == null ? null : refundPakedes.trim();
    }

    public String getRefundPake() {
        return refundPake;
    }

    public void setRefundPake(String refundPake) {
        this.refundPake = refundPake == null ? null : refundPake.trim();
    }

    public String getRefundEmail() {
        return refundEmail;
    }

    public void setRefundEmail(String refundEmail) {
        this.refundEmail = refundEmail == null ? null : refundEmail.trim();
    }

    public String getRefundTel() {
        return refundTel;
    }

    public void setRefundTel(String refundTel) {
        this.refundTel = refundTel == null ? null : refundTel.trim();
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone == null ? null : refundPhone.trim();
    }

    public String getRefundArrdess() {
        return refundArrdess;
    }

    public void setRefundArrdess(String refundArrdess) {
        this.refundArrdess = refundArrdess == null ? null : refundArrdess.trim();
    }

    public String getRefundArrdesscode() {
        return refundArrdesscode;
    }

    public void setRefundArrdesscode(String refundArrdesscode) {
        this.refundArrdesscode = refundArrdesscode == null ? null : refundArrdesscode.trim();
    }

    public String getRefundMem() {
        return refundMem;
    }

    public void setRefundMem(String refundMem) {
        this.refundMem = refundMem == null ? null : refundMem.trim();
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        // Set separately from setRefundReceiptMem; filling the goods-receipt contact does not copy
        // anything into the refund contact fields.
        this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    /**
     * Takes the BigDecimal as given; passing null clears the amount, and nothing ties it to
     * refundMoney.
     */
    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Date getRefundCreate() {
        return refundCreate;
    }

    /**
     * Stores the reference like the other Date setters, so the caller's later changes to that Date
     * show through getRefundCreate.
     */
    public void setRefundCreate(Date refundCreate) {
        this.refundCreate = refundCreate;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    /**
     * Set independently of setFaccountName; nothing keeps the code and the account name
     * consistent.
     */
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        // A trimmed String, so whatever text marks the review result is compared as text and ""
        // differs from null.
        this.refundEx = refundEx == null ? null : refundEx.trim();
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo == null ? null : refundMeo.trim();
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        // Trimmed like the other codes; this value is not checked against refundArrdesscode.
        this.addressCode = addressCode == null ? null : addressCode.trim();
    }

    public Integer getContractState() {
        return contractState;
    }

    /**
     * Unlike contractType and contractTypepro, which are trimmed Strings, this state is an Integer
     * stored untouched, null included.
     */
    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }
}
