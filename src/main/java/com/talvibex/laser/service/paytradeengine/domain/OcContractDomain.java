/*
 * Contract data holder. It keeps money and quantity totals as BigDecimal, pairs of member, user
 * and channel codes and names, two bill codes, a trade sequence number, a currency type and a pay
 * date, with nested lists of packages, settlement records and goods. Every field is set and read
 * as-is: nothing is computed, checked or defaulted. Totals such as contractMoney are therefore not
 * derived from goodsList or packageList, and the caller must keep them consistent.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcContractDomain {
    private String tenantCode;
    /**
     * Money fields are BigDecimal with no enforced scale. Sum them with add and compare with
     * compareTo, not equals.
     */
    private BigDecimal goodsPmoney;
    private String mschannelName;
    /**
     * Like every other total here, this is held separately; nothing recomputes it from the goods
     * or package lists.
     */
    private BigDecimal dataBmoney;
    private BigDecimal contractInmoney;
    private BigDecimal goodsLogmoney;
    /**
     * contractTypepro and contractType are separate strings, and setting one does not affect the
     * other.
     */
    private String contractTypepro;
    /**
     * Each code has a matching name field that is set independently, so nothing keeps a name in
     * step with its code.
     */
    private String memberCode;
    private String memberName;
    private String memberBcode;
    private String memberBname;
    private String memberMcode;
    private String memberMname;
    private String userName;
    private String userCode;
    private String channelCode;
    private String channelName;
    /**
     * contractBbillcode and contractBillcode are distinct fields, so confusing the two setters
     * silently swaps them.
     */
    private String contractBbillcode;
    private String contractBillcode;
    /**
     * A mutable java.util.Date kept by reference. Changes to the caller's instance show up here.
     */
    private Date contractPaydate;
    /**
     * Lists are stored as given and may be null. A caller mutating the list after setting it
     * changes this object too.
     */
    private List<OcPackageDomain> packageList;
    private String memberCcode;
    private String memberCname;
    private List<OcContractSettlDomain> ocContractSettlList;
    private BigDecimal contractMoney;
    /**
     * Quantity is a BigDecimal, so fractional values are possible; no rounding is applied here.
     */
    private BigDecimal dataBnum;
    private BigDecimal dataBweight;
    private String ptradeSeqno;
    /**
     * A plain String code, with no check that it names a real currency.
     */
    private String ddTypeCurrency;
    private List<OcContractGoodsDomain> goodsList;
    private String contractType;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    /**
     * Returns the live list, or null if it was never set.
     */
    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * Same sharing rule as packageList: the stored list is handed out directly.
     */
    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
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

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    /**
     * Returns the stored goods list unchanged. An empty list and null are both possible, depending
     * on what the caller set.
     */
    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
}
