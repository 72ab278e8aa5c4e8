/*
 * Mutable holder for one refund record: every field is private and has a getter and setter pair,
 * and the class declares no constructor, equals, hashCode or toString of its own. Every String
 * setter trims surrounding whitespace and keeps null as null, so a value read back can differ from
 * the one passed in. The BigDecimal, Date and Integer setters store their argument unchanged.
 * Fields share no state and may be set in any order, and a new instance has every field null
 * because all of them are reference types without initializers. Unlike OcContractReDomain, it does
 * not implement Serializable.
 */
package com.talvibex.laser.service.jindie.model;

import java.math.BigDecimal;
import java.util.Date;

public class OcRefund {
    /**
     * Boxed Integer, null until set; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer refundId;

    private String refundCode;

    private String refundNcode;

    private String refundOcode;

    private String refundType;

    private String refundUsertype;

    /**
     * This and the other BigDecimal fields keep the caller's scale: 5.0 and 5.00 compare equal
     * with compareTo but not with equals.
     */
    private BigDecimal refundMoney;

    private String channelCode;

    private String channelName;

    private String contractBillcode;

    private String contractNbillcode;

    private String contractNbbillcode;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String ptradeSeqno;

    private String contractBbillcode;

    private String contractType;

    private String contractTypepro;

    private String contractPmode;

    private String contractPumode;

    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal contractMoney;

    private BigDecimal contractPaymoney;

    private String ddTypeCurrency;

    private String contractRemark;

    private BigDecimal goodsLogmoney;

    /**
     * Date fields hold the very object given to the setter, since the setters assign the reference
     * without copying; changing that Date afterwards changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    private String packageMode;

    private String packageBillno;

    private String packageName;

    private String packageCode;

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

    private BigDecimal cashback;

    /**
     * Kept apart from gmtCreate; setting one never touches the other.
     */
    private Date refundCreate;

    private String fchannelCode;

    private String faccountName;

    private String refundEx;

    private String refundMeo;

    private String addressCode;

    /**
     * Integer like dataState: no range is checked, and any value, null included, is stored.
     */
    private Integer contractState;

    public Integer getRefundId() {
        return refundId;
    }

    /**
     * Stored as given: the identifier is not validated, and passing null clears it.
     */
    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    /**
     * Returns the already trimmed value, which can differ from the string the caller passed to the
     * setter.
     */
    public String getRefundCode() {
        return refundCode;
    }

    /**
     * Trims surrounding whitespace and keeps null: "  R01\n" is stored as "R01", and a value made
     * only of spaces becomes an empty string rather than null.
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

    /**
     * Trimmed, so a reader of getRefundType never sees leading or trailing whitespace.
     */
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
     * Stored as given: no trimming, rounding or sign check, so zero and negative amounts are kept.
     */
    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Channel code and channel name are trimmed independently; setting one leaves the other as it
     * was.
     */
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

    /**
     * Trimmed, so codes that differ only in surrounding spaces read back the same: " C01" and "C01
     * " both become "C01".
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    /**
     * contractNbillcode and contractNbbillcode are distinct fields with distinct setters; trimming
     * one does not affect the other.
     */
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

    /**
     * memberBcode, memberCcode and the matching name fields follow the same trim rule, each on its
     * own field.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * String.trim only strips characters up to U+0020, so a full-width space U+3000 around a
     * Chinese name stays in the stored value.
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

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    /**
     * Trimmed but kept as text, so a value such as "0012 " is stored as "0012" with its leading
     * zeros intact.
     */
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

    /**
     * contractType and contractTypepro are separate trimmed strings; no enum or list restricts
     * either one.
     */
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

    /**
     * Quantities are stored unchanged; goodsNum and goodsWeight are independent, and nothing here
     * checks one against the other.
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

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    /**
     * contractMoney and contractPaymoney are separate values; nothing here derives one from the
     * other or keeps them consistent.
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

    /**
     * Trimmed and stored as text; it is not checked against any list of currency codes.
     */
    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
    }

    public String getContractRemark() {
        return contractRemark;
    }

    /**
     * Only the ends are stripped; whitespace and line breaks inside the remark are kept.
     */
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

    /**
     * Trimmed here, while OcContractReDomain stores its memo as given.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * Trimmed; no link to tenantCode is enforced here.
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trimmed like the other codes, so a tenant code read back has no leading or trailing spaces.
     */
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

    /**
     * Trimmed; packageBillno, packageName, packageCode and packageMode are four independent
     * strings.
     */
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
     * Phone, address and mail strings are only trimmed; their format is not checked.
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

    /**
     * Trimmed only: " 100 " becomes "100", and neither length nor digits are checked.
     */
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

    /**
     * Trimmed only; nothing checks that the value is an email address.
     */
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

    /**
     * Trimmed; the goodsReceipt fields are separate from the refundReceipt fields of the same
     * kind.
     */
    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    /**
     * Stored as given like the other BigDecimal fields; null is allowed.
     */
    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Date getRefundCreate() {
        return refundCreate;
    }

    /**
     * Stores the caller's Date object itself.
     */
    public void setRefundCreate(Date refundCreate) {
        this.refundCreate = refundCreate;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    /**
     * Trimmed; kept separate from channelCode, so the two may hold different values.
     */
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    /**
     * Trimmed like fchannelCode; the two are set independently.
     */
    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public String getRefundEx() {
        return refundEx;
    }

    /**
     * Same trim-and-keep-null rule as every other String setter in this class.
     */
    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx == null ? null : refundEx.trim();
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    /**
     * refundMeo is trimmed and is a different field from refundMem and memo.
     */
    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo == null ? null : refundMeo.trim();
    }

    public String getAddressCode() {
        return addressCode;
    }

    /**
     * Trimmed; addressCode is independent of refundArrdesscode, and setting one leaves the other
     * unchanged.
     */
    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode == null ? null : addressCode.trim();
    }

    public Integer getContractState() {
        return contractState;
    }

    /**
     * Stored as given; nothing ties it to dataState.
     */
    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }
}
