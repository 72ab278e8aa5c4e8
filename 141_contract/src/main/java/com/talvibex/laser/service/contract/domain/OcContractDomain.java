/*
 * Holds one order as a serializable bean: identifiers, parties, channels, quantities, money
 * amounts, deadline dates, status codes, delivery details, generic extension slots and lists of
 * child records. Most fields carry a ColumnName label with a readable column title, and some carry
 * none. Nearly every accessor is a plain read or write. The exceptions are setDataBmoney,
 * setContractOremoney and getContractOkMoney, which each recompute contractOkMoney as dataBmoney
 * minus contractOremoney, reading null as zero. So the derived amount follows its two inputs in
 * whatever order they are set, and a value written through setContractOkMoney lasts only until the
 * next of those three calls.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单：OcContractDomain
 * 
 */
@SuppressWarnings({ "unused", "serial" })
public class OcContractDomain extends BaseDomain implements Serializable {

	// A primitive boolean, so it starts as false and can never be null, unlike the boxed Boolean
	// newCreateFlag further down. Its reader is isFreeFlag rather than a get method, which is the
	// bean naming used for primitive booleans.
	@ColumnName("是否包邮")
	private boolean freeFlag;

	// A free-form String state with no ColumnName label. Nothing in this class relates it to the
	// Integer contractState or to the text in dataStatestr, so keeping them consistent is up to
	// the code that fills the bean.
	private String orderDataState;

	// A String state, like orderDataState, with no ColumnName label and no link to the other state
	// fields here.
	private String callDataState;

	/** 自增列 **/
	@ColumnName("自增列")
	private Integer contractId;
	/** 订单单据号 **/
	@ColumnName("订单单据号")
	private String contractBillcode;
	/** 订单批次 **/
	@ColumnName("订单批次")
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
	/** 资源类别 **/
	@ColumnName("资源类别")
	private String goodsClass;

	// Has no ColumnName label. It is only stored and returned, and nothing here ties it to
	// contractBillcode or the other bill codes.
	private String businessOrderno;


	/** 会员代码 **/
	@ColumnName("会员代码")
	private String memberCode;

	// The code and name pair labelled as the owner of the goods. The code and name are set
	// separately, and nothing checks that they describe the same party.
	@ColumnName("物权用户代码")
	private String memberMcode;
	// Paired with memberMcode. It is plain storage and may stay null when only the code is set.
	@ColumnName("物权用户名称")
	private String memberMname;
	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/** 会员名称 **/
	@ColumnName("会员名称")
	private String memberName;

	// A buyer code kept apart from memberCode. The class holds both without deriving one from the
	// other.
	@ColumnName("买家代码")
	private String memberBcode;
	
	// Buyer name paired with memberBcode, with no consistency check between them.
	@ColumnName("买家名称")
	private String memberBname;
	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	// The group-leader name and the code below are independent fields. Either may be null while
	// the other is set.
	@ColumnName("团长名称")
	private String memberGname;
	// Group-leader code paired with memberGname.
	@ColumnName("团长代码")
	private String memberGcode;
	// A pickup code stored as given. This class does not generate or validate it.
	@ColumnName("提货码")
	private String contractDelcode;
	// Holds a URL string as given, with no format check here.
	@ColumnName("头像地址")
	private String contractUserurl;

	/** 频道代码 **/

	@ColumnName("频道代码")
	private String mschannelCode;

	// Channel name paired with mschannelCode. The two are set independently.
	@ColumnName("频道名称")
	private String mschannelName;
	/** 供应商代码 **/
	@ColumnName("供应商代码")
	private String memberCcode;
	// Supplier name paired with memberCcode. They are set independently, with no lookup between
	// them.
	@ColumnName("供应商名称")
	private String memberCname;
	/** 订单性质 **/
	@ColumnName("订单性质")
	private String contractProperty;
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
	private String departCode;

	/** 部门代码 **/
	@ColumnName("部门代码")
	private String departShortname;

	/** 员工代码 **/
	private String employeeCode;
	/** 员工名称 **/
	@ColumnName("员工名称")
	private String employeeName;

	/** 分销渠道代码 **/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/** 分销渠道名称 **/
	@ColumnName("分销渠道名称")
	private String channelName;
	/** 订单类型 **/
	@ColumnName("订单类型")
	private String contractType;
	/** 订单类型属性(引合同、发货/中转) **/
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	/** 结算方式 全款、定金/订金/融资 **/
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
	/** 付款方式：场内、场外，即线上、线下 **/
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	/** 提货方式.0:快递；1:自提；2:物流配送 **/
	@ColumnName("提货方式.0:快递；1:自提；2:物流配送")
	private String contractPumode;
	/** 数量 **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	/** 重量 **/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	/** 辅助重量 **/
	@ColumnName("辅助重量")
	private BigDecimal goodsAssistweight;
	/** 积分 **/
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	/** 已结算货款含税金额 **/
	@ColumnName("已结算货款含税金额")
	private BigDecimal contractGmoney;
	/** 已付货款含税金额 **/
	@ColumnName("已付货款含税金额")
	private BigDecimal contractPaygmoney;
	/** 已结算保证金 **/
	@ColumnName("已结算保证金")
	private BigDecimal contractAmoney;
	/** 已付保证金 **/
	@ColumnName("已付保证金")
	private BigDecimal contractPayamoney;
	/** 已结算追加货款含税金额 **/
	@ColumnName("已结算追加货款含税金额")
	private BigDecimal contractEarnest;
	/** 已付追加货款含税金额 **/
	@ColumnName("已付追加货款含税金额")
	private BigDecimal contractPaymoney;
	/** 付款截止日期 **/
	@ColumnName("付款截止日期")
	private Date contractPaydate;
	/** 销售含税金额 **/
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;
	/** 最终销售含税金额 **/
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	/** 最终商品含税金额 **/
	@ColumnName("最终商品含税金额")
	private BigDecimal goodsMoney;
	/** 币种 **/
	@ColumnName("币种")
	private String ddTypeCurrency;
	/** 结算数量 **/
	@ColumnName("结算数量")
	private BigDecimal dataBnum;
	/** 结算重量 **/
	@ColumnName("结算重量")
	private BigDecimal dataBweight;
	/** 结算金额 **/
	@ColumnName("结算金额")
	private BigDecimal dataBmoney;
	/** 单价优惠额 **/
	@ColumnName("单价优惠额")
	private BigDecimal goodsPinprice;
	/** 单价优惠说明 **/
	@ColumnName("单价优惠说明")
	private String goodsPbillno;
	/** 总额优惠额 **/
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
	/** 总额优惠说明 **/
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
	/** 地区名称 **/
	@ColumnName("地区名称")
	private String areaName;
	/** 合同备注 **/
	@ColumnName("合同备注")
	private String contractRemark;
	/** 最小购买量 **/
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	/** 单重 **/
	@ColumnName("单重")
	private BigDecimal goodsOnenum;
	/** 生效截止日期 **/
	@ColumnName("生效截止日期")
	private Date contractEffectivedate;
	/** 定金截止日期 **/
	@ColumnName("定金截止日期")
	private Date contractDepositdate;
	/** 发票截止日期 **/
	@ColumnName("发票截止日期")
	private Date contractInvoicedate;
	/** 订单有效日期 **/
	@ColumnName("订单有效日期")
	private Date contractValidate;
	/** 订单是否显示0显示，1不显示 **/
	@ColumnName("订单是否显示0显示1不显示")
	private Integer contractShow;
	/** 电子合同URL **/
	@ColumnName("电子合同URL")
	private String contractEcurl;
	/** 电子合同0不开1可以开2已开 **/
	@ColumnName("电子合同0不开1可以开2已开")
	private Integer contractEcflag;
	/** 发票状态0未开1申请2完成 **/
	@ColumnName("发票状态0未开1申请2完成")
	private Integer contractInvstate;
	/** 地区代码 **/
	@ColumnName("地区代码")
	private String areaCode;

	/** 发票信息 **/
	@ColumnName("发票信息")
	private String contractInvoice;
	/** 物流费用 **/
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;

	/** 收货联系方式 **/
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;

	/** 收货地址 **/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;

	/** 收货人 **/
	@ColumnName("收货人")
	private String goodsReceiptMem;

	/** 状态说明 **/
	@ColumnName("状态说明")
	private String dataStatestr;

	// Its ColumnName label is the literal "appcode" rather than a descriptive title, so anything
	// that looks columns up by label will find this field under that word.
	@ColumnName("appcode")
	private String appmanageIcode;

	// Tenant code stored as a String. Nothing here fills it by default.
	@ColumnName("租户ID")
	private String tenantCode;

	// Trade sequence number kept as a String, so leading zeros or letters are kept as they arrive.
	@ColumnName("交易编号")
	private String ptradeSeqno;

	// Code and name of the delivery provider, stored separately from the supplier fields
	// memberCcode and memberCname.
	@ColumnName("配送商代码")
	private String goodsSupplierCode;

	// Name paired with goodsSupplierCode, with no check between the two.
	@ColumnName("配送商名称")
	private String goodsSupplierName;

	// This code and faccountName below are labelled as the payment channel's code and name, even
	// though their identifiers differ in form.
	@ColumnName("支付渠道代码")
	private String fchannelCode;

	// Labelled as the payment channel name that goes with fchannelCode.
	@ColumnName("支付渠道名称")
	private String faccountName;

	// A BigDecimal that stays null until it is set. Arithmetic on it must guard against null,
	// because unlike dataBmoney and contractOremoney nothing here replaces null with zero.
	@ColumnName("返现金额")
	private BigDecimal cashback;


	// An Integer whose label describes a 0/1 evaluation state. Because it is boxed it can be null,
	// and unboxing it without a check would throw.
	@ColumnName("评价状态(0:未评价1:已评价)")
	private Integer contractAppraise;
	/** 发货数量 **/
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	/** 发货重量 **/
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;


	/** 退款状态 **/
	@ColumnName("退款状态")
	private Integer  refundFlag;

	// A refund amount that may be null. It is not subtracted from any amount in this class.
	@ColumnName("退款金额")
	private BigDecimal  refundMoney;

	// Boxed Integer state labelled as the original contract state. Compare it with equals or after
	// a null check, since it may be unset.
	@ColumnName("原合同状态")
	private Integer contractState;
	
	// Operator code and name, stored as two independent Strings.
	@ColumnName("操作员代码")
	private String userCode;
	// Operator name paired with userCode.
	@ColumnName("操作员名称")
	private String userName;
	// Warehouse name and code, stored separately. The code's label mixes languages but is still
	// just a title.
	@ColumnName("仓库名称")
	private String warehouseName;
	// Warehouse code paired with warehouseName.
	@ColumnName("仓库code")
	private String warehouseCode;

	// Integer flag with no ColumnName label. It stays null until set, so test it for null before
	// unboxing.
	private Integer orderPayRemindFlag;

	// Integer flag without a label, handled like orderPayRemindFlag.
	private Integer orderAutoSignRemindFlag;

	// Integer flag without a label. Its compact one-line accessors further down behave the same as
	// the others.
	private Integer shoppingGoodsFlag;

	/** 主币种 **/
	@ColumnName("主币种")
	private String pricesetCurrency;
	/** 辅币种**/
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	// Generic String slots, contractExtValue through contractExtValue11. The labels give specific
	// meanings to the first six, from the management organisation to a guarantee number, and
	// numbered titles to the rest. Each slot is plain storage with no parsing.
	@ColumnName("管理组织")
	private String contractExtValue;
	@ColumnName("管理组织编码")
	private String contractExtValue1;
	@ColumnName("支付类型")
	private String contractExtValue2;
	@ColumnName("业务人员")
	private String contractExtValue3;
	@ColumnName("业务人员编码")
	private String contractExtValue4;
	@ColumnName("担保单号")
	private String contractExtValue5;
	@ColumnName("扩展字段6")
	private String contractExtValue6;
	@ColumnName("扩展字段7")
	private String contractExtValue7;
	@ColumnName("扩展字段8")
	private String contractExtValue8;
	@ColumnName("扩展字段8")
	private String contractExtValue9;
	@ColumnName("扩展字段10")
	private String contractExtValue10;
	@ColumnName("扩展字段10")
	private String contractExtValue11;

	// Fixed serialization version. Keeping it unchanged lets previously serialized instances still
	// deserialize after compatible field changes, while changing it makes Java serialization
	// reject older streams.
	private static final long serialVersionUID = 6849581447133604170L;


	// Control sequence number as a String, with no label and no use inside this class.
	private String contractCtrlSeqno;

	/** 订单结算扩展表 */
	private List<OcContractSettlDomain> ocContractSettlList;

	/** 订单扩展|关联包裹明细 */
	private List<OcPackageDomain> packageList;

	/** 子表 */
	private List<OcContractGoodsDomain> goodsList;

	// Declared without an access modifier, so classes in the same package can read or replace this
	// list directly, bypassing its getter and setter.
	List<OcContractproDomain> ocContractproDomainList;



	// Send-goods log entries. The setter stores the caller's list reference itself, so later
	// changes to that list show through this bean.
	private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;

	// A single linked refund record, held by reference and null until set.
	private OcRefundDomain ocRefundDomain;
	
	// Package-private like ocContractproDomainList, so same-package code can reach it without the
	// accessors.
	List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	
	// One of the two inputs to contractOkMoney. Changing it through setContractOremoney
	// immediately recomputes that amount.
	@ColumnName("差额金额")
	private BigDecimal contractOremoney;  //差额金额 
	// Difference quantity. Unlike the difference amount, setting it triggers no recomputation.
	@ColumnName("差额数量")
	private BigDecimal contractOrefnum; //差额数量
	// Difference weight. It is stored only and feeds no derived value.
	@ColumnName("差额重量")
	private BigDecimal contractOrefweight; //差额重量
	
	// A derived amount equal to dataBmoney minus contractOremoney, with each null read as zero.
	// Read it through getContractOkMoney, which recomputes first. The raw field can be stale if
	// setContractOkMoney was called directly and no recompute has run since.
	private BigDecimal contractOkMoney;  //实际订单金额
	

	// The field name starts with an uppercase letter while its accessors use the usual lower-case
	// property name. The setter therefore assigns it without this, because the parameter name
	// differs in case.
	private List<SgSendgoodsReDomain> SgSendgoodsReDomainList;
	
	// Free-text memo, stored as given.
	@ColumnName("备注")
	private String memo;
	// Held as a String rather than a boolean, so the code that sets and tests it decides which
	// text values mean locked.
	@ColumnName("锁单")
	private String lockOrder;
	
	/**
	 * 是否为新订单
	 */
	private Boolean newCreateFlag;

	/**
	 * 是否存在秒杀商品
	 */
	private Integer existFlashSaleGoods;


	// A total with its own label. It is not computed from any other amount in this class.
	@ColumnName("价2总计")
	private BigDecimal twoAllMoney;



	// Returns the primitive, so the result is false whenever the flag was never set.
	public boolean isFreeFlag() {
		return freeFlag;
	}
	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}
	public String getOrderDataState() {
		return orderDataState;
	}
	public void setOrderDataState(String orderDataState) {
		this.orderDataState = orderDataState;
	}
	public String getCallDataState() {
		return callDataState;
	}
	public void setCallDataState(String callDataState) {
		this.callDataState = callDataState;
	}
	public String getBusinessOrderno() {
		return businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
	// Getter and setter written on one line each, behaving exactly like the multi-line accessors
	// elsewhere.
	public Integer getShoppingGoodsFlag() {return shoppingGoodsFlag;}
	public void setShoppingGoodsFlag(Integer shoppingGoodsFlag) {this.shoppingGoodsFlag = shoppingGoodsFlag;}
	public Integer getOrderAutoSignRemindFlag() {return orderAutoSignRemindFlag;}
	public void setOrderAutoSignRemindFlag(Integer orderAutoSignRemindFlag) {this.orderAutoSignRemindFlag = orderAutoSignRemindFlag;}
	public Integer getOrderPayRemindFlag() {return orderPayRemindFlag;}
	public void setOrderPayRemindFlag(Integer orderPayRemindFlag) {this.orderPayRemindFlag = orderPayRemindFlag;}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	public String getWarehouseCode() {
		return warehouseCode;
	}
	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
	/**
	 * 自增列
	 * 
	 * @return
	 */
	public Integer getContractId() {
		// Returns the boxed id, which is null for an order that has not yet been assigned one.
		return contractId;
	}
	/**
	 * @return the contractExtValue11
	 */
	public String getContractExtValue11() {
		return contractExtValue11;
	}
	/**
	 * @param contractExtValue11 the contractExtValue11 to set
	 */
	public void setContractExtValue11(String contractExtValue11) {
		this.contractExtValue11 = contractExtValue11;
	}
	public String getContractExtValue9() {
		return contractExtValue9;
	}
	public void setContractExtValue9(String contractExtValue9) {
		this.contractExtValue9 = contractExtValue9;
	}
	/**
	 * @return the contractExtValue10
	 */
	public String getContractExtValue10() {
		return contractExtValue10;
	}
	/**
	 * @param contractExtValue10 the contractExtValue10 to set
	 */
	public void setContractExtValue10(String contractExtValue10) {
		this.contractExtValue10 = contractExtValue10;
	}
	/**
	 * @return the contractExtValue
	 */
	public String getContractExtValue() {
		return contractExtValue;
	}
	/**
	 * @param contractExtValue the contractExtValue to set
	 */
	public void setContractExtValue(String contractExtValue) {
		this.contractExtValue = contractExtValue;
	}
	/**
	 * @return the contractExtValue1
	 */
	public String getContractExtValue1() {
		return contractExtValue1;
	}
	/**
	 * @param contractExtValue1 the contractExtValue1 to set
	 */
	public void setContractExtValue1(String contractExtValue1) {
		this.contractExtValue1 = contractExtValue1;
	}
	/**
	 * @return the contractExtValue2
	 */
	public String getContractExtValue2() {
		return contractExtValue2;
	}
	/**
	 * @param contractExtValue2 the contractExtValue2 to set
	 */
	public void setContractExtValue2(String contractExtValue2) {
		this.contractExtValue2 = contractExtValue2;
	}
	/**
	 * @return the contractExtValue3
	 */
	public String getContractExtValue3() {
		return contractExtValue3;
	}
	/**
	 * @param contractExtValue3 the contractExtValue3 to set
	 */
	public void setContractExtValue3(String contractExtValue3) {
		this.contractExtValue3 = contractExtValue3;
	}
	/**
	 * @return the contractExtValue4
	 */
	public String getContractExtValue4() {
		return contractExtValue4;
	}
	/**
	 * @param contractExtValue4 the contractExtValue4 to set
	 */
	public void setContractExtValue4(String contractExtValue4) {
		this.contractExtValue4 = contractExtValue4;
	}
	/**
	 * @return the contractExtValue5
	 */
	public String getContractExtValue5() {
		return contractExtValue5;
	}
	/**
	 * @param contractExtValue5 the contractExtValue5 to set
	 */
	public void setContractExtValue5(String contractExtValue5) {
		this.contractExtValue5 = contractExtValue5;
	}
	/**
	 * @return the contractExtValue6
	 */
	public String getContractExtValue6() {
		return contractExtValue6;
	}
	/**
	 * @param contractExtValue6 the contractExtValue6 to set
	 */
	public void setContractExtValue6(String contractExtValue6) {
		this.contractExtValue6 = contractExtValue6;
	}
	/**
	 * @return the contractExtValue7
	 */
	public String getContractExtValue7() {
		return contractExtValue7;
	}
	/**
	 * @param contractExtValue7 the contractExtValue7 to set
	 */
	public void setContractExtValue7(String contractExtValue7) {
		this.contractExtValue7 = contractExtValue7;
	}
	/**
	 * @return the contractExtValue8
	 */
	public String getContractExtValue8() {
		return contractExtValue8;
	}
	/**
	 * @param contractExtValue8 the contractExtValue8 to set
	 */
	public void setContractExtValue8(String contractExtValue8) {
		this.contractExtValue8 = contractExtValue8;
	}
	/**
	 * @return the pricesetCurrency
	 */
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}
	/**
	 * @param pricesetCurrency the pricesetCurrency to set
	 */
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
	/**
	 * @return the pricesetCurrency1
	 */
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}
	/**
	 * @param pricesetCurrency1 the pricesetCurrency1 to set
	 */
	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}
	/**
	 * 自增列
	 * 
	 * @param contractId
	 */
	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	/**
	 * 订单单据号
	 * 
	 * @return
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}

	/**
	 * 订单单据号
	 * 
	 * @param contractBillcode
	 */
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * 订单批次
	 * 
	 * @return
	 */
	public String getContractBbillcode() {
		return contractBbillcode;
	}

	/**
	 * 订单批次
	 * 
	 * @param contractBbillcode
	 */
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	/**
	 * 关联单据号
	 * 
	 * @return
	 */
	public String getContractNbillcode() {
		return contractNbillcode;
	}

	/**
	 * 关联单据号
	 * 
	 * @param contractNbillcode
	 */
	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	/**
	 * 关联订单批次
	 * 
	 * @return
	 */
	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	/**
	 * 关联订单批次
	 * 
	 * @param contractNbbillcode
	 */
	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	/**
	 * 关联订单批次
	 * 
	 * @return
	 */
	public String getContractObillcode() {
		return contractObillcode;
	}

	/**
	 * 关联订单批次
	 * 
	 * @param contractObillcode
	 */
	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	/**
	 * 资源类别
	 * 
	 * @return
	 */
	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * 资源类别
	 * 
	 * @param goodsClass
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * @return the memberMcode
	 */
	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * @param memberMcode
	 *            the memberMcode to set
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * @return the memberBcode
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	/**
	 * @param memberBcode the memberBcode to set
	 */
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * @return the memberBname
	 */
	public String getMemberBname() {
		return memberBname;
	}

	/**
	 * @param memberBname the memberBname to set
	 */
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * @return the memberGname
	 */
	public String getMemberGname() {
		return memberGname;
	}

	/**
	 * @param memberGname the memberGname to set
	 */
	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	/**
	 * @return the memberGcode
	 */
	public String getMemberGcode() {
		return memberGcode;
	}

	/**
	 * @param memberGcode
	 *            the memberGcode to set
	 */
	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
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
	 * 供应商代码
	 * 
	 * @return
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

	/**
	 * 订单性质
	 * 
	 * @return
	 */
	public String getContractProperty() {
		return contractProperty;
	}

	/**
	 * 订单性质
	 * 
	 * @param contractProperty
	 */
	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	/**
	 * 客户代码
	 * 
	 * @return
	 */
	public String getCustrelCode() {
		return custrelCode;
	}

	/**
	 * 客户代码
	 * 
	 * @param custrelCode
	 */
	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	/**
	 * 公司代码
	 * 
	 * @return
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 公司代码
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	/**
	 * 部门代码
	 * 
	 * @return
	 */
	public String getDepartCode() {
		return departCode;
	}

	/**
	 * 部门代码
	 * 
	 * @param departCode
	 */
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	/**
	 * 员工代码
	 * 
	 * @return
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * 员工代码
	 * 
	 * @param employeeCode
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * 员工名称
	 * 
	 * @return
	 */
	public String getEmployeeName() {
		return employeeName;
	}

	/**
	 * 员工名称
	 * 
	 * @param employeeName
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * 分销渠道代码
	 * 
	 * @return
	 */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * 分销渠道代码
	 * 
	 * @param channelCode
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * 分销渠道名称
	 * 
	 * @return
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * 分销渠道名称
	 * 
	 * @param channelName
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * 订单类型
	 * 
	 * @return
	 */
	public String getContractType() {
		return contractType;
	}

	/**
	 * 订单类型
	 * 
	 * @param contractType
	 */
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	/**
	 * 订单类型属性(引合同、发货/中转)
	 * 
	 * @return
	 */
	public String getContractTypepro() {
		return contractTypepro;
	}

	/**
	 * 订单类型属性(引合同、发货/中转)
	 * 
	 * @param contractTypepro
	 */
	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	/**
	 * 结算方式 全款、定金/订金/融资
	 * 
	 * @return
	 */
	public String getContractBlance() {
		return contractBlance;
	}

	/**
	 * 结算方式 全款、定金/订金/融资
	 * 
	 * @param contractBlance
	 */
	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	/**
	 * 付款方式：场内、场外，即线上、线下
	 * 
	 * @return
	 */
	public String getContractPmode() {
		return contractPmode;
	}

	/**
	 * 付款方式：场内、场外，即线上、线下
	 * 
	 * @param contractPmode
	 */
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	// Delivery mode held as a String, so its codes compare as text, "0" and not 0.
	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	/**
	 * 数量
	 * 
	 * @return
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * 数量
	 * 
	 * @param goodsNum
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * 重量
	 * 
	 * @return
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	/**
	 * 重量
	 * 
	 * @param goodsWeight
	 */
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * 辅助重量
	 * 
	 * @return
	 */
	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	/**
	 * 辅助重量
	 * 
	 * @param goodsAssistweight
	 */
	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	/**
	 * 积分
	 * 
	 * @return
	 */
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	/**
	 * 积分
	 * 
	 * @param pricesetRefrice
	 */
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	/**
	 * 已结算货款含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	/**
	 * 已结算货款含税金额
	 * 
	 * @param contractGmoney
	 */
	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	/**
	 * 已付货款含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	/**
	 * 已付货款含税金额
	 * 
	 * @param contractPaygmoney
	 */
	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	/**
	 * 已结算保证金
	 * 
	 * @return
	 */
	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	/**
	 * 已结算保证金
	 * 
	 * @param contractAmoney
	 */
	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	/**
	 * 已付保证金
	 * 
	 * @return
	 */
	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	/**
	 * 已付保证金
	 * 
	 * @param contractPayamoney
	 */
	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	/**
	 * 已结算追加货款含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractEarnest() {
		return contractEarnest;
	}

	/**
	 * 已结算追加货款含税金额
	 * 
	 * @param contractEarnest
	 */
	public void setContractEarnest(BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}

	/**
	 * 已付追加货款含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	/**
	 * 已付追加货款含税金额
	 * 
	 * @param contractPaymoney
	 */
	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	/**
	 * 付款截止日期
	 * 
	 * @return
	 */
	public Date getContractPaydate() {
		// Returns the stored Date object itself, so a caller that mutates it changes this bean's
		// deadline too.
		return contractPaydate;
	}

	/**
	 * 付款截止日期
	 * 
	 * @param contractPaydate
	 */
	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	/**
	 * 销售含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	/**
	 * 销售含税金额
	 * 
	 * @param contractInmoney
	 */
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	/**
	 * 最终销售含税金额
	 * 
	 * @return
	 */
	public BigDecimal getContractMoney() {
		// Returns the stored final sale amount. It is independent of contractOkMoney, which
		// derives from dataBmoney instead.
		return contractMoney;
	}

	// The final goods amount, stored separately from contractMoney and from any other amount, with
	// no derivation here.
	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	/**
	 * 最终销售含税金额
	 * 
	 * @param contractMoney
	 */
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	/**
	 * 币种
	 * 
	 * @return
	 */
	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	/**
	 * 币种
	 * 
	 * @param ddTypeCurrency
	 */
	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	/**
	 * 结算数量
	 * 
	 * @return
	 */
	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	/**
	 * 结算数量
	 * 
	 * @param dataBnum
	 */
	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	/**
	 * 结算重量
	 * 
	 * @return
	 */
	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	/**
	 * 结算重量
	 * 
	 * @param dataBweight
	 */
	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	/**
	 * 结算金额
	 * 
	 * @return
	 */
	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	/**
	 * 结算金额
	 * 
	 * @param dataBmoney
	 */
	public void setDataBmoney(BigDecimal dataBmoney) {
		// Besides storing the settlement amount, this refreshes contractOkMoney so the derived
		// value never lags behind it. Setting it to null still works, because the recompute treats
		// null as zero.
		this.dataBmoney = dataBmoney;
		// Reads the value back through the getter, which returns exactly what was just assigned.
		BigDecimal tempcontractMoney = this.getDataBmoney();
		// A missing settlement amount counts as zero, so the subtraction below never meets a null.
		if (null == tempcontractMoney) {
			tempcontractMoney = BigDecimal.ZERO;
		}
		// contractOremoney may not be set yet when this setter runs first. Reading it as zero
		// below gives the correct result for that order of calls.
		BigDecimal tempcontractOremoney = this.getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;
		}
		// For example, dataBmoney 100 and contractOremoney 15 store 85. With the difference still
		// null, the same call stores 100.
		this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
	}

	/**
	 * 单价优惠额
	 * 
	 * @return
	 */
	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	/**
	 * 单价优惠额
	 * 
	 * @param goodsPinprice
	 */
	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}

	/**
	 * 单价优惠说明
	 * 
	 * @return
	 */
	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	/**
	 * 单价优惠说明
	 * 
	 * @param goodsPbillno
	 */
	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	/**
	 * 总额优惠额
	 * 
	 * @return
	 */
	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	/**
	 * 总额优惠额
	 * 
	 * @param goodsPmoney
	 */
	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	/**
	 * 总额优惠说明
	 * 
	 * @return
	 */
	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	/**
	 * 总额优惠说明
	 * 
	 * @param goodsPmbillno
	 */
	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	/**
	 * 地区名称
	 * 
	 * @return
	 */
	public String getAreaName() {
		return areaName;
	}

	/**
	 * 地区名称
	 * 
	 * @param areaName
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * 合同备注
	 * 
	 * @return
	 */
	public String getContractRemark() {
		return contractRemark;
	}

	/**
	 * 合同备注
	 * 
	 * @param contractRemark
	 */
	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	/**
	 * 最小购买量
	 * 
	 * @return
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	/**
	 * 最小购买量
	 * 
	 * @param goodsMinnum
	 */
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	/**
	 * 单重
	 * 
	 * @return
	 */
	public BigDecimal getGoodsOnenum() {
		return goodsOnenum;
	}

	/**
	 * 单重
	 * 
	 * @param goodsOnenum
	 */
	public void setGoodsOnenum(BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}

	/**
	 * 生效截止日期
	 * 
	 * @return
	 */
	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	/**
	 * 生效截止日期
	 * 
	 * @param contractEffectivedate
	 */
	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	/**
	 * 定金截止日期
	 * 
	 * @return
	 */
	public Date getContractDepositdate() {
		return contractDepositdate;
	}

	/**
	 * 定金截止日期
	 * 
	 * @param contractDepositdate
	 */
	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	/**
	 * 发票截止日期
	 * 
	 * @return
	 */
	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	/**
	 * 发票截止日期
	 * 
	 * @param contractInvoicedate
	 */
	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	/**
	 * 订单有效日期
	 * 
	 * @return
	 */
	public Date getContractValidate() {
		return contractValidate;
	}

	/**
	 * 订单有效日期
	 * 
	 * @param contractValidate
	 */
	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	/**
	 * 订单是否显示0显示，1不显示
	 * 
	 * @return
	 */
	public Integer getContractShow() {
		// Boxed visibility code whose labels give 0 and 1 as meanings. It may be null, so check
		// before unboxing.
		return contractShow;
	}

	/**
	 * 订单是否显示0显示，1不显示
	 * 
	 * @param contractShow
	 */
	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	/**
	 * 电子合同URL
	 * 
	 * @return
	 */
	public String getContractEcurl() {
		return contractEcurl;
	}

	/**
	 * 电子合同URL
	 * 
	 * @param contractEcurl
	 */
	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	/**
	 * 电子合同0不开1可以开2已开
	 * 
	 * @return
	 */
	public Integer getContractEcflag() {
		// Electronic-contract flag whose labels give three codes. It may be null while unset.
		return contractEcflag;
	}

	/**
	 * 电子合同0不开1可以开2已开
	 * 
	 * @param contractEcflag
	 */
	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	/**
	 * 发票状态0未开1申请2完成
	 * 
	 * @return
	 */
	public Integer getContractInvstate() {
		// Invoice state code, boxed and nullable, with three labelled values.
		return contractInvstate;
	}

	/**
	 * 发票状态0未开1申请2完成
	 * 
	 * @param contractInvstate
	 */
	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	/**
	 * 地区代码
	 * 
	 * @return
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * 地区代码
	 * 
	 * @param areaCode
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * 发票信息
	 * 
	 * @return
	 */
	public String getContractInvoice() {
		return contractInvoice;
	}

	/**
	 * 发票信息
	 * 
	 * @param contractInvoice
	 */
	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	/**
	 * 物流费用
	 * 
	 * @return
	 */
	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	/**
	 * 物流费用
	 * 
	 * @param goodsLogmoney
	 */
	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	// The field and accessor names spell the word as Arrdess. Reflection and bean tools see the
	// property under that exact spelling.
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	/**
	 * 状态说明
	 * 
	 * @return
	 */
	public String getDataStatestr() {
		return dataStatestr;
	}

	/**
	 * 状态说明
	 * 
	 * @param dataStatestr
	 */
	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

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
		this.refundFlag = refundFlag;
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

	// Returns the refund record itself, not a copy.
	public OcRefundDomain getOcRefundDomain() {
		return ocRefundDomain;
	}

	public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
		this.ocRefundDomain = ocRefundDomain;
	}

	// Returns the list reference as stored. It may be null, and changes to it alter this bean's
	// contents.
	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	// Returns the same list object the field holds, which same-package code may also have replaced
	// directly.
	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	// Settlement extension rows, returned as the stored reference and null when never set.
	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	// Package rows linked to the order, returned by reference.
	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	// Goods line items of the order. The returned list is the stored one, so adding to it changes
	// the order's lines.
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	// Mirrors setDataBmoney. It stores the difference amount and then recomputes contractOkMoney,
	// so either input can be set first and the derived amount ends up the same.
	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
		// The settlement amount may still be null if this setter runs before setDataBmoney, and
		// then it counts as zero.
		BigDecimal tempcontractMoney = this.getDataBmoney();
		if (null == tempcontractMoney) {
			tempcontractMoney = BigDecimal.ZERO;
		}
		// Reads back the value just assigned, so a null argument is also treated as zero.
		BigDecimal tempcontractOremoney = this.getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;
		}
		// For example, dataBmoney null and contractOremoney 20 give negative 20. The result can go
		// below zero, because no floor is applied.
		this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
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
	
	// Recomputes before returning, so the result always reflects the current dataBmoney and
	// contractOremoney. For example, after setContractOkMoney(50) with dataBmoney 100 and
	// contractOremoney 15, this returns 85, not 50.
	public BigDecimal getContractOkMoney() {
		BigDecimal tempcontractMoney = this.getDataBmoney();
		if (null == tempcontractMoney) {
			tempcontractMoney = BigDecimal.ZERO;
		}
		BigDecimal tempcontractOremoney = this.getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;
		}
		// Writes through the setter. Calling the getter therefore also changes the bean's stored
		// state as a side effect.
		this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
		return contractOkMoney;
	}

	// Plain assignment with no recompute. The value holds only until setDataBmoney,
	// setContractOremoney or getContractOkMoney runs again.
	public void setContractOkMoney(BigDecimal contractOkMoney) {
		this.contractOkMoney = contractOkMoney;
	}

	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return SgSendgoodsReDomainList;
	}

	// Assigns the uppercase-named field. No this is needed because the parameter name differs by
	// the case of its first letter.
	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		SgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}
	public String getLockOrder() {
		return lockOrder;
	}
	public void setLockOrder(String lockOrder) {
		this.lockOrder = lockOrder;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	// Returns a boxed Boolean, so three states exist: true, false and null when never set.
	// Unboxing a null throws.
	public Boolean getNewCreateFlag() {
		return newCreateFlag;
	}

	public void setNewCreateFlag(Boolean newCreateFlag) {
		this.newCreateFlag = newCreateFlag;
	}

    // Returns the stored total unchanged, with no derivation.
    public BigDecimal getTwoAllMoney() {
        return twoAllMoney;
    }

    public void setTwoAllMoney(BigDecimal twoAllMoney) {
        this.twoAllMoney = twoAllMoney;
    }

	// Integer flag rather than a Boolean. It is null until set, so check before comparing.
	public Integer getExistFlashSaleGoods() {
		return existFlashSaleGoods;
	}

	public void setExistFlashSaleGoods(Integer existFlashSaleGoods) {
		this.existFlashSaleGoods = existFlashSaleGoods;
	}

	// A money field declared among the methods, with no ColumnName label and no part in any
	// computation here.
	private BigDecimal pmMoney;

	public BigDecimal getPmMoney() {
		return pmMoney;
	}

	public void setPmMoney(BigDecimal pmMoney) {
		this.pmMoney = pmMoney;
	}

	// Another unlabelled amount. Nothing in this class links it to pricesetRefrice or to any other
	// money field.
	private BigDecimal pointMoney;

	public BigDecimal getPointMoney() {
		return pointMoney;
	}

	public void setPointMoney(BigDecimal pointMoney) {
		this.pointMoney = pointMoney;
	}

	// External status held as free text, with no label. This class never reads it.
	private String erpStatus;

	public String getErpStatus() {
		return erpStatus;
	}

	public void setErpStatus(String erpStatus) {
		this.erpStatus = erpStatus;
	}
}
