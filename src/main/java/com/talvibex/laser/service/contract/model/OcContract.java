/*
 * Holds one order contract as plain mutable state: bill codes, the parties, channel, money,
 * quantity and weight totals, dates, delivery contact details, status flags, linked packages and
 * goods, and twelve free-form extension strings. Only the implicit no-argument constructor exists,
 * so every field starts null until a setter fills it. Each property is read and written through
 * its own get/set pair, and no method checks one field against another, so totals, states and
 * dates stay consistent only if callers keep them so. Many String setters trim their input and
 * keep null as null, while others, such as the channel, company, department, employee, warehouse
 * and extension fields, store the value exactly as given. The class defines no equals or hashCode,
 * so two instances holding identical values still compare unequal.
 */
package com.talvibex.laser.service.contract.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单合同<br>
 *
 */

public class OcContract {
	
	// 主键id
	private Integer contractId;
	
	// 我方单据编码
	private String contractBillcode;
	
	// 甲方单据编码
	private String contractBbillcode;
	
	// 我方单据编码（内部订单号）
	private String contractNbillcode;
	
	// 甲方单据编码（内部订单号）
	private String contractNbbillcode;
	
	// 其他单据编码（如其他系统订单号）
	private String contractObillcode;
	
	// 甲方编码（卖家）
	private String memberCode;
	
	// 甲方名称
	private String memberName;
	
	// 乙方编码（采购商买家）
	private String memberBcode;
	
	// 订单编号   合同+订单 业务编号
	private String businessOrderno;
	
	// 乙方简称
	private String memberBname;
	
	// 丙方编码
	private String memberCcode;
	
	// 丙方简称
	private String memberCname;
	
	// 频道代码
	@ColumnName("频道代码")
	private String mschannelCode;
	
	// 频道名称
	@ColumnName("频道名称")
	private String mschannelName;
	
	// 合同性质
	private String contractProperty;
	
	// 渠道代码
	private String channelCode;
	
	// 渠道名称
	private String channelName;
	
	// 合同类型（定金、全款）
	private String contractType;
	
	// 合同属性（预售单、期货）
	private String contractTypepro;
	
	// 结算方式
	private String contractBlance;
	
	// 买家费用支付方式
	private String contractPmode;
	
	// 买家品牌费用支付方式
	private String contractPumode;
	
	// 商品数量
	private BigDecimal goodsNum;
	
	// 商品总重量
	private BigDecimal goodsWeight;
	
	// 商品辅助重量
	private BigDecimal goodsAssistweight;
	
	// SKU订货价
	private BigDecimal pricesetRefrice;
	
	// 合同总金额
	private BigDecimal contractGmoney;
	
	// 合同总支付金额
	private BigDecimal contractPaygmoney;
	
	// 合同辅助金额
	private BigDecimal contractAmoney;
	
	// 合同辅助支付金额
	private BigDecimal contractPayamoney;
	
	// 定金金额
	private BigDecimal contractEarnest;
	
	// 本次支付金额
	private BigDecimal contractPaymoney;
	
	// 本次支付日期
	private Date contractPaydate;
	
	/**
	 * A BigDecimal amount kept exactly as the caller passes it, null included; nothing here rounds
	 * it, fixes its scale or derives it from the other money fields.
	 */
	private BigDecimal contractInmoney;
	
	// 合同冻结总金额
	private BigDecimal contractMoney;
	
	// 币种
	private String ddTypeCurrency;
	
	// 最终商品数量
	private BigDecimal dataBnum;
	
	// 最终商品总重量
	private BigDecimal dataBweight;
	
	// 最终商品总金额
	private BigDecimal dataBmoney;
	
	/**
	 * Stored as given; the class never computes it from goodsNum, pricesetRefrice or any other
	 * field, so code that needs it filled must set it explicitly.
	 */
	private BigDecimal goodsPinprice;
	
	// 平台单据号
	private String goodsPbillno;
	
	// 平台金额
	private BigDecimal goodsPmoney;
	
	// 平台定单号
	private String goodsPmbillno;
	
	// 地区
	private String areaName;
	
	// 合同备注
	private String contractRemark;
	
	// 起订量
	private BigDecimal goodsMinnum;
	
	// 最少单件数
	private BigDecimal goodsOnenum;
	
	// 合同生效时间
	private Date contractEffectivedate;
	
	// 合同定金最后到账日期
	private Date contractDepositdate;
	
	// 合同发票最后到期日期
	private Date contractInvoicedate;
	
	// 带有效期的合同结束日期
	private Date contractValidate;
	
	// 发票号码
	private String contractInvoice;
	
	// 物流费用
	private BigDecimal goodsLogmoney;
	
	// 收货人电话
	private String goodsReceiptPhone;
	
	// 收货人地址
	private String goodsReceiptArrdess;
	
	// 收货人
	private String goodsReceiptMem;
	
	// 创建时间
	private Date gmtCreate;
	
	// 修改时间
	private Date gmtModified;
	
	// 备注
	private String memo;
	
	// 状态
	private Integer dataState;
	
	// 应用来源编码
	private String appmanageIcode;
	
	// 租户
	private String tenantCode;
	
	// 支付流水号
	private String ptradeSeqno;
	
	// 供应商编码
	private String goodsSupplierCode;
	
	// 供应商名称
	private String goodsSupplierName;
	
	// 支付渠道
	private String fchannelCode;
	
	// 账号名称
	private String faccountName;
	
	// 返现金额
	private BigDecimal cashback;
	
	// 可否评价
	private Integer contractAppraise;
	
	// 退款金额
	private BigDecimal refundMoney;
	
	// 合同状态
	private Integer contractState;
	
	/**
	 * The list reference itself is kept, not a copy: adding or removing OcPackage entries through
	 * the list passed to the setter, or through the one the getter returns, changes what this
	 * contract holds. It is null until set.
	 */
	private List<OcPackage> packageList;
	
	/**
	 * A single OcContractGoods reference, null until set; no method here reads its values, so its
	 * amounts and quantities are not reconciled with goodsNum, dataBmoney or goodsMoney on this
	 * object.
	 */
	private OcContractGoods ocContractGoods;
	
	// 发货数量
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	
	// 发货重量
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;
	
	/**
	 * Integer state with no range check in its setter, so any value, null included, is accepted
	 * and callers decide what each value means.
	 */
	private Integer contractInvstate;
	
	/**
	 * Its setter does not trim, unlike the setter for areaName, so a value such as " A1 " is kept
	 * with its spaces while the same text given as an area name would be stored as "A1".
	 */
	private String areaCode;
	
	/**
	 * Stored untrimmed, exactly as passed to its setter.
	 */
	private String contractEcurl;
	
	/**
	 * Integer flag accepted without validation; readers must handle null before unboxing it to
	 * int, or a NullPointerException follows.
	 */
	private Integer refundFlag;
	
	// 主币种
	@ColumnName("主币种")
	private String pricesetCurrency;
	
	// 辅币种
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	
	/**
	 * Like the auto-sign reminder flag and shoppingGoodsFlag below, an Integer that stays null
	 * until set, so code that compares it with an int literal must check for null first.
	 */
	private Integer orderPayRemindFlag;
	
	private Integer orderAutoSignRemindFlag;
	
	private Integer shoppingGoodsFlag;
	
	// 订单是否显示：0显示，1不显示
	@ColumnName("订单是否显示0显示1不显示")
	private Integer contractShow;
	
	// 电子合同：0不开，1可以开，2已开
	@ColumnName("电子合同0不开1可以开2已开")
	private Integer contractEcflag;
	
	/**
	 * Declared without private, so classes in the same package can read and write it directly as
	 * well as through setDataStatestr; it is a String kept beside the Integer dataState, and
	 * nothing in this class keeps the two in step.
	 */
	String dataStatestr;
	
	// 最终商品含税金额
	@ColumnName("最终商品含税金额")
	private BigDecimal goodsMoney;
	
	// 公司简称
	@ColumnName("公司简称")
	private String companyShortname;
	
	// 公司代码
	@ColumnName("公司代码")
	private String companyCode;
	
	// 提货码
	@ColumnName("提货码")
    private String contractDelcode;
    
    // 头像地址
    @ColumnName("头像地址")
    private String contractUserurl;
    
    // 客户代码
    @ColumnName("客户代码")
    private String custrelCode;
    
    // 部门代码
    private String departCode;
    
    /**
     * The column annotation sits on departShortname; departCode, declared just above, carries no
     * annotation at all.
     */
    @ColumnName("部门代码")
    private String departShortname;
    
    // 员工名称
    @ColumnName("员工名称")
    private String employeeName;
    
    // 员工代码
    private String employeeCode;
    
    // 操作员名称
    @ColumnName("操作员名称")
    private String userName;
    
    // 操作员代码
    @ColumnName("操作员代码")
    private String userCode;
    
    /**
     * Warehouse code and name are both stored untrimmed by their setters.
     */
    private String warehouseCode;
    
    private String warehouseName;
	
	// 用于合同归档
	private String isAn;
	
	// 退货金额
	private BigDecimal contractOremoney;
	
	// 退货数量
	private BigDecimal contractOrefnum;
	
	// 退货重量
	private BigDecimal contractOrefweight;
	
	/**
	 * Unlike the warehouse fields just above, its setter trims surrounding whitespace and lets
	 * null pass through as null.
	 */
	private String goodsClass;
	
	/**
	 * The four member code and name fields declared here are trimmed by their setters in the same
	 * way as memberCode and memberName.
	 */
	private String memberMcode;
	
	private String memberMname;
	
	private String memberGname;
	
	private String memberGcode;
	
	/**
	 * Twelve extension slots, contractExtValue and contractExtValue1 through contractExtValue11,
	 * all plain Strings stored untrimmed; the class gives them no fixed meaning and never reads
	 * them itself.
	 */
	private String contractExtValue;
	private String contractExtValue1;
	private String contractExtValue2;
	private String contractExtValue3;
	private String contractExtValue4;
	private String contractExtValue5;
	private String contractExtValue6;
	private String contractExtValue7;
	private String contractExtValue8;
	private String contractExtValue9;
	private String contractExtValue10;
	private String contractExtValue11;
	
	/**
	 * Held as a String rather than a Boolean or Integer flag, and stored untrimmed, so any check
	 * against it must match the exact text the writer used.
	 */
	private String lockOrder;
	
	/**
	 * BigDecimal kept as given; the class never derives it from contractGmoney, contractAmoney or
	 * their paid counterparts.
	 */
	private BigDecimal twoAllMoney;
	
	public String getBusinessOrderno() {
		return businessOrderno;
	}

	/**
	 * Stores the value untrimmed, unlike the bill-code setters further down, so leading or
	 * trailing spaces survive and a padded business order number will not equal the bare one.
	 */
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public Integer getShoppingGoodsFlag() {
		return shoppingGoodsFlag;
	}

	public void setShoppingGoodsFlag(Integer shoppingGoodsFlag) {
		this.shoppingGoodsFlag = shoppingGoodsFlag;
	}

	public Integer getOrderAutoSignRemindFlag() {
		return orderAutoSignRemindFlag;
	}

	public void setOrderAutoSignRemindFlag(Integer orderAutoSignRemindFlag) {
		this.orderAutoSignRemindFlag = orderAutoSignRemindFlag;
	}

	public Integer getOrderPayRemindFlag() {
		return orderPayRemindFlag;
	}

	public void setOrderPayRemindFlag(Integer orderPayRemindFlag) {
		this.orderPayRemindFlag = orderPayRemindFlag;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	/**
	 * The main and secondary currency setters keep their input untrimmed, whereas
	 * setDdTypeCurrency trims; values with padding therefore differ between those fields.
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

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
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

	/**
	 * Returns the live list held by this contract, not a copy, and null if setPackageList was
	 * never called, so iterating callers must check for null.
	 */
	public List<OcPackage> getPackageList() {
		return packageList;
	}

	/**
	 * Keeps the caller's list reference; later changes the caller makes to that list are visible
	 * through getPackageList.
	 */
	public void setPackageList(List<OcPackage> packageList) {
		this.packageList = packageList;
	}

	public OcContractGoods getOcContractGoods() {
		return ocContractGoods;
	}

	public void setOcContractGoods(OcContractGoods ocContractGoods) {
		this.ocContractGoods = ocContractGoods;
	}

	/**
	 * Returns the boxed Integer, which is null on an object that has not yet been given an id;
	 * unboxing it to int in that state throws.
	 */
	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		// Null stays null; otherwise leading and trailing whitespace is stripped, so " HT001 " is
		// stored as "HT001", and a string of only spaces becomes an empty string rather than null.
		// Every setter below that uses the same conditional trims in exactly this way.
		this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		// Trimming here means a code supplied with stray padding is stored in the same form as one
		// supplied without it, so later comparisons on the stored value match.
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
		// Trimmed like the bill codes; only outer whitespace is removed, spaces inside the code
		// are kept.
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
		// Trimmed on the way in; no check limits the text to any fixed set of contract types.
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

	public void setGoodsNum(BigDecimal goodsNum) {
		// BigDecimal setters keep the passed reference; BigDecimal is immutable, so sharing it is
		// harmless, but its scale is kept too, so 10.0 and 10.00 set here are unequal under equals
		// while compareTo returns 0.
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
		// No relation to contractPaygmoney is enforced; a paid total larger than the contract
		// total is accepted without complaint.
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
		// Nothing ties this amount to contractType, so a caller may set an earnest amount on any
		// contract type and no check rejects it.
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

	public void setContractPaydate(Date contractPaydate) {
		// Date setters keep the caller's object: java.util.Date is mutable, so a later setTime on
		// that object changes the value held here, and the getter hands the same object back out.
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
		// Trims its input, unlike the pricesetCurrency setters, which keep padding.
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
		// Stored independently of goodsMoney and contractGmoney; nothing recalculates it when
		// quantity or weight fields change.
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

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		// Only leading and trailing whitespace is removed; line breaks or spaces inside the remark
		// are kept as written.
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
		// No ordering check against contractEffectivedate, so an end date earlier than the
		// effective date is accepted.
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
		// Trimmed only; no format check is made on the phone text.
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
		// Neither gmtCreate nor gmtModified is filled automatically; both stay null unless a
		// caller sets them.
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Any Integer or null is accepted; the class keeps no list of valid states.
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
		// Trimmed, so " T1" and "T1" are stored identically and tenant lookups on the stored value
		// behave the same for both.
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
		// Stored as given with no sign or scale check.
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
		// Nothing compares this amount with contractPaygmoney or contractGmoney, so a refund
		// exceeding either is accepted.
		this.refundMoney = refundMoney;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		// Any Integer or null is accepted; transitions between states are not checked here.
		this.contractState = contractState;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		// Channel code and name setters store their input untrimmed, unlike channelCode and
		// channelName, whose setters trim.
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
		this.areaCode = areaCode;
	}

	public Integer getContractEcflag() {
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		// Accepts any Integer, including values outside the documented range and null; readers
		// decide how to treat anything unexpected.
		this.contractEcflag = contractEcflag;
	}

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		// Accepts any Integer or null; code reading it must decide for itself how a null value is
		// treated.
		this.contractShow = contractShow;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		// Writes the same package-visible field that same-package classes may also assign
		// directly, so the last writer wins.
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
		// Stored untrimmed, unlike the four bill-code setters above that trim their input.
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
		// Customer, company, department, employee and operator code and name setters from here on
		// store their values without trimming.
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
		// Stored untrimmed as a String; no fixed set of values is enforced.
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
		// Trims like the earlier code setters, null passing through unchanged.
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

	public BigDecimal getTwoAllMoney() {
		return twoAllMoney;
	}

	public void setTwoAllMoney(BigDecimal twoAllMoney) {
		// Stored as given; no method here keeps it in step with the other money totals.
		this.twoAllMoney = twoAllMoney;
	}

	public String getLockOrder() {
		return lockOrder;
	}

	public void setLockOrder(String lockOrder) {
		// Stored untrimmed; "Y" and "Y " would be held as different values.
		this.lockOrder = lockOrder;
	}

	public String getContractExtValue9() {
		// The extension accessors appear out of numeric order; each still reads and writes only
		// its own field, so the order has no effect.
		return contractExtValue9;
	}

	public void setContractExtValue9(String contractExtValue9) {
		this.contractExtValue9 = contractExtValue9;
	}

	public String getContractExtValue10() {
		return contractExtValue10;
	}

	public void setContractExtValue10(String contractExtValue10) {
		this.contractExtValue10 = contractExtValue10;
	}

	public String getContractExtValue11() {
		return contractExtValue11;
	}

	public void setContractExtValue11(String contractExtValue11) {
		this.contractExtValue11 = contractExtValue11;
	}

	public String getContractExtValue() {
		return contractExtValue;
	}

	public void setContractExtValue(String contractExtValue) {
		this.contractExtValue = contractExtValue;
	}

	public String getContractExtValue1() {
		return contractExtValue1;
	}

	public void setContractExtValue1(String contractExtValue1) {
		this.contractExtValue1 = contractExtValue1;
	}

	public String getContractExtValue2() {
		return contractExtValue2;
	}

	public void setContractExtValue2(String contractExtValue2) {
		this.contractExtValue2 = contractExtValue2;
	}

	public String getContractExtValue3() {
		return contractExtValue3;
	}

	public void setContractExtValue3(String contractExtValue3) {
		this.contractExtValue3 = contractExtValue3;
	}

	public String getContractExtValue4() {
		return contractExtValue4;
	}

	public void setContractExtValue4(String contractExtValue4) {
		this.contractExtValue4 = contractExtValue4;
	}

	public String getContractExtValue5() {
		return contractExtValue5;
	}

	public void setContractExtValue5(String contractExtValue5) {
		this.contractExtValue5 = contractExtValue5;
	}

	public String getContractExtValue6() {
		return contractExtValue6;
	}

	public void setContractExtValue6(String contractExtValue6) {
		this.contractExtValue6 = contractExtValue6;
	}

	public String getContractExtValue7() {
		return contractExtValue7;
	}

	public void setContractExtValue7(String contractExtValue7) {
		this.contractExtValue7 = contractExtValue7;
	}

	public String getContractExtValue8() {
		return contractExtValue8;
	}

	public void setContractExtValue8(String contractExtValue8) {
		this.contractExtValue8 = contractExtValue8;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		// Return amount, quantity and weight are held independently; nothing here subtracts them
		// from dataBmoney, dataBnum or dataBweight.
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
		// Stored as given; like the other return fields it is not checked against the final or
		// sent weight.
		this.contractOrefweight = contractOrefweight;
	}
}
