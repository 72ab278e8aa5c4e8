/*
 * Holds one contract record as a mutable bean. Identifiers and codes are String, quantities and
 * amounts are BigDecimal, timestamps are Date, and flags and states are Integer. Four lists hold
 * related DisContractGoods, DisContractSettl, DisPackage and DisContractpro objects. Each private
 * field is reached only through its getter and setter, and no method reads one field to compute
 * another. Every String setter trims its argument and passes null through, while the other setters
 * store the argument unchanged. Because the fields are independent, a caller that changes a
 * quantity or amount must update any related totals itself.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one that leaves every field null.
 * Objects are built empty and filled through setters, and any field never set reads back as null.
 */
public class DisContract {
    /**
     * Boxed Integer rather than int, so an unset id is null, not 0; unboxing it into an int before
     * it is set throws NullPointerException.
     */
    private Integer contractId;

    /**
     * Like every String field here, this one is stored trimmed by its setter, so leading or
     * trailing spaces in incoming data never reach the getter. Code that compares values can rely
     * on that but must still handle null.
     */
    private String contractBillcode;

    /**
     * contractBillcode, contractBbillcode, contractNbillcode, contractNbbillcode and
     * contractObillcode are five separate fields with no link in this class; setting one leaves
     * the other four as they were.
     */
    private String contractBbillcode;

    private String contractNbillcode;

    private String contractNbbillcode;

    private String contractObillcode;

    /**
     * Code and name come in pairs here and below, such as mschannelCode with mschannelName. Each
     * has its own setter, so nothing checks that a name matches its code.
     */
    private String mschannelCode;

    private String mschannelName;

    /**
     * memberCode, memberBcode, memberCcode and memberMcode further down are distinct fields, each
     * paired with its own name field, and none is filled from another.
     */
    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    /**
     * contractProperty and contractType below are separate trimmed Strings; neither setter looks
     * at the other field.
     */
    private String contractProperty;

    private String channelCode;

    private String channelName;

    /**
     * contractType and contractTypepro are both free String values. The class keeps no list of
     * allowed values, so any text, including an empty string, is accepted after trimming.
     */
    private String contractType;

    private String contractTypepro;

    private String contractBlance;

    private String contractPmode;

    private String contractPumode;

    /**
     * First of the BigDecimal quantity and amount fields. BigDecimal keeps scale, so equals treats
     * 2.0 and 2.00 as different while compareTo returns 0 for them; compare these values with
     * compareTo. The setters keep whatever scale the caller passes in.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal goodsAssistweight;

    private BigDecimal pricesetRefrice;

    /**
     * Amount fields such as contractGmoney and contractPaygmoney are stored as given. No method
     * here adds, subtracts or rounds them, and a negative or null value is accepted.
     */
    private BigDecimal contractGmoney;

    private BigDecimal contractPaygmoney;

    private BigDecimal contractAmoney;

    private BigDecimal contractPayamoney;

    private BigDecimal contractEarnest;

    private BigDecimal contractPaymoney;

    /**
     * java.util.Date is mutable and the setter keeps the caller's reference, so changing that Date
     * object after the call also changes what getContractPaydate returns.
     */
    private Date contractPaydate;

    private BigDecimal contractInmoney;

    private BigDecimal contractMoney;

    private BigDecimal goodsMoney;

    /**
     * A String, unlike the neighbouring BigDecimal fields; its setter trims it and nothing in this
     * class reads it.
     */
    private String ddTypeCurrency;

    /**
     * dataBnum, dataBweight and dataBmoney are set independently, so for example setting dataBnum
     * to 10 does not update dataBweight or dataBmoney.
     */
    private BigDecimal dataBnum;

    private BigDecimal dataBweight;

    private BigDecimal dataBmoney;

    private BigDecimal goodsPinprice;

    private String goodsPbillno;

    private BigDecimal goodsPmoney;

    private String goodsPmbillno;

    private String areaName;

    /**
     * packageBillno is a single trimmed String and packageList is a separate list of DisPackage;
     * setting one does not fill or check the other.
     */
    private String packageBillno;

    private String contractRemark;

    /**
     * goodsMinnum and goodsOnenum are stored without any check against goodsNum, so a goodsMinnum
     * of 5 with a goodsNum of 2 is kept exactly as set.
     */
    private BigDecimal goodsMinnum;

    private BigDecimal goodsOnenum;

    /**
     * The Date fields from here through gmtVaild are each nullable and set on their own. No
     * ordering between them, such as one date coming before another, is enforced.
     */
    private Date contractEffectivedate;

    private Date contractDepositdate;

    private Date contractInvoicedate;

    private Date contractValidate;

    private Date gmtUse;

    private Date gmtVaild;

    private String areaCode;

    /**
     * contractEcurl is stored as trimmed text only; the setter applies no format check.
     */
    private String contractEcurl;

    /**
     * contractEcflag, contractShow and contractInvstate are boxed Integer values, so null and 0
     * are different states. Reading one into an int while it is null throws NullPointerException.
     */
    private Integer contractEcflag;

    private Integer contractShow;

    private Integer contractInvstate;

    private String contractInvoice;

    private BigDecimal goodsLogmoney;

    /**
     * goodsReceiptPhone, goodsReceiptArrdess and goodsReceiptMem are free text; the setters trim
     * them but apply no length or format limit.
     */
    private String goodsReceiptPhone;

    private String goodsReceiptArrdess;

    private String goodsReceiptMem;

    private String contractDelcode;

    /**
     * gmtCreate and gmtModified are not filled in automatically; they stay null until a caller
     * sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataStatestr and dataState are separate fields of different types. Setting dataState to 1
     * leaves dataStatestr unchanged, and the reverse holds too.
     */
    private String dataStatestr;

    private Integer dataState;

    private String appmanageIcode;

    /**
     * tenantCode and appmanageIcode are plain trimmed Strings with no default, so code that
     * filters by them must handle null.
     */
    private String tenantCode;

    private String ptradeSeqno;

    private String goodsSupplierCode;

    private String goodsSupplierName;

    private String fchannelCode;

    private String faccountName;

    /**
     * cashback, like the other BigDecimal fields, may hold any sign and scale and stays null until
     * set.
     */
    private BigDecimal cashback;

    private Integer contractAppraise;

    /**
     * contractSendnum and contractSendweight are stored independently of goodsNum and goodsWeight;
     * no method here checks one against the other.
     */
    private BigDecimal contractSendnum;

    private BigDecimal contractSendweight;

    /**
     * refundFlag, refundRemark and refundMoney are three unlinked fields, so setting refundMoney
     * does not change refundFlag.
     */
    private Integer refundFlag;

    private String refundRemark;

    private BigDecimal refundMoney;

    /**
     * contractState and contractSendstate are separate Integer fields. The class defines no
     * allowed values or transitions, so any Integer or null can be set.
     */
    private Integer contractState;

    private Integer contractSendstate;

    private String goodsClass;

    private String memberMcode;

    private String memberMname;

    /**
     * contractOremoney, contractOrefnum and contractOrefweight are BigDecimal values set directly,
     * with no link to refundMoney or the other amount fields.
     */
    private BigDecimal contractOremoney;

    private BigDecimal contractOrefnum;

    private BigDecimal contractOrefweight;

    /**
     * pricesetCurrency1 is a BigDecimal while ddTypeCurrency is a String, and each is read and
     * written through its own accessors.
     */
    private BigDecimal pricesetCurrency1;

    /**
     * contractGoodsOknum1 and contractGoodsOknum are two distinct fields; a value set on one is
     * not copied to the other.
     */
    private BigDecimal contractGoodsOknum1;

    private BigDecimal contractGoodsOknum;

    private BigDecimal contractGoodsOkweight;

    private String contractInvoicestr;

    /**
     * contractExtinfo, contractCommis and contractActives are Strings stored after trimming, and
     * this class does not parse their contents.
     */
    private String contractExtinfo;

    private String contractCommis;
    
    private String contractActives;

    
    /**
     * The four list fields start null, not empty, so callers must check for null before iterating.
     * Each setter stores the list reference it receives, so the bean and the caller share one
     * list.
     */
    private List<DisContractGoods> goodsDomainList;
    
    private List<DisContractSettl> ocContractSettlList;

    private List<DisPackage> packageList;
    
    private List<DisContractpro> ocContractproDomainList;

	
    /**
     * Returns the id as stored, which is null until setContractId is called.
     */
    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    /**
     * Returns the trimmed value stored by the setter, or null.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        // A null argument stays null. Otherwise trim removes leading and trailing whitespace, so "
        // AB12 " is stored as "AB12", and "   " becomes an empty string rather than null.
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

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode == null ? null : contractObillcode.trim();
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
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
     * Stores the BigDecimal reference unchanged. BigDecimal is immutable, so the caller cannot
     * alter the stored value through that reference afterwards.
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

    /**
     * Unlike the String setters, this stores the value with no normalisation, so a scale of 2 or 4
     * passed in is kept as it is.
     */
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
     * Keeps the passed Date object itself. A caller that needs an independent value must pass its
     * own copy, and calling setTime on the passed object later changes this field too.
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

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        // Trimming applies even to short codes, so " X" and "X " both read back as "X".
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
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno == null ? null : packageBillno.trim();
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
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

    /**
     * Stores the caller's Date reference; passing null clears the field.
     */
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

    public Date getGmtUse() {
        return gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public Date getGmtVaild() {
        return gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? null : areaCode.trim();
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl == null ? null : contractEcurl.trim();
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    public Integer getContractShow() {
        return contractShow;
    }

    public void setContractShow(Integer contractShow) {
        this.contractShow = contractShow;
    }

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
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

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode == null ? null : contractDelcode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Within this class only this setter writes gmtCreate, so it holds whatever the caller
     * supplies, including a time later than gmtModified.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr == null ? null : dataStatestr.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null and negative numbers; no range is checked.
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

    public BigDecimal getContractSendnum() {
        return contractSendnum;
    }

    public void setContractSendnum(BigDecimal contractSendnum) {
        this.contractSendnum = contractSendnum;
    }

    public BigDecimal getContractSendweight() {
        return contractSendweight;
    }

    public void setContractSendweight(BigDecimal contractSendweight) {
        this.contractSendweight = contractSendweight;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        // Stores the Integer as given; null leaves the flag unset, which is distinct from 0.
        this.refundFlag = refundFlag;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark == null ? null : refundRemark.trim();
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
        this.contractState = contractState;
    }

    public Integer getContractSendstate() {
        return contractSendstate;
    }

    public void setContractSendstate(Integer contractSendstate) {
        this.contractSendstate = contractSendstate;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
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

    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    public void setContractOremoney(BigDecimal contractOremoney) {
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

    public BigDecimal getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(BigDecimal pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public BigDecimal getContractGoodsOknum1() {
        return contractGoodsOknum1;
    }

    public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
        this.contractGoodsOknum1 = contractGoodsOknum1;
    }

    public BigDecimal getContractGoodsOknum() {
        return contractGoodsOknum;
    }

    public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
        this.contractGoodsOknum = contractGoodsOknum;
    }

    public BigDecimal getContractGoodsOkweight() {
        return contractGoodsOkweight;
    }

    public void setContractGoodsOkweight(BigDecimal contractGoodsOkweight) {
        // Stored independently of contractGoodsOknum, so updating that quantity does not change
        // this weight.
        this.contractGoodsOkweight = contractGoodsOkweight;
    }

    public String getContractInvoicestr() {
        return contractInvoicestr;
    }

    public void setContractInvoicestr(String contractInvoicestr) {
        // An input of "  " becomes "", so an emptiness check after this setter sees an empty
        // string rather than whitespace.
        this.contractInvoicestr = contractInvoicestr == null ? null : contractInvoicestr.trim();
    }

    public String getContractExtinfo() {
        return contractExtinfo;
    }

    public void setContractExtinfo(String contractExtinfo) {
        this.contractExtinfo = contractExtinfo == null ? null : contractExtinfo.trim();
    }

    public String getContractCommis() {
        return contractCommis;
    }

    public void setContractCommis(String contractCommis) {
        this.contractCommis = contractCommis == null ? null : contractCommis.trim();
    }

	/**
	 * Returns the same list object the setter received, or null if none was set, so adding to the
	 * returned list changes this bean's contents.
	 */
	public List<DisContractSettl> getOcContractSettlList() {
		return ocContractSettlList;
	}

	/**
	 * Stores the reference without copying. Passing null clears the list, and later edits to a
	 * list the caller keeps show up here.
	 */
	public void setOcContractSettlList(List<DisContractSettl> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<DisPackage> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<DisPackage> packageList) {
		this.packageList = packageList;
	}

	public List<DisContractpro> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<DisContractpro> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	/**
	 * Gives direct access to the stored list; callers need a null check because the field is not
	 * initialised to an empty list.
	 */
	public List<DisContractGoods> getGoodsDomainList() {
		return goodsDomainList;
	}

	/**
	 * Replaces the whole list reference. The old list is not cleared or merged; this bean simply
	 * stops referring to it.
	 */
	public void setGoodsDomainList(List<DisContractGoods> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}

	public String getContractActives() {
		return contractActives;
	}

	public void setContractActives(String contractActives) {
		// Trims like the other String setters, so a value read back through getContractActives
		// never has surrounding whitespace, and null is stored as null.
		this.contractActives = contractActives == null ? null : contractActives.trim();
	}
	
}
