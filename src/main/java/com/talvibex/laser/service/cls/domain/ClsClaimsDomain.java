/*
 * Holds one return or refund claim as a flat bean. Each private field carries a @ColumnName label,
 * and each field has a getter and setter that read or replace it directly, with no check,
 * conversion or copy. Amounts are BigDecimal, timestamps are java.util.Date, states and counters
 * are Integer, and codes, names and flags are String, so each field declared here starts as null.
 * Setting one field never changes another, so calls can come in any order. Through BaseDomain and
 * Serializable, an instance can be handed to code typed on that base class and sent through
 * default Java serialization.
 */
package com.talvibex.laser.service.cls.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so Java gives the class a public no-argument one that calls
 * BaseDomain's no-argument constructor; reflection-based mappers and deserializers depend on it.
 * No serialVersionUID is declared either, so Java derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and bytes written under the old shape then fail to
 * read back with InvalidClassException.
 */
public class ClsClaimsDomain extends BaseDomain implements Serializable {

    /** 自增列 **/
    @ColumnName("自增列")
    private Integer claimsId;

    /** 退货单据号 **/
    @ColumnName("退货单据号")
    private String claimsCode;

    /** 关联退单单据号 **/
    @ColumnName("关联退单单据号")
    private String claimsNcode;

    /** 关联退单单据号 **/
    @ColumnName("关联退单单据号")
    private String claimsOcode;

    /** 退货类型 **/
    @ColumnName("退货类型")
    private String claimsType;

    /** 发起方0用户1平台2商家 **/
    @ColumnName("发起方0用户1平台2商家")
    private String claimsUsertype;

    /** 退款金额 **/
    @ColumnName("退款金额")
    private BigDecimal claimsMoney;

    /** 退货类别 **/
    @ColumnName("退货类别")
    private String claimsClass;

    /** 退货提货方式 **/
    @ColumnName("退货提货方式")
    private String claimsPumode;

    /** 退会优惠金额 **/
    @ColumnName("退会优惠金额")
    private BigDecimal claimsPmmoney;

    /** 业务类型0订单1发货单 **/
    @ColumnName("业务类型0订单1发货单")
    private String claimsOptype;

    /** 业务单号 **/
    @ColumnName("业务单号")
    private String claimsOpcode;

    /** 原合同单据号 **/
    @ColumnName("原合同单据号")
    private String contractBillcode;

    /** 原订单批次 **/
    @ColumnName("原订单批次")
    private String contractBbillcode;

    /** 关联单据号 **/
    @ColumnName("关联单据号")
    private String contractNbillcode;

    /** 关联订单批次 **/
    @ColumnName("关联订单批次")
    private String contractNbbillcode;

    /** 关联订单批次 **/
    @ColumnName("关联订单批次")
    private String contractObillcode;

    /** 客户代码 **/
    @ColumnName("客户代码")
    private String custrelCode;

    /** 公司代码 **/
    @ColumnName("公司代码")
    private String companyCode;

    /** 公司简称 **/
    @ColumnName("公司简称")
    private String companyShortname;

    /** 部门代码 **/
    @ColumnName("部门代码")
    private String departCode;

    /** 部门简称 **/
    @ColumnName("部门简称")
    private String departShortname;

    /** 员工代码 **/
    @ColumnName("员工代码")
    private String employeeCode;

    /** 员工名称 **/
    @ColumnName("员工名称")
    private String employeeName;

    /** 退款申请金额 **/
    @ColumnName("退款申请金额")
    private BigDecimal claimsAmoney;

    /** 退款给用户金额 **/
    @ColumnName("退款给用户金额")
    private BigDecimal claimsumoney;

    /** 退款优惠金额 **/
    @ColumnName("退款优惠金额")
    private BigDecimal claimsPmoney;

    /** 退款支付优惠金额 **/
    @ColumnName("退款支付优惠金额")
    private BigDecimal claimsPaypmoney;

    /** 物权用户代码 **/
    @ColumnName("物权用户代码")
    private String memberMcode;

    /** 物权用户名称 **/
    @ColumnName("物权用户名称")
    private String memberMname;

    /** 原订单交易编号 **/
    @ColumnName("原订单交易编号")
    private String ptradeSeqno;

    /** 会员代码 **/
    @ColumnName("会员代码")
    private String memberCode;

    /** 会员名称 **/
    @ColumnName("会员名称")
    private String memberName;

    /** 买家代码 **/
    @ColumnName("买家代码")
    private String memberBcode;

    /** 买家名称 **/
    @ColumnName("买家名称")
    private String memberBname;

    /** 买家代码 **/
    @ColumnName("买家代码")
    private String memberCcode;

    /** 买家名称 **/
    @ColumnName("买家名称")
    private String memberCname;

    /** 团长代码 **/
    @ColumnName("团长代码")
    private String memberGcode;

    /** 团长名称 **/
    @ColumnName("团长名称")
    private String memberGname;

    /** 操作员代码 **/
    @ColumnName("操作员代码")
    private String userCode;

    /** 操作员名称 **/
    @ColumnName("操作员名称")
    private String userName;

    /** 订单类型 **/
    @ColumnName("订单类型")
    private String contractType;

    /** 订单类型属性(引合同、发货/中转) **/
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    /** 付款方式：场内、场外，即线上、线下 **/
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /** 审核时长(秒) **/
    @ColumnName("审核时长(秒)")
    private Integer refundInvstate;

    /** 外系统创建时间 **/
    @ColumnName("外系统创建时间")
    private Date refundDate;

    /** 原合同状态 **/
    @ColumnName("原合同状态")
    private Integer contractState;

    /** 数量 **/
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 提货方式 **/
    @ColumnName("提货方式")
    private String contractPumode;

    /** 重量 **/
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 分销渠道代码 **/
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分销渠道名称 **/
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 最终销售含税金额 **/
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;

    /** 主币种 **/
    @ColumnName("主币种")
    private String pricesetCurrency;

    /** 辅币种 **/
    @ColumnName("辅币种")
    private String pricesetCurrency1;

    /** 币种 **/
    @ColumnName("币种")
    private String ddTypeCurrency;

    /** 合同备注 **/
    @ColumnName("合同备注")
    private String contractRemark;

    /** 物流费用 **/
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;

    /** 包装费或打包费 **/
    @ColumnName("包装费或打包费")
    private BigDecimal contractPaymoney;

    /** 发起时间 **/
    @ColumnName("发起时间")
    private Date refundCreate;

    /** 下级业务状态 **/
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    /** 三方状态 **/
    @ColumnName("三方状态")
    private String dataStatestr;

    /** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    /** 地址代码 **/
    @ColumnName("地址代码")
    private String addressCode;

    /** 退货说明 **/
    @ColumnName("退货说明")
    private String claimsMeo;

    /** 退货理由 **/
    @ColumnName("退货理由")
    private String claimsEx;

    /** 审核时间 **/
    @ColumnName("审核时间")
    private Date claimsAudate;

    /** 审核理由 **/
    @ColumnName("审核理由")
    private String claimsUex;

    /** 审核操作员代码 **/
    @ColumnName("审核操作员代码")
    private String claimsUcode;

    /** 审核操作员名称 **/
    @ColumnName("审核操作员名称")
    private String claimsUname;

    /** 包裹代码 **/
    @ColumnName("包裹代码")
    private String packageCode;

    /** 包裹名称 **/
    @ColumnName("包裹名称")
    private String packageName;

    /** 包裹运单号 **/
    @ColumnName("包裹运单号")
    private String packageBillno;

    /** 配送方式（物流方代码） **/
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;

    /** 联系人 **/
    @ColumnName("联系人")
    private String claimsMem;

    /** 联系地址代码/分割 **/
    @ColumnName("联系地址代码/分割")
    private String claimsArrdesscode;

    /** 联系地址 **/
    @ColumnName("联系地址")
    private String claimsArrdess;

    /** 邮编 **/
    @ColumnName("邮编")
    private String claimsZip;

    /** 联系手机号 **/
    @ColumnName("联系手机号")
    private String claimsPhone;

    /** 联系电话 **/
    @ColumnName("联系电话")
    private String claimsTel;

    /** EMAIL **/
    @ColumnName("EMAIL")
    private String claimsEmail;

    /** 是否包装 **/
    @ColumnName("是否包装")
    private String claimsPake;

    /** 包装描述 **/
    @ColumnName("包装描述")
    private String claimsPakedes;

    /** 返件人 **/
    @ColumnName("返件人")
    private String claimsReceiptMem;

    /** 返件地址 **/
    @ColumnName("返件地址")
    private String claimsReceiptArrdess;

    /** 返件人手机号 **/
    @ColumnName("返件人手机号")
    private String claimsReceiptPhone;

    /** 收货人 **/
    @ColumnName("收货人")
    private String goodsReceiptMem;

    /** 收货地址 **/
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;

    /** 收货人手机号 **/
    @ColumnName("收货人手机号")
    private String goodsReceiptPhone;

    /** 返现金额 **/
    @ColumnName("返现金额")
    private BigDecimal cashback;

    /** 支付渠道 **/
    @ColumnName("支付渠道")
    private String fchannelCode;

    /** 支付渠道名称 **/
    @ColumnName("支付渠道名称")
    private String faccountName;

    /** 频道代码 **/
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 **/
    @ColumnName("频道名称")
    private String mschannelName;

    /** 资源类别 **/
    @ColumnName("资源类别")
    private String goodsClass;


    /**
     * Returns null until setClaimsId has run, because the field is a boxed Integer; unboxing that
     * null into an int throws NullPointerException. Compare ids with equals, not ==, because ==
     * tests identity. Two boxed 127 values share the Integer cache and match by ==, but two boxed
     * 128 values need not.
     */
    public Integer getClaimsId() {
		return claimsId;
	}

	/**
	 * Stores the argument as given, null included; no range, sign or uniqueness check happens
	 * here.
	 */
	public void setClaimsId(Integer claimsId) {
		this.claimsId = claimsId;
	}

	/**
	 * Returns the exact string last set, with no trimming or case folding, so codes that differ
	 * only by a space or letter case are unequal under equals.
	 */
	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getClaimsNcode() {
		return claimsNcode;
	}

	public void setClaimsNcode(String claimsNcode) {
		this.claimsNcode = claimsNcode;
	}

	/**
	 * claimsOcode carries the same column label as claimsNcode, so anything that shows or keys on
	 * the label alone sees two identical headings; only the field names tell them apart.
	 */
	public String getClaimsOcode() {
		return claimsOcode;
	}

	public void setClaimsOcode(String claimsOcode) {
		this.claimsOcode = claimsOcode;
	}

	public String getClaimsType() {
		return claimsType;
	}

	public void setClaimsType(String claimsType) {
		this.claimsType = claimsType;
	}

	/**
	 * The label lists initiator values 0 user, 1 platform and 2 merchant, but the value is a
	 * String: test with "1".equals(value), since a String never equals the Integer 1.
	 */
	public String getClaimsUsertype() {
		return claimsUsertype;
	}

	/**
	 * Any string is accepted, including null or values outside 0 to 2; nothing here restricts the
	 * set.
	 */
	public void setClaimsUsertype(String claimsUsertype) {
		this.claimsUsertype = claimsUsertype;
	}

	/**
	 * Money is a BigDecimal whose equals also compares scale, so 10.0 and 10.00 are unequal under
	 * equals while compareTo returns 0; use compareTo to match amounts.
	 */
	public BigDecimal getClaimsMoney() {
		return claimsMoney;
	}

	/**
	 * The value is kept without setScale or rounding, so 12.345 reads back as 12.345. Because
	 * BigDecimal is immutable, no later change by the caller can alter the stored amount.
	 */
	public void setClaimsMoney(BigDecimal claimsMoney) {
		this.claimsMoney = claimsMoney;
	}

	public String getClaimsClass() {
		return claimsClass;
	}

	public void setClaimsClass(String claimsClass) {
		this.claimsClass = claimsClass;
	}

	public String getClaimsPumode() {
		return claimsPumode;
	}

	public void setClaimsPumode(String claimsPumode) {
		this.claimsPumode = claimsPumode;
	}

	public BigDecimal getClaimsPmmoney() {
		return claimsPmmoney;
	}

	public void setClaimsPmmoney(BigDecimal claimsPmmoney) {
		this.claimsPmmoney = claimsPmmoney;
	}

	/**
	 * The label gives 0 for order and 1 for delivery note, but the field is a String, so the code
	 * travels as text and any other string is stored just the same.
	 */
	public String getClaimsOptype() {
		return claimsOptype;
	}

	public void setClaimsOptype(String claimsOptype) {
		this.claimsOptype = claimsOptype;
	}

	public String getClaimsOpcode() {
		return claimsOpcode;
	}

	public void setClaimsOpcode(String claimsOpcode) {
		this.claimsOpcode = claimsOpcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	/**
	 * contractObillcode shares its column label with contractNbbillcode; the field name is the
	 * only thing that separates the two.
	 */
	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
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

	/**
	 * The requested amount is independent of claimsMoney, claimsumoney and the discount fields.
	 * Setting it to 50 leaves a null claimsMoney null, and nothing here checks that the parts add
	 * up.
	 */
	public BigDecimal getClaimsAmoney() {
		return claimsAmoney;
	}

	public void setClaimsAmoney(BigDecimal claimsAmoney) {
		this.claimsAmoney = claimsAmoney;
	}

	/**
	 * The lower-case u makes the JavaBeans property name claimsumoney, so mappers that match by
	 * property name must use that exact spelling, not claimsUmoney.
	 */
	public BigDecimal getClaimsumoney() {
		return claimsumoney;
	}

	/**
	 * Like the other amount setters, this stores the reference with no null, sign or scale check,
	 * so a negative amount is kept as given.
	 */
	public void setClaimsumoney(BigDecimal claimsumoney) {
		this.claimsumoney = claimsumoney;
	}

	public BigDecimal getClaimsPmoney() {
		return claimsPmoney;
	}

	public void setClaimsPmoney(BigDecimal claimsPmoney) {
		this.claimsPmoney = claimsPmoney;
	}

	public BigDecimal getClaimsPaypmoney() {
		return claimsPaypmoney;
	}

	public void setClaimsPaypmoney(BigDecimal claimsPaypmoney) {
		this.claimsPaypmoney = claimsPaypmoney;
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

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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

	/**
	 * memberCcode carries the same buyer-code label as memberBcode, and memberCname the same
	 * buyer-name label as memberBname; the field names are what tell them apart.
	 */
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

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * The label describes an audit duration in seconds, held as an Integer, so it tops out at
	 * 2147483647 seconds. Nothing here derives it from claimsAudate or refundCreate, so it changes
	 * only when setRefundInvstate is called.
	 */
	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}

	/**
	 * Returns the stored Date object itself, so a caller that runs setTime on the result changes
	 * this record's refundDate as well.
	 */
	public Date getRefundDate() {
		return refundDate;
	}

	/**
	 * Keeps the caller's Date reference. If the caller later mutates that Date, this record
	 * changes too; passing new Date(d.getTime()) gives the record its own instance.
	 */
	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	/**
	 * A boxed state that is null until set, so switch (getContractState()) or an int assignment
	 * throws NullPointerException on an unset record.
	 */
	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	/**
	 * Quantity is a BigDecimal rather than an int, so fractional counts such as 2.5 survive
	 * unchanged through set and get.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	/**
	 * Weight is a BigDecimal with no unit or scale attached; whatever scale the caller passes is
	 * the scale read back.
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	/**
	 * The trailing digit stays in the JavaBeans property name pricesetCurrency1, which is separate
	 * from pricesetCurrency. Neither value is checked against the other or against ddTypeCurrency.
	 */
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	/**
	 * Despite the contract prefix, the label describes a packing fee; it stays independent of
	 * goodsLogmoney and contractMoney, and no total is computed here.
	 */
	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	/**
	 * refundCreate and refundDate are separate Date fields; nothing here keeps one before the
	 * other, and each is stored by reference like refundDate.
	 */
	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	/**
	 * An unset next-bill state reads back as null, not 0, so callers that treat a missing state as
	 * 0 must test for null first.
	 */
	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	/**
	 * This three-party state is a free-form String, independent of the Integer states above;
	 * setting it leaves dataOpnextbillstate and contractState unchanged.
	 */
	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The tenant code is a plain string; nothing in this class scopes or compares records by
	 * tenant.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getClaimsMeo() {
		return claimsMeo;
	}

	public void setClaimsMeo(String claimsMeo) {
		this.claimsMeo = claimsMeo;
	}

	public String getClaimsEx() {
		return claimsEx;
	}

	public void setClaimsEx(String claimsEx) {
		this.claimsEx = claimsEx;
	}

	/**
	 * The audit time is stored by reference, and refundInvstate is not recomputed when it changes,
	 * so the two can disagree.
	 */
	public Date getClaimsAudate() {
		return claimsAudate;
	}

	public void setClaimsAudate(Date claimsAudate) {
		this.claimsAudate = claimsAudate;
	}

	public String getClaimsUex() {
		return claimsUex;
	}

	public void setClaimsUex(String claimsUex) {
		this.claimsUex = claimsUex;
	}

	public String getClaimsUcode() {
		return claimsUcode;
	}

	public void setClaimsUcode(String claimsUcode) {
		this.claimsUcode = claimsUcode;
	}

	public String getClaimsUname() {
		return claimsUname;
	}

	public void setClaimsUname(String claimsUname) {
		this.claimsUname = claimsUname;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getClaimsMem() {
		return claimsMem;
	}

	public void setClaimsMem(String claimsMem) {
		this.claimsMem = claimsMem;
	}

	/**
	 * The label says the contact address codes are joined with slashes, but the string is stored
	 * unsplit. Splitting "A/B/C" on "/" gives three parts, while "A/B/" gives two, because split
	 * drops trailing empty strings.
	 */
	public String getClaimsArrdesscode() {
		return claimsArrdesscode;
	}

	public void setClaimsArrdesscode(String claimsArrdesscode) {
		this.claimsArrdesscode = claimsArrdesscode;
	}

	public String getClaimsArrdess() {
		return claimsArrdess;
	}

	public void setClaimsArrdess(String claimsArrdess) {
		this.claimsArrdess = claimsArrdess;
	}

	public String getClaimsZip() {
		return claimsZip;
	}

	public void setClaimsZip(String claimsZip) {
		this.claimsZip = claimsZip;
	}

	/**
	 * Mobile numbers are kept as text, so leading zeros and a leading plus sign survive; no format
	 * or length check is made.
	 */
	public String getClaimsPhone() {
		return claimsPhone;
	}

	public void setClaimsPhone(String claimsPhone) {
		this.claimsPhone = claimsPhone;
	}

	/**
	 * The landline number is separate from claimsPhone; setting either leaves the other as it was.
	 */
	public String getClaimsTel() {
		return claimsTel;
	}

	public void setClaimsTel(String claimsTel) {
		this.claimsTel = claimsTel;
	}

	public String getClaimsEmail() {
		return claimsEmail;
	}

	public void setClaimsEmail(String claimsEmail) {
		this.claimsEmail = claimsEmail;
	}

	/**
	 * The packed flag is a String, not a boolean, so any text, including null, is stored and read
	 * back unchanged.
	 */
	public String getClaimsPake() {
		return claimsPake;
	}

	public void setClaimsPake(String claimsPake) {
		this.claimsPake = claimsPake;
	}

	public String getClaimsPakedes() {
		return claimsPakedes;
	}

	public void setClaimsPakedes(String claimsPakedes) {
		this.claimsPakedes = claimsPakedes;
	}

	public String getClaimsReceiptMem() {
		return claimsReceiptMem;
	}

	public void setClaimsReceiptMem(String claimsReceiptMem) {
		this.claimsReceiptMem = claimsReceiptMem;
	}

	public String getClaimsReceiptArrdess() {
		return claimsReceiptArrdess;
	}

	public void setClaimsReceiptArrdess(String claimsReceiptArrdess) {
		this.claimsReceiptArrdess = claimsReceiptArrdess;
	}

	public String getClaimsReceiptPhone() {
		return claimsReceiptPhone;
	}

	public void setClaimsReceiptPhone(String claimsReceiptPhone) {
		this.claimsReceiptPhone = claimsReceiptPhone;
	}

	/**
	 * These goods-receipt contact fields are independent of the claimsReceipt ones above; copying
	 * a return contact into them is left to callers.
	 */
	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	/**
	 * Cashback is a separate BigDecimal that has no link to the refund amounts; it stays null
	 * until set, whatever the other money fields hold.
	 */
	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	/**
	 * The payment channel code and faccountName are set separately, so replacing one leaves the
	 * other unchanged.
	 */
	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	/**
	 * The channel name is separate from mschannelCode, and nothing here checks that the two belong
	 * together.
	 */
	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * Like every getter in the class, this returns the field directly, null when unset, with no
	 * default filled in.
	 */
	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * Stores the value with no validation; as with every setter here, the last call wins.
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

}
