/*
 * Holds one shipment goods line as a serializable bean with order and batch codes, SKU and goods
 * identity, party codes, quantities and weights, price set values, invoice data and fee amounts.
 * Instance fields up to goodsClass carry a @ColumnName label; the fee, tax, refund, detail,
 * discount and memo fields after it carry none. Each accessor reads or writes one field and none
 * combines fields, so a derived amount such as a box total or a tax split is whatever the caller
 * stored. Twelve getters turn an unset amount into BigDecimal.ZERO while their setters keep null,
 * so a zero from a getter does not prove the field was set. OcRefundDomain holds a list of these
 * lines, and each line holds a GoodsBean reference and a list of OcRefundGoods amounts.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *
 * 描述： 发货单商品 域
 */

public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Keep this value fixed when fields are added or removed. Changing it makes instances
	 * serialized under the old value fail to deserialize against this class.
	 */
	private static final long serialVersionUID = 1813097905766449605L;

	/**
	 * Integer identity of the line. It stays null until something assigns it, so code that treats
	 * null as "not yet stored" depends on nobody setting it early.
	 */
	@ColumnName("自增列")
	private Integer sendgoodsGoodsId;

	/**
	 * This label is the same one used on contractGoodsCode below. Anything that looks fields up by
	 * label alone cannot tell these two apart, so go by the field name.
	 */
	@ColumnName("商品号")
	private String sendgoodsGoodsCode;

	/**
	 * Shipment code per its label. This class never compares it with sendgoodsGoodsCode or
	 * contractBillcode; any link between a line, its shipment and its order exists only in the
	 * values callers store.
	 */
	@ColumnName("发货代码")
	private String sendgoodsCode;

	/**
	 * Shipped quantity and weight are BigDecimal, so compare them with compareTo: equals also
	 * compares scale, so 1.0 and 1.00 are not equal under equals.
	 */
	@ColumnName("发货数量")
	private BigDecimal sendgoodsGoodsCamount;

	@ColumnName("发货重量")
	private BigDecimal sendgoodsGoodsCweight;
	
	/**
	 * Same label as sendgoodsGoodsCode above. This field holds the order line's goods code, not
	 * the shipment line's code.
	 */
	@ColumnName("商品号")
	private String contractGoodsCode;
	
	/**
	 * Four similarly named order codes follow: contractBillcode, contractBbillcode,
	 * contractNbillcode and contractNbbillcode, labelled order number, order batch, related
	 * document number and related order batch. Each is an independent String, so a one-letter slip
	 * in a name reads or writes a different field without any error.
	 */
	@ColumnName("订单号")
	private String contractBillcode;
	
	@ColumnName("订单批次")
	private String contractBbillcode;
	
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	
	/**
	 * Integer code where 0 means normal and 1 means exchanged, going by the label. Compare it as
	 * an Integer, not as a String.
	 */
	@ColumnName("商品状态0正常1被换货")
	private Integer contractGoodsType;
	
	/**
	 * String code where 0 is normal, 1 is gift and 2 is packaging, going by the label. Compare it
	 * with string values such as "1", not with integers. This differs from contractGoodsType,
	 * which is an Integer.
	 */
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	
	@ColumnName("包裹代码")
	private String packageCode;

	/**
	 * skuCode, skuOldcode and skuEocode are three separate SKU codes (current, old and external
	 * system per their labels), and goodsOldcode and goodsEocode mirror that for goods; nothing
	 * keeps an old or external code in step when the current one changes.
	 */
	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("老SKU代码")
	private String skuOldcode;

	@ColumnName("老原始码单号")
	private String goodsOldcode;

	@ColumnName("外系统sku代码")
	private String skuEocode;

	@ColumnName("外系统商品代码")
	private String goodsEocode;
	
	/**
	 * spuCode and skuCode are stored side by side with no check that the SKU belongs to the SPU.
	 */
	@ColumnName("SPU代码")
	private String spuCode;
	
	@ColumnName("SKU名称规格信息")
	private String skuName;
	
	/**
	 * Channel code and name are stored separately; setting one never fills the other, so a new
	 * code leaves the old name in place until a caller sets it too.
	 */
	@ColumnName("频道代码")
	private String mschannelCode;
	
	@ColumnName("频道名称")
	private String mschannelName;
	
	/**
	 * Four party pairs use one letter to tell them apart, per their labels: memberCode and
	 * memberName for the member, memberCcode and memberCname for the supplier, memberBcode and
	 * memberBname for the buyer, and memberMcode and memberMname further down for the
	 * property-rights user. Each code sits beside its name with no consistency check.
	 */
	@ColumnName("会员代码")
	private String memberCode;
	
	@ColumnName("会员名称")
	private String memberName;
	
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;

	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	/**
	 * goodsCode is labelled as the original code number and goodsNo further down as the item or
	 * goods number; they are different fields, and contractGoodsCode is a third goods code again.
	 */
	@ColumnName("原始码单号")
	private String goodsCode;

	@ColumnName("商品名称")
	private String goodsName;

	@ColumnName("选购数量")
	private BigDecimal goodsCamount;

	@ColumnName("选购重量")
	private BigDecimal goodsCweight;

	/**
	 * String code; the label lists the allowed values 0 to 3.
	 */
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
	private String goodsOrigin;

	/**
	 * String code, 0 normal and 1 virtual per its label. The Integer virtualGoods field further
	 * down is stored separately, so setting one does not update the other and the two can
	 * disagree.
	 */
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;

	/**
	 * String code; the label lists 0, 3, 4 and 5, so 1 and 2 are not among the listed values.
	 */
	@ColumnName("资源类型0挂牌3竞价4商情5团购")
	private String goodsType;
	
	/**
	 * Category and shop category each have a code here and a name further down in classtreeName
	 * and classtreeShopname; names are not looked up from codes, so each must be set on its own.
	 */
	@ColumnName("分类代码")
	private String classtreeCode;

	@ColumnName("商铺分类代码")
	private String classtreeShopcode;

	@ColumnName("品类代码")
	private String pntreeCode;

	@ColumnName("品名大类")
	private String pntreeName;
	
	/**
	 * Display name kept apart from goodsName, so changing one leaves the other as it was.
	 */
	@ColumnName("显示商品名称")
	private String goodsShowname;

	@ColumnName("品名")
	private String partsnameName;
	
	@ColumnName("产地")
	private String productareaName;

	@ColumnName("材质")
	private String goodsMaterial;

	/**
	 * Item numbers come in four fields: skuNo and goodsNo as stored, skuShowno and goodsShowno for
	 * display; none is derived from another.
	 */
	@ColumnName("货号")
	private String skuNo;

	@ColumnName("货号/商品编码")
	private String goodsNo;

	@ColumnName("显示货号")
	private String skuShowno;

	@ColumnName("显示货号/商品编码")
	private String goodsShowno;

	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six independent strings with no order or fill
	 * rule; goodsProperty and goodsProperty1 to goodsProperty5 below follow the same pattern.
	 */
	@ColumnName("规格")
	private String goodsSpec;

	@ColumnName("规格1")
	private String goodsSpec1;

	@ColumnName("规格2")
	private String goodsSpec2;

	@ColumnName("规格3")
	private String goodsSpec3;

	@ColumnName("规格4")
	private String goodsSpec4;

	@ColumnName("规格5")
	private String goodsSpec5;

	@ColumnName("物资属性")
	private String goodsProperty;

	@ColumnName("物资属性1")
	private String goodsProperty1;

	@ColumnName("物资属性2")
	private String goodsProperty2;

	@ColumnName("物资属性3")
	private String goodsProperty3;

	@ColumnName("物资属性4")
	private String goodsProperty4;

	@ColumnName("物资属性5")
	private String goodsProperty5;

	/**
	 * Minimum purchase quantity, unit weight, weight and quantity are stored as given. goodsWeight
	 * is not computed from goodsOneweight times goodsNum: with a unit weight of 2.5 and a quantity
	 * of 4, goodsWeight reads 10 only if a caller stored 10.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;

	@ColumnName("单重")
	private BigDecimal goodsOneweight;

	@ColumnName("重量")
	private BigDecimal goodsWeight;

	@ColumnName("数量")
	private BigDecimal goodsNum;

	/**
	 * The supply, listing application, listing, group-buy cap and ordered groups each pair a
	 * quantity with a weight. Of these ten getters only getGoodsTopnum turns null into ZERO; the
	 * other nine return null when unset.
	 */
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;

	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;

	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;

	@ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;

	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;

	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;

	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;

	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;

	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;

	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
	
	/**
	 * Kept as a String, so leading zeros and non-digit characters survive exactly as stored.
	 */
	@ColumnName("条形码")
	private String skuBarcode;
	
	@ColumnName("商品分类名称")
	private String classtreeName;

	@ColumnName("商铺分类名称")
	private String classtreeShopname;
	
	/**
	 * Box quantity, box unit price and box amount are independent: with 3 boxes at 2.00 the amount
	 * reads 6.00 only if a caller sets it, since nothing here multiplies them.
	 */
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;
	
	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;
	
	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;

	/**
	 * Units for quantity and weight are kept as text; the BigDecimal quantities and weights carry
	 * no unit themselves and nothing here converts between units.
	 */
	@ColumnName("数量单位")
	private String partsnameNumunit;

	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/**
	 * The original and discounted tax-inclusive amounts, the unit price after discount and their
	 * auxiliary counterparts are each stored as given; contractGoodsMoney is not computed from
	 * contractGoodsPrice times a quantity.
	 */
	@ColumnName("原价销售含税金额")
	private BigDecimal contractGoodsInmoney;

	@ColumnName("优惠销售含税金额")
	private BigDecimal contractGoodsMoney;

	@ColumnName("优惠后单价")
	private BigDecimal contractGoodsPrice;

	@ColumnName("原价销售辅助含税金额")
	private BigDecimal contractGoodsPefinmoney;

	@ColumnName("优惠销售辅助含税金额")
	private BigDecimal contractGoodsPefmoney;

	@ColumnName("优惠后辅助单价")
	private BigDecimal contractGoodsPefprice;

	/**
	 * pricesetNprice is labelled the current or listed original price, while pricesetNprice1
	 * further down is labelled the purchase price; the digit suffix marks a different price, not a
	 * second copy of this one.
	 */
	@ColumnName("当前价/挂牌价原价")
	private BigDecimal pricesetNprice;

	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;

	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;

	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;

	/**
	 * String code where 0 means negotiated and 1 means not negotiated, going by the label.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;

	/**
	 * Labelled as points even though it is a BigDecimal with a price-like name, so it holds a
	 * points value rather than a currency amount.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;

	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;

	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;

	/**
	 * Warehouse and area each have a code and a name set separately; no code is resolved to a name
	 * here.
	 */
	@ColumnName("仓库名称")
	private String warehouseName;

	@ColumnName("地区名称")
	private String areaName;

	@ColumnName("地区代码")
	private String areaCode;
	
	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("采购合同号")
	private String goodsContract;

	/**
	 * dataPic holds a URL and dataPicpath a physical path per their labels; they are two strings,
	 * and setting one leaves the other unchanged.
	 */
	@ColumnName("图片地址URL")
	private String dataPic;

	@ColumnName("图片物理地址")
	private String dataPicpath;

	/**
	 * Contact name, phone and QQ number are plain strings with no format check.
	 */
	@ColumnName("联系人")
	private String memberContact;

	@ColumnName("联系人电话")
	private String memberContactPhone;

	/**
	 * dataOpbillstate, labelled business state, and dataState, labelled status further down, are
	 * two separate Integer states; changing one does not change the other.
	 */
	@ColumnName("业务状态")
	private Integer dataOpbillstate;

	@ColumnName("联系人QQ")
	private String memberContactQq;
	
	/**
	 * Integer code where 0 means not issued and 1 means applied, going by the label.
	 */
	@ColumnName("发票状态0未开1已申请")
	private Integer contractInvstate;
	
	@ColumnName("发票单号")
	private String contractInvcode;
	
	@ColumnName("发票信息")
	private String contractInvoice;
	
	/**
	 * Invoice amount and already-invoiced amount are not checked against each other, so any pair
	 * of values is stored as given.
	 */
	@ColumnName("发票金额")
	private BigDecimal contractInvamt;
	
	@ColumnName("已开发票金额")
	private BigDecimal contractInvoamt;
	
	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("评价状态")
	private Integer contractGoodsAppraise;

	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * refundFlag is an Integer flag, and contractGoodsRefnum and contractGoodsRefweight hold
	 * returned quantity and weight; none of them is derived from ocRefundGoodsList or
	 * goodsRefundMoney.
	 */
	@ColumnName("退款标识")
	private Integer refundFlag;

	@ColumnName("退货数量")
	private BigDecimal contractGoodsRefnum;

	@ColumnName("退货重量")
	private BigDecimal contractGoodsRefweight;

	@ColumnName("资源描述")
	private String goodsRemark;

	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * Main and secondary currency are free-text codes; no amount in this class records which of
	 * the two it is in.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;
	
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	
	@ColumnName("品牌CODE")
	private String brandCode;
	
	@ColumnName("品牌名称")
	private String brandName;

	/**
	 * Base price, returned as stored with no getter default, like the other price set values.
	 */
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	
	/**
	 * The difference group holds unit price after difference, difference amount, quantity and
	 * weight. The amount is not recomputed from price and quantity: with 2 units at 1.50 the
	 * amount reads 3.00 only if a caller stored it.
	 */
	@ColumnName("差额后单价")
	private BigDecimal contractGoodsOprice;
	
	@ColumnName("差额金额")
	private BigDecimal contractGoodsOremoney;
	
	@ColumnName("差额数量")
	private BigDecimal contractGoodsOrefnum;
	
	@ColumnName("差额重量")
	private BigDecimal contractGoodsOrefweight;

	/**
	 * Old shipment goods code, kept alongside sendgoodsGoodsCode with no link between them.
	 */
	@ColumnName("old发货商品号")
	private String sendgoodsGoodsOldcode;

	@ColumnName("物权用户代码")
	private String memberMcode;

	@ColumnName("物权用户名称")
	private String memberMname;
	
	/**
	 * Declared as a Date even though the label describes a number of days after ordering. Callers
	 * must pass a Date here, not a count.
	 */
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
	
	/**
	 * Text describing the expected delivery time; it is not generated from goodsDay.
	 */
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;
	
	/**
	 * A String; OcRefundDomain has a property with the same name and type.
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	/*物流费*/
	private BigDecimal freightFee;
	
	/*包装费*/
	private BigDecimal packingFee;
	
	/*评估费*/
	private BigDecimal assessmentFee;
	
	/*skuOprice成本价*/
	private BigDecimal skuOprice;

	/*开票费*/
	private BigDecimal hInvoicingFee;

	/*开票税率*/
	private BigDecimal invRate;

	/*不含税金额*/
	private BigDecimal haxExcludedFee;

	/*税额*/
	private BigDecimal taxAmount;
	
	/*商品退款金额*/
	private BigDecimal goodsRefundMoney;

	/* 虚拟商品标识*/
	private Integer virtualGoods;

	/* 商品详情*/
	private GoodsBean goodsBean;

	/*SKU信息*/
	private String skuInfo;
	
	/* 退货商品列表*/
	private List<OcRefundGoods> ocRefundGoodsList;

    /*发票标识*/
	private String fpFlag;
	/*原订单价格*/
	private BigDecimal discountInMoney;
	/*原订单优惠价格*/
	private BigDecimal discountOreMoney;
	/*C端差额价格*/
	private BigDecimal contractGoodsInOremoney;
	/*赠品原价格*/
	private BigDecimal giftGoodsDisMoney;
	/**
	 * The accessors below are not grouped in field order. Each one reads or writes exactly one
	 * field. Null-defaulting happens only in the getters that say so explicitly.
	 */
	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's instance means the caller's later
	 * arithmetic, which yields new objects, cannot change the stored value.
	 */
	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}
	/**
	 * JavaBeans introspection derives the property name pricesetNprice1 from this getter, so the
	 * digit stays part of the name.
	 */
	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	/**
	 * Returns ZERO when unset, so the result is never null. A caller cannot tell "not set" apart
	 * from an explicit zero. The setter still stores null as given.
	 */
	public BigDecimal getContractGoodsOremoney() {
		return null == contractGoodsOremoney ? BigDecimal.ZERO : contractGoodsOremoney;
	}

	/**
	 * Null is stored as given; the field then holds null while the getter above reports ZERO, so
	 * default Java serialization, which writes the field, keeps null, while a getter-to-setter
	 * copy turns it into an explicit zero.
	 */
	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	/**
	 * Unlike the difference amount above, the difference quantity and weight are returned as
	 * stored and may be null.
	 */
	public BigDecimal getContractGoodsOrefnum() {
		return contractGoodsOrefnum;
	}

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

	public BigDecimal getContractGoodsOrefweight() {
		return contractGoodsOrefweight;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	/**
	 * The digit in pricesetCurrency1 marks the secondary currency per its label, not a version of
	 * pricesetCurrency.
	 */
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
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
	 * Returns the boxed value, which may be null; compare with Integer.valueOf(1).equals(...) or
	 * after a null check, since == between two Integer objects tests identity.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}

	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getContractInvcode() {
		return contractInvcode;
	}

	public void setContractInvcode(String contractInvcode) {
		this.contractInvcode = contractInvcode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public BigDecimal getContractInvamt() {
		return contractInvamt;
	}

	public void setContractInvamt(BigDecimal contractInvamt) {
		this.contractInvamt = contractInvamt;
	}

	public BigDecimal getContractInvoamt() {
		return contractInvoamt;
	}

	public void setContractInvoamt(BigDecimal contractInvoamt) {
		this.contractInvoamt = contractInvoamt;
	}

	public String getSendgoodsGoodsOldcode() {
		return sendgoodsGoodsOldcode;
	}

	public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
		this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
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

	/**
	 * Returns the stored Date itself; Date is mutable, so calling setTime on the result changes
	 * this line's value.
	 */
	public Date getGoodsDay() {
		return goodsDay;
	}

	/**
	 * Keeps the caller's Date instance; later changes to it through the caller's reference show up
	 * here.
	 */
	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getSkuInfo() {
		return skuInfo;
	}

	public void setSkuInfo(String skuInfo) {
		this.skuInfo = skuInfo;
	}

	/**
	 * Not the sum of ocRefundGoodsList amounts: with two entries of 4 and 6 this reads 10 only if
	 * a caller stored 10.
	 */
	public BigDecimal getGoodsRefundMoney() {
		return goodsRefundMoney;
	}

	public void setGoodsRefundMoney(BigDecimal goodsRefundMoney) {
		this.goodsRefundMoney = goodsRefundMoney;
	}

	/**
	 * Returns null when unset; unboxing it into an int throws NullPointerException.
	 */
	public Integer getVirtualGoods() {
		return virtualGoods;
	}

	public void setVirtualGoods(Integer virtualGoods) {
		this.virtualGoods = virtualGoods;
	}

	/**
	 * The lowercase h after get/set is what lets JavaBeans introspection derive the property name
	 * hInvoicingFee. Renaming these to getHInvoicingFee would change the derived name to
	 * HInvoicingFee, and name-based copying or mapping would stop matching this property.
	 */
	public BigDecimal gethInvoicingFee() {
		return hInvoicingFee;
	}

	/**
	 * Stores the value as given, null included. This getter does no null-to-zero defaulting.
	 */
	public void sethInvoicingFee(BigDecimal hInvoicingFee) {
		this.hInvoicingFee = hInvoicingFee;
	}

	/**
	 * haxExcludedFee, invRate and taxAmount are independent: to split 113 into 100 excluded and 13
	 * tax, a caller must set both fields, since nothing here computes one from the others or
	 * checks that they add up.
	 */
	public BigDecimal getHaxExcludedFee() {
		return haxExcludedFee;
	}

	public void setHaxExcludedFee(BigDecimal haxExcludedFee) {
		this.haxExcludedFee = haxExcludedFee;
	}

	/**
	 * Returned as stored; nothing here fixes whether the rate is a fraction or a percentage, and
	 * no amount in this class is derived from it.
	 */
	public BigDecimal getInvRate() {
		return invRate;
	}

	public void setInvRate(BigDecimal invRate) {
		this.invRate = invRate;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * Returns the stored reference itself, so changes the caller makes to the bean are visible
	 * through this domain object.
	 */
	public GoodsBean getGoodsBean() {
		return goodsBean;
	}

	/**
	 * Keeps the caller's reference and does not copy it.
	 */
	public void setGoodsBean(GoodsBean goodsBean) {
		this.goodsBean = goodsBean;
	}

	/**
	 * Cost price is returned as stored and may be null, unlike the freight and packing fee getters
	 * below.
	 */
	public BigDecimal getSkuOprice() {
		return skuOprice;
	}

	public void setSkuOprice(BigDecimal skuOprice) {
		this.skuOprice = skuOprice;
	}

	/**
	 * Unlike freight and packing fees, the assessment fee can come back null.
	 */
	public BigDecimal getAssessmentFee() {
		return assessmentFee;
	}

	public void setAssessmentFee(BigDecimal assessmentFee) {
		this.assessmentFee = assessmentFee;
	}

	/**
	 * Null is read as ZERO so fee sums stay null-free. For example, freight unset plus packing 5
	 * gives 5.
	 */
	public BigDecimal getFreightFee() {
		return null == freightFee ? BigDecimal.ZERO : freightFee;
	}

	public void setFreightFee(BigDecimal freightFee) {
		this.freightFee = freightFee;
	}

	/**
	 * Null is read as ZERO, the same as the freight fee.
	 */
	public BigDecimal getPackingFee() {
		return null == packingFee ? BigDecimal.ZERO : packingFee;
	}

	public void setPackingFee(BigDecimal packingFee) {
		this.packingFee = packingFee;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	/**
	 * Shipped quantity and weight are returned as stored and may be null. Only goodsCamount among
	 * the quantity getters defaults to zero.
	 */
	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuOldcode() {
		return skuOldcode;
	}

	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Returns ZERO when unset, so quantity arithmetic never sees null. An unset count therefore
	 * looks the same as an order for zero.
	 */
	public BigDecimal getGoodsCamount() {
		return null == goodsCamount ? BigDecimal.ZERO : goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	/**
	 * Returns the stored value without defaulting, unlike goodsCamount above. Null-check this one
	 * before doing arithmetic.
	 */
	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	/**
	 * Compare with the constant first, as in "1".equals(getGoodsOrigin()), so an unset origin
	 * gives false instead of a NullPointerException.
	 */
	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	/**
	 * Returned as stored; nothing here compares it with goodsCamount, so a chosen quantity below
	 * the minimum is stored without complaint.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	/**
	 * Listing application quantity and weight are returned as stored and may be null.
	 */
	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}

	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}

	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}

	/**
	 * The top limit quantity reads as ZERO when unset. A zero here cannot be told apart from "no
	 * limit configured".
	 */
	public BigDecimal getGoodsTopnum() {
		return null == goodsTopnum ? BigDecimal.ZERO : goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	/**
	 * The top limit weight does no defaulting and may be null.
	 */
	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	/**
	 * Unit names are returned as stored; no conversion between units happens here.
	 */
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	/**
	 * The original tax-inclusive amount reads as ZERO when unset. For example, an unset amount
	 * minus an unset discount amount gives 0 rather than throwing.
	 */
	public BigDecimal getContractGoodsInmoney() {
		return null == contractGoodsInmoney ? BigDecimal.ZERO : contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	/**
	 * The discounted tax-inclusive amount also reads as ZERO when unset.
	 */
	public BigDecimal getContractGoodsMoney() {
		return null == contractGoodsMoney ? BigDecimal.ZERO : contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	/**
	 * The unit price is returned as stored and may be null. Dividing an amount by it, or
	 * multiplying by it, needs a null check.
	 */
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * The auxiliary original amount is not defaulted, while its discounted counterpart below is.
	 */
	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	/**
	 * The auxiliary discounted amount reads as ZERO when unset.
	 */
	public BigDecimal getContractGoodsPefmoney() {
		return null == contractGoodsPefmoney ? BigDecimal.ZERO : contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	/**
	 * The auxiliary unit price is not defaulted, the same as the main unit price.
	 */
	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	/**
	 * String code; compare by value with equals, since == on strings tests identity.
	 */
	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	/**
	 * Internal price is returned as stored with no defaulting, like every price set getter here.
	 */
	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Integer appraisal state returned as stored; null when unset.
	 */
	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	/**
	 * Returned as stored; this class applies no tenant filtering, so lines from different tenants
	 * look alike unless a caller compares this value.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	/**
	 * Returned quantity is not defaulted; subtract it from a shipped quantity only after a null
	 * check.
	 */
	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

    /**
     * Returns the stored list reference, which may be null. Callers that iterate over it must
     * check for null first.
     */
    public List<OcRefundGoods> getOcRefundGoodsList() {
        return ocRefundGoodsList;
    }

    /**
     * Keeps the caller's list, not a copy. Later changes made to that list show up here.
     */
    public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
        this.ocRefundGoodsList = ocRefundGoodsList;
    }

    /**
     * The invoice flag is a String kept separate from contractInvstate, an Integer, so the two can
     * disagree.
     */
    public String getFpFlag() {
        return fpFlag;
    }

    public void setFpFlag(String fpFlag) {
        this.fpFlag = fpFlag;
    }

	/**
	 * This getter and the three after it read null as ZERO. For example, with discountInMoney
	 * unset and discountOreMoney set to 3, their difference comes out as -3.
	 */
	public BigDecimal getDiscountInMoney() {
		return null == discountInMoney ? BigDecimal.ZERO : discountInMoney;
	}

	/**
	 * The discount fields store null as given; summing getDiscountInMoney over lines where some
	 * are unset adds 0 for those, so 5, unset and 2 total 7.
	 */
	public void setDiscountInMoney(BigDecimal discountInMoney) {
		this.discountInMoney = discountInMoney;
	}

	public BigDecimal getDiscountOreMoney() {
		return null == discountOreMoney ? BigDecimal.ZERO : discountOreMoney;
	}

	public void setDiscountOreMoney(BigDecimal discountOreMoney) {
		this.discountOreMoney = discountOreMoney;
	}

	public BigDecimal getContractGoodsInOremoney() {
		return null == contractGoodsInOremoney ? BigDecimal.ZERO : contractGoodsInOremoney;
	}

	public void setContractGoodsInOremoney(BigDecimal contractGoodsInOremoney) {
		this.contractGoodsInOremoney = contractGoodsInOremoney;
	}

	/**
	 * The gift's original amount reads as ZERO when unset, so summing it over non-gift lines adds
	 * nothing.
	 */
	public BigDecimal getGiftGoodsDisMoney() {
		return null == giftGoodsDisMoney ? BigDecimal.ZERO : giftGoodsDisMoney;
	}

	public void setGiftGoodsDisMoney(BigDecimal giftGoodsDisMoney) {
		this.giftGoodsDisMoney = giftGoodsDisMoney;
	}

	/**
	 * Plain text with no column label; declaring it after the accessors does not change the bean
	 * property it forms.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
