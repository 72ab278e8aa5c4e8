/*
 * Holds one order contract record for the send-goods service as a flat, mutable bean. It carries
 * bill codes, parties, channel and company codes, amounts, quantities, deadlines, delivery address
 * parts and state flags, plus lists of related child records. Nearly every method is a plain
 * getter or setter that stores or returns the given reference with no check or copy. The one
 * derived value is contractOkMoney, which is dataBmoney minus contractOremoney with null taken as
 * zero. setDataBmoney, setContractOremoney and getContractOkMoney each recompute it, so the two
 * inputs may be set in either order.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Nothing here is synchronized, and even getContractOkMoney writes a field when it is read, so
 * threads that share one instance need outside locking. Serializable plus the fixed
 * serialVersionUID lets instances be written and read back with default Java serialization.
 * BaseDomain is the parent type.
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * The address parts from province down to village are stored only as separate names, with no
	 * code fields beside them. Unlike most fields below, none of them carries a ColumnName label.
	 */
	private String provinceName;
	private String cityName;
	private String countyName;
	private String townName;
	private String villageName;
	/**
	 * gmtCreate keeps the Date reference passed to its setter, so if the caller later changes that
	 * Date object, the change shows here too.
	 */
	private Date gmtCreate;
    /**
     * The distribution region and the provincial region are two separate code and name pairs.
     * Nothing in this class keeps a code and its name in step, so callers set both halves.
     */
    private String regionCode;//配送地区CODE
    private String regionName;// 配送地区名称
    private String provincialRegionCode;//省区code
    private String provincialRegionName;//省区名称

    /**
     * freeFlag is a primitive boolean, so an unset value reads false rather than null, and its
     * getter uses the is prefix instead of get.
     */
    @ColumnName("是否包邮")
    private boolean freeFlag;//是否包邮

    /**
     * These two states are kept as text and are separate from the Integer dataState field near the
     * end of the class. Setting one never changes the others.
     */
    private String orderDataState;
    private String callDataState;



    /**
     * contractId is a boxed Integer, so a record that has not been given an id yet can leave it
     * null. Unboxing a null id into an int throws NullPointerException.
     */
    @ColumnName("自增列")
    private Integer contractId;//自增列

    /**
     * The five bill code fields starting here are independent strings. No method in this class
     * links them, parses them or checks that they are unique.
     */
    @ColumnName("订单单据号")
    private String contractBillcode;//订单单据号

    @ColumnName("订单批次")
    private String contractBbillcode;//订单批次

    @ColumnName("关联单据号")
    private String contractNbillcode;//关联单据号

    @ColumnName("关联订单批次")
    private String contractNbbillcode;//关联订单批次
	@ColumnName("关联订单批次")
    private String contractObillcode;//关联订单批次

    @ColumnName("资源类别")
    private String goodsClass;//商品类别

    /**
     * businessOrderno has no ColumnName label, unlike its neighbours, and is only read or written
     * through its plain accessors.
     */
    private String businessOrderno;

    /**
     * Each party below is stored as a separate code and name pair. The setters do not check that a
     * code matches its name or that either one is non-empty.
     */
    @ColumnName("会员代码")
    private String memberCode;//会员代码

    @ColumnName("物权用户代码")
    private String memberMcode;//物权用户代码

    @ColumnName("物权用户名称")
    private String memberMname;//物权用户名称

    @ColumnName("会员名称")
    private String memberName;//会员名称

    @ColumnName("买家代码")
    private String memberBcode;//买家代码

    @ColumnName("买家名称")
    private String memberBname;//买家名称

    @ColumnName("团长名称")
    private String memberGname;//团长名称

    @ColumnName("团长代码")
    private String memberGcode;//团长代码

    @ColumnName("提货码")
    private String contractDelcode;//提货码

    @ColumnName("头像地址")
    private String contractUserurl;//头像地址

    /**
     * mschannelCode, channelCode and channelCode1 further down are three distinct fields with
     * their own accessors. Writing one never fills the others.
     */
    @ColumnName("频道代码")
    private String mschannelCode;//频道代码

    @ColumnName("频道名称")
    private String mschannelName;//频道名称

    @ColumnName("供应商代码")
    private String memberCcode;//供应商代码

    @ColumnName("供应商名称")
    private String memberCname;//供应商名称

    @ColumnName("订单性质")
    private String contractProperty;//订单性质

    @ColumnName("客户代码")
    private String custrelCode;//客户代码

    @ColumnName("公司代码")
    private String companyCode;//公司代码

    @ColumnName("公司简称")
    private String companyShortname;//公司简称

    /**
     * departCode and employeeCode carry no ColumnName label, while the name fields that follow
     * them do.
     */
    private String departCode;//部门代码

    @ColumnName("部门代码")
    private String departShortname;//部门代码

    private String employeeCode;//员工编码


    @ColumnName("员工名称")
    private String employeeName;//员工名称

    @ColumnName("分销渠道代码")
    private String channelCode;//分销渠道代码

    @ColumnName("分销渠道名称")
    private String channelName;//分销渠道名称

    /**
     * contractType and contractTypepro are free strings. The setters accept any value, including
     * null.
     */
    @ColumnName("订单类型")
    private String contractType;//订单类型

    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;//订单类型属性(引合同、发货/中转)

    @ColumnName("结算方式全款订金融资")
    private String contractBlance;//结算方式全款订金融资

    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;//付款方式：场内、场外，即线上、线下

    /**
     * The delivery mode codes are kept as a String. Compare them with string literals such as "1",
     * because equals between a String and an Integer is always false.
     */
    @ColumnName("提货方式.0:快递；1:自提；2:物流配送")
    private String contractPumode;//提货方式.0:快递；1:自提；2:物流配送

    /**
     * Quantities, weights and money use BigDecimal so decimal values keep their exact scale.
     * Compare them with compareTo rather than equals, since equals treats 1.0 and 1.00 as
     * different.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;//数量

    @ColumnName("重量")
    private BigDecimal goodsWeight;//重量


    @ColumnName("辅助重量")
    private BigDecimal goodsAssistweight;//辅助重量


    @ColumnName("积分")
    private BigDecimal pricesetRefrice;//积分


    /**
     * Each settled amount sits beside its paid counterpart. No method here computes the gap
     * between them or keeps any balance up to date.
     */
    @ColumnName("已结算货款含税金额")
    private BigDecimal contractGmoney;//已结算货款含税金额

    @ColumnName("已付货款含税金额")
    private BigDecimal contractPaygmoney;//已付货款含税金额

    @ColumnName("已结算保证金")
    private BigDecimal contractAmoney;//已结算保证金

    @ColumnName("已付保证金")
    private BigDecimal contractPayamoney;//已付保证金

    @ColumnName("已结算追加货款含税金额")
    private BigDecimal contractEarnest;//已结算追加货款含税金额

    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;//已付追加货款含税金额

    /**
     * Deadline fields hold the caller's Date reference as given. A null means the date was never
     * set, and no setter compares one deadline with another or with gmtCreate.
     */
    @ColumnName("付款截止日期")
    private Date contractPaydate;//付款截止日期

    /**
     * contractInmoney, contractMoney and goodsMoney are three separate totals. None of them is
     * derived from the others inside this class.
     */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;//销售含税金额

    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;//最终销售含税金额

    @ColumnName("最终商品含税金额")
    private BigDecimal goodsMoney;//最终商品含税金额

    /**
     * ddTypeCurrency is independent of pricesetCurrency and pricesetCurrency1 near the end. No
     * conversion between currencies happens here.
     */
    @ColumnName("币种")
    private String ddTypeCurrency;//币种

    /**
     * Of the three settlement fields, only dataBmoney feeds the derived contractOkMoney. Quantity
     * and weight are stored as given.
     */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;//结算数量

    @ColumnName("结算重量")
    private BigDecimal dataBweight;//结算重量

    /**
     * dataBmoney is the minuend of contractOkMoney. Its setter also refreshes that derived field,
     * as described at setDataBmoney.
     */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;//结算金额


    /**
     * The unit discount amounts and the total discount amounts are stored with their text
     * descriptions. Nothing here applies either discount to goodsMoney or contractMoney.
     */
    @ColumnName("单价优惠额")
    private BigDecimal goodsPinprice;//单价优惠额
    @ColumnName("单价优惠说明")
    private String goodsPbillno;//单价优惠说明


    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;//总额优惠额
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;//总额优惠说明

    @ColumnName("地区名称")
    private String areaName;//地区名称

    @ColumnName("合同备注")
    private String contractRemark;//合同备注

    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;//最小购买量

    @ColumnName("单重")
    private BigDecimal goodsOnenum;//单重

    @ColumnName("生效截止日期")
    private Date contractEffectivedate;//生效截止日期

    @ColumnName("定金截止日期")
    private Date contractDepositdate;//定金截止日期

    @ColumnName("发票截止日期")
    private Date contractInvoicedate;//发票截止日期

    @ColumnName("订单有效日期")
    private Date contractValidate;//订单有效日期

    /**
     * Integer flags like this one can be null. Comparing an unset flag with an int literal through
     * == unboxes it and throws NullPointerException, while Integer.valueOf(0).equals(flag) just
     * returns false.
     */
    @ColumnName("订单是否显示0显示1不显示")
    private Integer contractShow;//订单是否显示0显示1不显示

    @ColumnName("电子合同URL")
    private String contractEcurl;//电子合同URL

    @ColumnName("电子合同0不开1可以开2已开")
    private Integer contractEcflag;//电子合同0不开1可以开2已开

    @ColumnName("发票状态0未开1申请2完成")
    private Integer contractInvstate;//发票状态0未开1申请2完成

    @ColumnName("地区代码")
    private String areaCode;//地区代码

    @ColumnName("发票信息")
    private String contractInvoice;//发票信息

    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;//物流费用

    /**
     * The receiver's phone, address and name are free text. The setters do no format or length
     * check.
     */
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;//收货联系方式

    @ColumnName("收货地址")
    private String goodsReceiptArrdess;//收货地址

    @ColumnName("收货人")
    private String goodsReceiptMem;//收货人
	
    @ColumnName("状态说明")
    private String dataStatestr;//状态说明

    /**
     * appmanageIcode and tenantCode are plain strings. This class never reads them to filter or
     * scope any other field.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;//租户CODE

    @ColumnName("交易编号")
    private String ptradeSeqno;//交易编号
    @ColumnName("配送商代码")
    private String goodsSupplierCode;//配送商
    @ColumnName("配送商名称")
    private String goodsSupplierName;//配送商


    /**
     * The payment channel code and name are independent of the sales and distribution channel
     * fields above.
     */
    @ColumnName("支付渠道代码")
    private String fchannelCode;//支付渠道代码

    @ColumnName("支付渠道名称")
    private String faccountName;//支付渠道名称

    @ColumnName("返现金额")
    private BigDecimal cashback;//返现金额

    @ColumnName("评价状态(0:未评价1:已评价)")
    private Integer contractAppraise;//评价状态(0:未评价1:已评价)

    /**
     * The sent quantity and sent weight are stored separately from goodsNum and goodsWeight. No
     * setter compares them with each other.
     */
    @ColumnName("发货数量")
    private BigDecimal contractSendnum;//发货数量

    @ColumnName("发货重量")
    private BigDecimal contractSendweight;//发货重量

    /**
     * refundFlag and refundMoney are scalar copies kept beside the ocRefundDomain object further
     * down. Setting one does not update the other.
     */
    @ColumnName("退款状态")
    private Integer refundFlag;//退款状态

    @ColumnName("退款金额")
    private BigDecimal refundMoney;//退款金额

    /**
     * contractState and dataState are separate Integer fields. Writing either one leaves the other
     * as it was.
     */
    @ColumnName("原合同状态")
    private Integer contractState;//合同状态

    @ColumnName("操作员代码")
    private String userCode;//操作员代码

    @ColumnName("操作员名称")
    private String userName;//操作员名称
	
    @ColumnName("仓库名称")
    private String warehouseName;//仓库名称

    @ColumnName("仓库code")
    private String warehouseCode;//仓库code

    /**
     * The two reminder flags and shoppingGoodsFlag carry no ColumnName label. As boxed Integers
     * they read null until set.
     */
    private Integer orderPayRemindFlag;//待付款提醒标识

    private Integer orderAutoSignRemindFlag;//待收货提醒标识

    private Integer shoppingGoodsFlag;//是否有购物车商品

    /**
     * detailAttach is an unlabelled string that is stored and returned unchanged.
     */
    private String detailAttach;

     /**
      * contractItem is an Integer, so a value outside the listed categories, or null, is accepted
      * without complaint.
      */
     @ColumnName("订单分类1零售订单2.临时订单3.月度订单")
    private Integer contractItem;//订单分类（1.零售订单2.临时订单3.月度订单）

    @ColumnName("所属渠道CODE")
    private String channelCode1;//所属渠道CODE

    @ColumnName("所属渠道名称")
	private String channelName1;//所属渠道名称

	/**
	 * The source, transfer and push fields below are independent Integer and Date values. sendTime
	 * is not set automatically when transferStatus changes.
	 */
	@ColumnName("订单来源类型")
	private Integer sourceType;

	@ColumnName("数据来源")//数据来源
	private Integer dataType;
	@ColumnName("是否转货款")
	private Integer pmtTransfered;
	@ColumnName("推送状态")
	private Integer transferStatus;
	@ColumnName("推送时间")
	private Date sendTime;

	/**
	 * The customer code and name, and the merged parent customer code and name, are two pairs
	 * stored side by side. Nothing links a child to its parent here.
	 */
	@ColumnName("客户编码")
	private String userinfoCode;//用户系统用户代码
	@ColumnName("客户名称")
	private String userinfoCompname;//客户名称

	@ColumnName("合并客户编码")
	private String userinfoParentCode;//合并客户编码
	@ColumnName("合并客户名称")
	private String userinfoParentName;//合并客户名称

	/**
	 * userRoleDiscount and contractDiscountMoney are stored as given. No method here multiplies
	 * the ratio into any amount.
	 */
	@ColumnName("员工角色优惠比例")
	private BigDecimal userRoleDiscount;//员工角色优惠比例

	@ColumnName("折扣金额")
	private BigDecimal contractDiscountMoney;//折扣金额

	@ColumnName("国补金额")
	private BigDecimal contractNationSubsidyMoney;//国补金额



	/**
	 * pricesetCurrency and pricesetCurrency1 are plain strings with no validation against
	 * ddTypeCurrency.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;
	@ColumnName("辅币种")
	private String pricesetCurrency1;


    /**
     * A fixed serialVersionUID keeps streams written before a recompile readable afterwards, as
     * long as this number is left unchanged.
     */
    private static final long serialVersionUID = 6849581447133604170L;

    /**
     * contractCtrlSeqno has no label and is only reachable through its accessors near the end of
     * the class.
     */
    private String contractCtrlSeqno;

    /**
     * Child collections are held by reference. Each getter returns the same list object, so adding
     * to a returned list changes this contract. An unset list is null, not empty, so callers check
     * for null before iterating.
     */
    private List<OcContractSettlDomain> ocContractSettlList;

    private List<OcPackageDomain> packageList;
    
    private List<OcContractGoodsDomain> goodsList;

    /**
     * ocContractproDomainList and sgSendgoodsGoodsDomainList have no access modifier. Other
     * classes in the same package can therefore read and write them directly, bypassing the
     * accessors.
     */
    List<OcContractproDomain> ocContractproDomainList;

    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;

    /**
     * ocRefundDomain is a single nested object, not a list. It stays null until setOcRefundDomain
     * is called.
     */
    private OcRefundDomain ocRefundDomain;

    List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    /**
     * contractOremoney is the subtrahend of contractOkMoney. Its setter refreshes the derived
     * field, as described at setContractOremoney.
     */
    @ColumnName("差额金额")
    private BigDecimal contractOremoney;

    @ColumnName("差额数量")
    private BigDecimal contractOrefnum;

    /**
     * contractOrefnum and contractOrefweight do not feed any derived value. Their setters only
     * store.
     */
    @ColumnName("差额重量")
    private BigDecimal contractOrefweight;

    /**
     * contractOkMoney holds the last computed value of dataBmoney minus contractOremoney. Code
     * that reads the field directly instead of through the getter sees whatever was stored last.
     */
    private BigDecimal contractOkMoney;

    /**
     * This field name starts with a capital letter, so its setter can assign it without this. The
     * parameter name differs in case.
     */
    private List<SgSendgoodsReDomain> SgSendgoodsReDomainList;

    @ColumnName("备注")
    private String memo;
    


    /**
     * newCreateFlag is a Boolean, so it has three states: true, false and null when unset. Its
     * getter uses the get prefix rather than is.
     */
    private Boolean newCreateFlag;

    private Integer existFlashSaleGoods;

    /**
     * dataState is a boxed Integer. Its accessors store and return it unchanged, null included.
     */
    @ColumnName("状态")
    private Integer dataState;


    /**
     * Returns false for a freshly built object, because a primitive boolean field defaults to
     * false.
     */
    public boolean isFreeFlag() {
        return freeFlag;
    }

    public String getDetailAttach() {
        return detailAttach;
    }

    public void setDetailAttach(String detailAttach) {
        this.detailAttach = detailAttach;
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

    public Integer getContractItem() {
        return contractItem;
    }

    public void setContractItem(Integer contractItem) {
        this.contractItem = contractItem;
    }

    public String getChannelCode1() {
        return channelCode1;
    }

    public void setChannelCode1(String channelCode1) {
        this.channelCode1 = channelCode1;
    }

    public String getChannelName1() {
        return channelName1;
    }

    public void setChannelName1(String channelName1) {
        this.channelName1 = channelName1;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

	/**
	 * dataType and the transfer accessors below store the given Integer or Date reference with no
	 * range or null check.
	 */
	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public Integer getPmtTransfered() {
		return pmtTransfered;
	}

	public void setPmtTransfered(Integer pmtTransfered) {
		this.pmtTransfered = pmtTransfered;
	}

	public Integer getTransferStatus() {
		return transferStatus;
	}

	public void setTransferStatus(Integer transferStatus) {
		this.transferStatus = transferStatus;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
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

    public Integer getContractId() {
        return contractId;
    }
	/**
	 * The currency accessors sit between getContractId and setContractId. Member order inside a
	 * class has no effect on how calls resolve, so moving them changes nothing.
	 */
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public void setContractId(Integer contractId) {
        this.contractId = contractId;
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

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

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

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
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

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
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
        this.ddTypeCurrency = ddTypeCurrency;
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

    /**
     * Stores the settlement amount and then recomputes contractOkMoney from it and the current
     * contractOremoney. If contractOremoney is still null, the derived value equals the new
     * amount, and a later setContractOremoney corrects it.
     */
    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
        // This reads back through the getter, which at this point returns the value just stored.
        BigDecimal tempcontractMoney = getDataBmoney(); // 结算金额
        // A null settlement amount counts as zero, so clearing dataBmoney still leaves a defined
        // result instead of a NullPointerException in subtract.
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        // A null difference amount also counts as zero. With dataBmoney 100.50 and no
        // contractOremoney set, the derived value is 100.50.
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // For example, 100.50 minus 20.25 stores 80.25. BigDecimal subtract uses the larger of the
        // two scales, so 100.5 minus 20.25 also gives 80.25 with scale 2. A difference larger than
        // the settlement amount gives a negative result.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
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
        this.goodsPbillno = goodsPbillno;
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
        this.goodsPmbillno = goodsPmbillno;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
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

    public Integer getContractShow() {
        return contractShow;
    }

    public void setContractShow(Integer contractShow) {
        this.contractShow = contractShow;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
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

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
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
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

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

    public OcRefundDomain getOcRefundDomain() {
        return ocRefundDomain;
    }

    public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
        this.ocRefundDomain = ocRefundDomain;
    }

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

    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    /**
     * Stores the difference amount and then recomputes contractOkMoney, mirroring setDataBmoney.
     * After either setter runs, the field matches the current pair of inputs.
     */
    public void setContractOremoney(BigDecimal contractOremoney) {
        this.contractOremoney = contractOremoney;
        // dataBmoney may still be null if this setter runs first. It is then treated as zero, so
        // setting a difference of 5 alone stores minus 5.
        BigDecimal tempcontractMoney = getDataBmoney(); // 结算金额
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // The same null-as-zero subtraction as in setDataBmoney. Setting 100 and 30 in either
        // order leaves 70.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));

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

    /**
     * Recomputes before returning instead of trusting the stored field. A value written through
     * setContractOkMoney is therefore replaced on the next read, and the result always reflects
     * the current dataBmoney and contractOremoney.
     */
    public BigDecimal getContractOkMoney() {
        BigDecimal tempcontractMoney = getDataBmoney(); // 结算金额
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // This write happens on every call, so the getter always has the side effect of refreshing
        // the stored field.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
        return contractOkMoney;
    }

    /**
     * A value set here lasts only until the next call to getContractOkMoney, setDataBmoney or
     * setContractOremoney. Each of those overwrites it with the computed difference.
     */
    public void setContractOkMoney(BigDecimal contractOkMoney) {
        this.contractOkMoney = contractOkMoney;
    }

    public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
        return SgSendgoodsReDomainList;
    }

    /**
     * Assigns the caller's list reference itself, so later changes the caller makes to that list
     * show in this object.
     */
    public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
        SgSendgoodsReDomainList = sgSendgoodsReDomainList;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns null when the flag was never set, so unboxing the result directly into a boolean
     * throws NullPointerException.
     */
    public Boolean getNewCreateFlag() {
        return newCreateFlag;
    }

    public void setNewCreateFlag(Boolean newCreateFlag) {
        this.newCreateFlag = newCreateFlag;
    }

    public Integer getExistFlashSaleGoods() {
        return existFlashSaleGoods;
    }

    public void setExistFlashSaleGoods(Integer existFlashSaleGoods) {
        this.existFlashSaleGoods = existFlashSaleGoods;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * The region accessors store and return the given strings unchanged. A null code stays null
     * and is not turned into an empty string.
     */
    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProvincialRegionCode() {
        return provincialRegionCode;
    }

    public void setProvincialRegionCode(String provincialRegionCode) {
        this.provincialRegionCode = provincialRegionCode;
    }

    public String getProvincialRegionName() {
        return provincialRegionName;
    }

    public void setProvincialRegionName(String provincialRegionName) {
        this.provincialRegionName = provincialRegionName;
    }

	/**
	 * The discount ratio is returned exactly as stored. Its scale and range are whatever the
	 * caller passed.
	 */
	public BigDecimal getUserRoleDiscount() {
		return userRoleDiscount;
	}

	public void setUserRoleDiscount(BigDecimal userRoleDiscount) {
		this.userRoleDiscount = userRoleDiscount;
	}

	public BigDecimal getContractDiscountMoney() {
		return contractDiscountMoney;
	}

	public void setContractDiscountMoney(BigDecimal contractDiscountMoney) {
		this.contractDiscountMoney = contractDiscountMoney;
	}

	/**
	 * The subsidy amount is independent of contractMoney and contractOkMoney. Setting it changes
	 * neither of them.
	 */
	public BigDecimal getContractNationSubsidyMoney() {
		return contractNationSubsidyMoney;
	}

	public void setContractNationSubsidyMoney(BigDecimal contractNationSubsidyMoney) {
		this.contractNationSubsidyMoney = contractNationSubsidyMoney;
	}

	/**
	 * The address name accessors store each level on its own. Setting a city does not clear or
	 * check the province or county.
	 */
	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public String getTownName() {
		return townName;
	}

	public void setTownName(String townName) {
		this.townName = townName;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	/**
	 * Returns the same Date object that was stored, so a caller that changes the returned Date
	 * also changes this record's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
