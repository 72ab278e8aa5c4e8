/*
 * Carries a contract's values as private fields, each with a plain getter and setter and no other
 * logic. Nothing is validated, defaulted or copied, so every field is null until set and each
 * accessor stores or returns exactly the reference it is given. Nested rows are held as lists of
 * other domain classes, amounts and quantities as BigDecimal, and times as java.util.Date.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;

/**
 * 销售合同：聚水潭对接读写的属性（OcContractReDomain 的基类），商品、结算、包裹为合同服务的 domain。
 */
public class OcContractDomain {

    /**
     * No field has an initializer or constructor default, so a new instance has every field null,
     * including the lists.
     */
    private String tenantCode;

    /**
     * contractBillcode, contractBbillcode, contractNbbillcode and contractObillcode are four
     * separate fields that differ by one letter. Each accessor pair touches only its own field, so
     * pick the exact name when reading or writing.
     */
    private String contractBillcode;

    /**
     * The list is stored by reference. Adding to it through the getter changes this object's
     * contents, and a null list must be checked before iterating.
     */
    private List<OcContractGoodsDomain> goodsList;

    private String appmanageIcode;

    private String userName;

    private String memberBcode;

    private String memberCcode;

    private String memberCname;

    private String goodsReceiptMem;

    private String goodsReceiptPhone;

    /**
     * The field keeps the name goodsReceiptArrdess, and its accessors are getGoodsReceiptArrdess
     * and setGoodsReceiptArrdess. Any binder keyed on property names must use that exact spelling.
     */
    private String goodsReceiptArrdess;

    private String contractBbillcode;

    /**
     * This is an Integer, not an int, so null is a possible value. Comparing with == against
     * another Integer tests identity, so use equals; unboxing a null throws NullPointerException.
     */
    private Integer dataState;

    private String contractType;

    /**
     * All BigDecimal fields here carry whatever scale the setter receives; nothing rounds or
     * rescales them. For sums across fields, use add, since BigDecimal values are immutable and
     * each operation returns a new object.
     */
    private BigDecimal pricesetRefrice;

    private BigDecimal goodsLogmoney;

    private BigDecimal goodsPmoney;

    private BigDecimal dataBmoney;

    /**
     * ocContractSettlList, sgSendgoodsGoodsDomainList and packageList hold nested rows of three
     * other domain types, each typed by its generic parameter.
     */
    private List<OcContractSettlDomain> ocContractSettlList;

    /**
     * Date objects are mutable and stored by reference. Calling setTime on a value obtained from
     * the getter changes this object's timestamp too.
     */
    private Date gmtModified;

    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

    private String employeeCode;

    private String refundTypeFlag;

    private String goodsClass;

    private BigDecimal goodsMoney;

    private BigDecimal contractMoney;

    private BigDecimal refundMoney;

    private String channelCode;

    private String faccountName;

    private Date gmtCreate;

    private String memberMcode;

    private String orderTotalCode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBname;

    private String contractNbbillcode;

    private String channelName;

    /**
     * dataBnum and goodsNum are BigDecimal rather than an integer type, so fractional values are
     * accepted and kept as given.
     */
    private BigDecimal dataBnum;

    private String refundCode;

    private String refundType;

    private BigDecimal goodsNum;

    /**
     * Although named like a list, this field is declared as a String. It carries text, not domain
     * objects, and any parsing happens outside this class.
     */
    private String orderTotalGoodsDomainList;

    private String contractObillcode;

    /**
     * As with the other lists, a null package list and an empty one are different states, and this
     * class does not turn one into the other.
     */
    private List<OcPackageDomain> packageList;

    private String contractRemark;

    private String ptradeSeqno;

    /**
     * gmtCreate, gmtModified and contractPaydate are java.util.Date values, so they hold an
     * instant with no time zone of their own.
     */
    private Date contractPaydate;

    private String contractGoodsCode;

    private String contractGoodsGtype;

    private BigDecimal contractGoodsInmoney;

    private BigDecimal contractGoodsMoney;

    private BigDecimal contractGoodsOremoney;

    /**
     * invRate is a BigDecimal like the money fields. Nothing here ties it to any other amount, so
     * derived values must be computed by the caller.
     */
    private BigDecimal invRate;

    private BigDecimal contractInmoney;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Returns the stored reference itself, not a copy. A caller that sorts or clears the result
     * changes this contract's goods.
     */
    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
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

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    /**
     * This may return null, so callers that switch on the state or compare it to an int must
     * handle null first.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getRefundTypeFlag() {
        return refundTypeFlag;
    }

    public void setRefundTypeFlag(String refundTypeFlag) {
        this.refundTypeFlag = refundTypeFlag;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getOrderTotalGoodsDomainList() {
        return orderTotalGoodsDomainList;
    }

    public void setOrderTotalGoodsDomainList(String orderTotalGoodsDomainList) {
        this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsOremoney() {
        return contractGoodsOremoney;
    }

    public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
        this.contractGoodsOremoney = contractGoodsOremoney;
    }

    public BigDecimal getInvRate() {
        return invRate;
    }

    public void setInvRate(BigDecimal invRate) {
        this.invRate = invRate;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    /**
     * The last setter, like every other, assigns without checks, so passing null clears the value.
     */
    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }
}
