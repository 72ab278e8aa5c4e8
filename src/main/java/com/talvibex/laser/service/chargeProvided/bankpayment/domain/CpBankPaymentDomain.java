/*
 * Holds one bank payment record as a flat set of private fields with plain getter and setter
 * pairs, and every field after the id carries a Chinese @ColumnName label. Setters store the
 * argument unchanged and getters return the stored reference, so nothing is validated, defaulted,
 * trimmed or derived from another field. Every field is a reference type, so each starts as null
 * until set. Amounts are BigDecimal and dates are java.util.Date, and the class keeps no
 * arithmetic link between the amount fields. Because the type is Serializable, any field added
 * later needs a serializable type as well.
 */
package com.talvibex.laser.service.chargeProvided.bankpayment.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * bankpayment
 */
public class CpBankPaymentDomain extends BaseDomain implements Serializable {


    private Integer bankpaymentId;

    /**
     * Labelled as the serial number: a string identifier kept apart from the numeric
     * bankpaymentId.
     */
    @ColumnName("流水号")
    private String bankpaymentCode;

    @ColumnName("用户代码")
    private String userCode;

    @ColumnName("用户名称")
    private String userName;

    /**
     * Has the same "user code" label as userCode, and userinfoName below repeats userName's "user
     * name" label. Anything that goes by the label alone cannot tell these pairs apart, only by
     * field name.
     */
    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("用户名称")
    private String userinfoName;

    /**
     * Labelled as a partner ID, and tenantCode below as a tenant ID, yet both are held as Strings
     * like the other code fields.
     */
    @ColumnName("合作方ID")
    private String partnerCode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The label here is the literal "appcode" rather than a Chinese caption.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * The f-prefixed fields describe the payment channel: channel code, channel category code,
     * participating account id and the WEB/APP/WAP mode code, going by their labels.
     */
    @ColumnName("支付渠道编码")
    private String fchannelCode;

    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;

    @ColumnName("参与账户ID")
    private String faccountId;

    @ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;

    @ColumnName("资金属性")
    private String fundType;

    /**
     * The payer's recharge account number, with its account name in the next field.
     */
    @ColumnName("用户充值账号")
    private String userbankNo;

    @ColumnName("用户充值账户名")
    private String userbankName;

    @ColumnName("银行名称")
    private String bankcodeName;

    /**
     * Labelled as the code that matches the bank named in bankcodeName.
     */
    @ColumnName("银行对应的CODE")
    private String bankcardCode;

    @ColumnName("客户名称")
    private String customerName;

    @ColumnName("客户编码")
    private String customerCode;

    @ColumnName("组织名称")
    private String organizationalName;

    @ColumnName("组织编码")
    private String organizationalCode;

    /**
     * Labelled as the bank account number. It is separate from userbankNo, the payer's recharge
     * account, and from beneficiaryNo further down.
     */
    @ColumnName("银行账号")
    private String bankNo;

    /**
     * Total amount. This field and the received, bank fee, pending-claim and remaining-available
     * amounts are set one by one, and the class never computes one from the others, so the caller
     * keeps them consistent. Compare them with compareTo, since BigDecimal.equals treats 1.0 and
     * 1.00 as different.
     */
    @ColumnName("总金额")
    private BigDecimal amountMoney;

    /**
     * The property name starts with "get", so its accessors are getGetMoney and setGetMoney. Any
     * mapping by bean property name must use "getMoney", not "money".
     */
    @ColumnName("收款金额")
    private BigDecimal getMoney;

    @ColumnName("银行手续费")
    private BigDecimal bankcommissionMoney;

    /**
     * Labelled as the amount still waiting to be claimed. It is stored as given, with no check
     * against amountMoney or getMoney.
     */
    @ColumnName("待认款金额")
    private BigDecimal pendingMoney;

    @ColumnName("结算方式")
    private String paymentMethod;

    /**
     * Labelled "purpose". useway further down carries the same label.
     */
    @ColumnName("用途")
    private String purpose;

    @ColumnName("子账号")
    private String userchildNo;

    /**
     * Labelled as the summary text.
     */
    @ColumnName("摘要")
    private String meno1;

    @ColumnName("项目号")
    private String projectNo;

    @ColumnName("票据类型")
    private String billType;

    /**
     * Labelled as the receipt date. The Date passed in is stored as is, so later changes made
     * through that same object show up here.
     */
    @ColumnName("收款日期")
    private Date receiveModified;

    @ColumnName("汇款人")
    private String remitterName;

    @ColumnName("联系方式")
    private String phone;

    /**
     * Labelled as the bill number. The bill's kind is held in billType.
     */
    @ColumnName("票据号")
    private String billNo;

    @ColumnName("银行流水")
    private String bankStatement;

    @ColumnName("异常说明")
    private String exceptionRemark;

    /**
     * The goods payment slip, ERP receipt slip and incoming payment slip numbers sit in three
     * independent String fields.
     */
    @ColumnName("货款单号")
    private String goodsNo;

    @ColumnName("ERP收款单号")
    private String erpNo;

    @ColumnName("来款单号")
    private String receiveNo;

    @ColumnName("货款方")
    private String goodsSide;

    @ColumnName("账户明细")
    private String details;

    /**
     * Labelled as the claim date. Like getMoney, its accessors are getGetModified and
     * setGetModified.
     */
    @ColumnName("认款日期")
    private Date getModified;

    @ColumnName("操作人")
    private String operator;

    @ColumnName("创建人")
    private String creator;

    /**
     * The base deposit slip number. depositNo1 to depositNo4 give four more slots, and nothing
     * sets an order for filling them or stops two from holding the same number.
     */
    @ColumnName("押金单号")
    private String depositNo;

    @ColumnName("押金单号1")
    private String depositNo1;

    @ColumnName("押金单号2")
    private String depositNo2;

    @ColumnName("押金单号3")
    private String depositNo3;

    @ColumnName("押金单号4")
    private String depositNo4;

    @ColumnName("费用单号")
    private String costNo;

    /**
     * Labelled as the guarantee write-off slip number.
     */
    @ColumnName("担保核销单号")
    private String guaranteeNo;

    /**
     * Distribution channel code, which is distinct from both the payment channel fchannelCode and
     * the mschannelCode field below.
     */
    @ColumnName("分销渠道代码")
    private String channelCode;

    @ColumnName("分销渠道名称")
    private String channelName;

    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * Labelled with a different word for "channel" (频道) than channelCode, with its own code and
     * name pair.
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * Start of a period, ended by gmtEnd. Nothing here checks that the start comes before the end
     * or that either one is set.
     */
    @ColumnName("开始时间时间")
    private Date gmtStart;

    @ColumnName("结束时间")
    private Date gmtEnd;

    @ColumnName("类型")
    private String type;

    /**
     * Labelled "occupied" but held as a String, so whatever value stands for the occupied state is
     * up to the caller.
     */
    @ColumnName("占用")
    private String occupy;

    /**
     * Labelled as the remaining available amount. It is stored as set, not worked out from
     * amountMoney or pendingMoney.
     */
    @ColumnName("剩余可用金额")
    private BigDecimal remainMoney;

    /**
     * The receiving bank, with its account number and account name in the next two fields. They
     * are the collecting side, unlike the payer fields userbankNo and userbankName.
     */
    @ColumnName("收款银行")
    private String beneficiaryBank;

    @ColumnName("收款账号")
    private String beneficiaryNo;

    @ColumnName("收款账户")
    private String beneficiaryName;

    /**
     * Labelled as the income or expense direction, held as a free String with no fixed set of
     * values here.
     */
    @ColumnName("收支方向")
    private String income;

    @ColumnName("业务类型")
    private String businessType;

    /**
     * Labelled "pending allocation" but stored as a String rather than a boolean.
     */
    @ColumnName("待分配")
    private String assigned;

    @ColumnName("账套")
    private String accounts;

    /**
     * Shares the "purpose" label with the purpose field.
     */
    @ColumnName("用途")
    private String useway;

    /**
     * All five opcode fields carry the same "business code" label, so only their numeric suffix
     * tells them apart.
     */
    @ColumnName("业务代码")
    private String bankpaymentOpcode1;

    @ColumnName("业务代码")
    private String bankpaymentOpcode2;

    @ColumnName("业务代码")
    private String bankpaymentOpcode3;

    @ColumnName("业务代码")
    private String bankpaymentOpcode4;

    @ColumnName("业务代码")
    private String bankpaymentOpcode5;

    /**
     * The accessors for the later fields, useway through the opcodes, come first in the class,
     * ahead of those for the earlier fields.
     */
    public String getUseway() {
        return useway;
    }

    public void setUseway(String useway) {
        this.useway = useway;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public String getBeneficiaryNo() {
        return beneficiaryNo;
    }

    public void setBeneficiaryNo(String beneficiaryNo) {
        this.beneficiaryNo = beneficiaryNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getBankpaymentOpcode1() {
        return bankpaymentOpcode1;
    }

    public void setBankpaymentOpcode1(String bankpaymentOpcode1) {
        this.bankpaymentOpcode1 = bankpaymentOpcode1;
    }

    public String getBankpaymentOpcode2() {
        return bankpaymentOpcode2;
    }

    public void setBankpaymentOpcode2(String bankpaymentOpcode2) {
        this.bankpaymentOpcode2 = bankpaymentOpcode2;
    }

    public String getBankpaymentOpcode3() {
        return bankpaymentOpcode3;
    }

    public void setBankpaymentOpcode3(String bankpaymentOpcode3) {
        this.bankpaymentOpcode3 = bankpaymentOpcode3;
    }

    public String getBankpaymentOpcode4() {
        return bankpaymentOpcode4;
    }

    public void setBankpaymentOpcode4(String bankpaymentOpcode4) {
        this.bankpaymentOpcode4 = bankpaymentOpcode4;
    }

    public String getBankpaymentOpcode5() {
        return bankpaymentOpcode5;
    }

    public void setBankpaymentOpcode5(String bankpaymentOpcode5) {
        this.bankpaymentOpcode5 = bankpaymentOpcode5;
    }

    /**
     * May return null. Unboxing the result straight into an int throws a NullPointerException for
     * an unsaved or partly filled record.
     */
    public Integer getBankpaymentId() {
        return bankpaymentId;
    }

    public void setBankpaymentId(Integer bankpaymentId) {
        this.bankpaymentId = bankpaymentId;
    }

    public String getBankpaymentCode() {
        return bankpaymentCode;
    }

    public void setBankpaymentCode(String bankpaymentCode) {
        this.bankpaymentCode = bankpaymentCode;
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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getUserbankNo() {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo) {
        this.userbankNo = userbankNo;
    }

    public String getUserbankName() {
        return userbankName;
    }

    public void setUserbankName(String userbankName) {
        this.userbankName = userbankName;
    }

    public String getBankcodeName() {
        return bankcodeName;
    }

    public void setBankcodeName(String bankcodeName) {
        this.bankcodeName = bankcodeName;
    }

    public String getBankcardCode() {
        return bankcardCode;
    }

    public void setBankcardCode(String bankcardCode) {
        this.bankcardCode = bankcardCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getOrganizationalName() {
        return organizationalName;
    }

    public void setOrganizationalName(String organizationalName) {
        this.organizationalName = organizationalName;
    }

    public String getOrganizationalCode() {
        return organizationalCode;
    }

    public void setOrganizationalCode(String organizationalCode) {
        this.organizationalCode = organizationalCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public BigDecimal getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(BigDecimal amountMoney) {
        this.amountMoney = amountMoney;
    }

    /**
     * Accessor for the getMoney property. The doubled "get" comes from the field name.
     */
    public BigDecimal getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(BigDecimal getMoney) {
        this.getMoney = getMoney;
    }

    public BigDecimal getBankcommissionMoney() {
        return bankcommissionMoney;
    }

    public void setBankcommissionMoney(BigDecimal bankcommissionMoney) {
        this.bankcommissionMoney = bankcommissionMoney;
    }

    public BigDecimal getPendingMoney() {
        return pendingMoney;
    }

    public void setPendingMoney(BigDecimal pendingMoney) {
        this.pendingMoney = pendingMoney;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUserchildNo() {
        return userchildNo;
    }

    public void setUserchildNo(String userchildNo) {
        this.userchildNo = userchildNo;
    }

    public String getMeno1() {
        return meno1;
    }

    public void setMeno1(String meno1) {
        this.meno1 = meno1;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Date getReceiveModified() {
        return receiveModified;
    }

    /**
     * Keeps the caller's Date object itself, so mutating it afterwards also changes this record's
     * receipt date.
     */
    public void setReceiveModified(Date receiveModified) {
        this.receiveModified = receiveModified;
    }

    public String getRemitterName() {
        return remitterName;
    }

    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBankStatement() {
        return bankStatement;
    }

    public void setBankStatement(String bankStatement) {
        this.bankStatement = bankStatement;
    }

    public String getExceptionRemark() {
        return exceptionRemark;
    }

    public void setExceptionRemark(String exceptionRemark) {
        this.exceptionRemark = exceptionRemark;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getErpNo() {
        return erpNo;
    }

    public void setErpNo(String erpNo) {
        this.erpNo = erpNo;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public String getGoodsSide() {
        return goodsSide;
    }

    public void setGoodsSide(String goodsSide) {
        this.goodsSide = goodsSide;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Accessor for the getModified property, the claim date. It returns the stored Date instance
     * itself.
     */
    public Date getGetModified() {
        return getModified;
    }

    public void setGetModified(Date getModified) {
        this.getModified = getModified;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDepositNo() {
        return depositNo;
    }

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public String getDepositNo1() {
        return depositNo1;
    }

    public void setDepositNo1(String depositNo1) {
        this.depositNo1 = depositNo1;
    }

    public String getDepositNo2() {
        return depositNo2;
    }

    public void setDepositNo2(String depositNo2) {
        this.depositNo2 = depositNo2;
    }

    public String getDepositNo3() {
        return depositNo3;
    }

    public void setDepositNo3(String depositNo3) {
        this.depositNo3 = depositNo3;
    }

    public String getDepositNo4() {
        return depositNo4;
    }

    public void setDepositNo4(String depositNo4) {
        this.depositNo4 = depositNo4;
    }

    public String getCostNo() {
        return costNo;
    }

    public void setCostNo(String costNo) {
        this.costNo = costNo;
    }

    public String getGuaranteeNo() {
        return guaranteeNo;
    }

    public void setGuaranteeNo(String guaranteeNo) {
        this.guaranteeNo = guaranteeNo;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * Returns the stored Date itself, so changes made to the result also alter this record's
     * period start.
     */
    public Date getGmtStart() {
        return gmtStart;
    }

    public void setGmtStart(Date gmtStart) {
        this.gmtStart = gmtStart;
    }

    public Date getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(Date gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOccupy() {
        return occupy;
    }

    public void setOccupy(String occupy) {
        this.occupy = occupy;
    }

    public BigDecimal getRemainMoney() {
        return remainMoney;
    }

    /**
     * Accepts null and any scale. A value such as 5.00 is kept with its two decimal places,
     * because nothing here rounds or normalises it.
     */
    public void setRemainMoney(BigDecimal remainMoney) {
        this.remainMoney = remainMoney;
    }
}
