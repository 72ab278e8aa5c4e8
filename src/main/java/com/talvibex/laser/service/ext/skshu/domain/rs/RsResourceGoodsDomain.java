/*
 * Holds one goods record as a flat set of fields: codes, seller and supplier, dates,
 * classification, specs, quantities and weights, prices, channel, warehouse and SKU details. It
 * also holds lists of nested records for files, relations, specs, SKUs, spec values, property
 * values, shops, warehouses and child goods. Getters and setters only pass values through, and no
 * field is computed from another, so callers must keep related quantities, prices and code/name
 * pairs consistent themselves. Most fields have a ColumnName label, but several labels repeat, so
 * label text alone does not always identify a field. The deletion flag isDel is reached through
 * two accessor pairs, getDel/setDel and getIsDel/setIsDel.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 *
* 类名: RsResourceGoodsDomain 
* 描述：商品表
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable after fields are added; change it only when
	 * old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 6605489222701842527L;
	
	/**
	 * Fields with a ColumnName label carry that label as their display or column name; fields
	 * without one still hold data but carry no label.
	 */
	@ColumnName("自增列")
	private Integer goodsId;
	/**
	 * Batch number kept as free text. No format or uniqueness rule is applied here, and it is not
	 * tied to goodsCode.
	 */
	@ColumnName("批号")
	private String goodsBillbatch;
	
	/**
	 * SPU code for this goods record. It is only stored, and the nested rsSkuDomainList entries
	 * are not checked against it.
	 */
	@ColumnName("SPU代码")
	private String spuCode;
	/**
	 * Only the freight template code has a label. Its name, freightTemName, is an unlabeled field
	 * declared near the end of the class and set on its own.
	 */
	@ColumnName("物流模板代码")
	private String freightTemCode;
	
	/**
	 * Seller, property-right user, supplier and appointed buyer each have their own code field:
	 * memberCode, memberMcode, memberCcode and memberBcode. None is copied from another, so one
	 * party can change without touching the rest.
	 */
	@ColumnName("卖家代码")
	private String memberCode;
	/**
	 * Property-right user code and name form a pair that callers must update together, because
	 * setting the code leaves memberMname as it was.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	@ColumnName("物权用户名称")
	private String memberMname;
	/**
	 * Start and end times are independent Dates. No check keeps goodsSdate before goodsEdate, so a
	 * range that ends before it starts is accepted.
	 */
	@ColumnName("开始时间")
	private Date goodsSdate;
	@ColumnName("结束时间")
	private Date goodsEdate;
	/**
	 * Declared as a Date, and its getter and setter also take a Date, so callers must pass a Date
	 * and not a day count.
	 */
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
	/**
	 * Free-text delivery note stored beside goodsDay. It is not generated from goodsDay, so
	 * updating one leaves the other as it was.
	 */
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;
	
	/**
	 * Seller name, paired with memberCode. The two are set through separate setters, and neither
	 * fills the other.
	 */
	@ColumnName("卖家名称")
	private String memberName;
	/**
	 * Supplier code. The supplier name sits in memberCname and is set separately.
	 */
	@ColumnName("供应商代码")
	private String memberCcode;
	@ColumnName("供应商名称")
	private String memberCname;
	@ColumnName("商品代码")
	private String goodsCode;
	/**
	 * Old goods code, distinct from goodsCodeOld (original goods code) and goodsEocode (external
	 * system code). Each holds its own value, and none follows changes to goodsCode.
	 */
	@ColumnName("老商品代码")
	private String goodsOldcode;
	/**
	 * Integer, so an unset state is null rather than 0; a check for 0 alone will not match a row
	 * whose state was never set.
	 */
	@ColumnName("业务状态(0未上架1上架)")
	private Integer dataOpbillstate;
	/**
	 * Lower-level business state, an Integer kept apart from dataOpbillstate. Changing one state
	 * does not move the other.
	 */
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;
	/**
	 * Goods name. The display name lives in goodsShowname and the SKU name in skuName, and neither
	 * is filled from this field.
	 */
	@ColumnName("商品名称")
	private String goodsName;
	/**
	 * Scheduled listing time, valid date and listing date are three independent Dates, and no
	 * order is enforced among them.
	 */
	@ColumnName("定时上架时间")
	private Date goodsThdate;
	@ColumnName("有效日期")
	private Date goodsOdate;
	@ColumnName("挂牌日期")
	private Date goodsHdate;
	/**
	 * Held as a String, so codes compare as text: "10" and "010" are different values, and a
	 * numeric comparison needs explicit parsing.
	 */
	@ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;"
			+ "11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
	private String goodsOrigin;
	/**
	 * Stored as the text "0" or "1", not a Boolean, so checks must compare strings.
	 */
	@ColumnName("是否标品0不是1是")
	private String goodsSp;
	/**
	 * Per its label, "0" marks an ordinary resource and "1" a virtual one. It is held as text, so
	 * compare it with those strings.
	 */
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
	/**
	 * Two-digit text codes such as "00" and "04"; the leading zero matters, and parsing to a
	 * number would merge "04" with "4".
	 */
	@ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
	private String goodsType;
	/**
	 * Classification comes in code and name pairs: pntreeCode/pntreeName,
	 * classtreeCode/classtreeName and classtreeShopcode/classtreeShopname. Each half has its own
	 * setter, so a code can be replaced while the old name stays.
	 */
	@ColumnName("品类代码")
	private String pntreeCode;
	@ColumnName("大类")
	private String pntreeName;
	@ColumnName("分类代码")
	private String classtreeCode;
	@ColumnName("商品分类名称")
	private String classtreeName;
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	/**
	 * Carries no label, unlike the shop category code above it.
	 */
	private String classtreeShopname;
	/**
	 * Product name and origin are plain text. This class does no lookup that turns a code into
	 * these names.
	 */
	@ColumnName("品名")
	private String partsnameName;
	@ColumnName("产地")
	private String productareaName;
	@ColumnName("材质")
	private String goodsMaterial;
	@ColumnName("显示商品名称")
	private String goodsShowname;
	/**
	 * Channel name. Its code sits in channelCode near the tenant fields, and this class does not
	 * keep the two in step.
	 */
	@ColumnName("渠道名称")
	private String channelName;
	/**
	 * Display number for the goods. The SKU-level display number is a separate field, skuShowno.
	 */
	@ColumnName("显示货号/商品编码")
	private String goodsShowno;
	/**
	 * Base spec text followed by five numbered spec slots, each its own String. goodsProperty and
	 * goodsProperty1 through goodsProperty5 follow the same pattern.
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
	@ColumnName("物资属性(标题)")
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
	 * Quantities and weights are BigDecimal, so compare them with compareTo: equals treats 1.0 and
	 * 1.00 as different.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	/**
	 * Unit weight, weight and quantity are stored separately and never combined here. For example,
	 * a unit weight of 2.5 and a quantity of 4 give a goodsWeight of 10.0 only if a caller
	 * computes and sets it.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	@ColumnName("数量")
	private BigDecimal goodsNum;
	/**
	 * Available quantity and weight. Nothing limits them to goodsNum and goodsWeight, so a supply
	 * figure larger than the stock figure is stored as given.
	 */
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	/**
	 * Applied-for listing amounts, kept apart from the listed amounts in goodsHangnum and
	 * goodsHangweight. Callers move a value from applied to listed.
	 */
	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;
	@ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;
	@ColumnName("品牌CODE")
	private String brandCode;
	@ColumnName("品牌名称")
	private String brandName;
	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;
	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;
	/**
	 * Group-buy upper limits in quantity and weight. Nothing checks goodsOrdnum or goodsHangnum
	 * against them.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;
	/**
	 * Order quantity and weight. Nothing subtracts them from goodsSupplynum or goodsSupplyweight,
	 * so the available amounts stay as set after an order figure changes.
	 */
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
	/**
	 * Unit names for the quantity and weight fields. Changing a unit converts no stored amount, so
	 * the numbers keep their old meaning unless a caller rescales them.
	 */
	@ColumnName("数量单位")
	private String partsnameNumunit;
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	/**
	 * Prices are BigDecimal and nullable; arithmetic on an unset price throws a
	 * NullPointerException.
	 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	/**
	 * Market price is stored whatever pricesetMakeshow says. Hiding it when the flag is "0" is
	 * left to whoever reads both fields.
	 */
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;
	/**
	 * Sale floor price. Nothing keeps pricesetNprice at or above it, so a floor of 80 and a sale
	 * price of 75 are both accepted as set.
	 */
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	/**
	 * Text flag "0" or "1", not a Boolean.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	/**
	 * Sale assessment price, another independent BigDecimal. This class computes none of the price
	 * fields from another.
	 */
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	/**
	 * Held as text, so compare it with "0" or "1" rather than as a number.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈") 
	private String pricesetType;
	/**
	 * Labelled as points but typed BigDecimal like the prices, so fractional values such as 2.5
	 * are accepted.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	/**
	 * Negotiable price amount, held on its own. Nothing subtracts it from pricesetNprice.
	 */
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	/**
	 * Area code and area name are separate fields, with no lookup between them.
	 */
	@ColumnName("地区代码")
	private String areaCode;
	@ColumnName("地区名称")
	private String areaName;
	/**
	 * These channel fields are labelled with a different word from the sales channel fields
	 * channelCode and channelName. The two sets are independent, and neither fills the other.
	 */
	@ColumnName("频道名称")
	private String mschannelName;
	@ColumnName("频道代码")
	private String mschannelCode;
	/**
	 * Warehouse code and name are stored as given. rsGoodsWhDomainList holds its own entries and
	 * is not synced with these two fields.
	 */
	@ColumnName("仓库代码")
	private String warehouseCode;
	@ColumnName("仓库名称")
	private String warehouseName;
	@ColumnName("采购合同号")
	private String goodsContract;
	/**
	 * Picture URL and physical path are two strings set independently. Updating one leaves the
	 * other pointing where it did before.
	 */
	@ColumnName("图片地址URL")
	private String dataPic;
	@ColumnName("图片物理地址")
	private String dataPicpath;
	/**
	 * Contact name, phone and QQ are free text, with no format check.
	 */
	@ColumnName("联系人")
	private String memberContact;
	@ColumnName("联系人电话")
	private String memberContactPhone;
	@ColumnName("联系人QQ")
	private String memberContactQq;
	/**
	 * Tenant and app codes are plain Strings. This class applies no scoping by them itself.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("appcode")
	private String appmanageIcode;
	/**
	 * Sales channel code. Its name is in channelName, and the separate saleChannel field near the
	 * end of the class is not derived from it.
	 */
	@ColumnName("销售渠道代码")
	private String channelCode;
	/**
	 * Integer sort key with no default. A comparator must handle null before unboxing, or it will
	 * throw a NullPointerException.
	 */
	@ColumnName("排序")
	private Integer goodsSort;
	/**
	 * Merchant goods number, separate from goodsShowno and skuNo, and each has its own setter.
	 */
	@ColumnName("商家商品编码")
	private String goodsNo;
	/**
	 * Per its label, this is a business code for tender, bidding, group-buy and similar flows. It
	 * is stored as text only.
	 */
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
	@ColumnName("外系统代码")
	private String goodsEocode;
	@ColumnName("原始商品代码")
	private String goodsCodeOld;
	@ColumnName("资源类别")
	private String goodsClass;
	/**
	 * Safety quantity and weight. Nothing compares goodsSupplynum or goodsNum against them, so
	 * falling below the safety level raises nothing here.
	 */
	@ColumnName("安全数量")
	private BigDecimal goodsSenum;
	@ColumnName("安全重量")
	private BigDecimal goodsSeweight;
	/**
	 * memberBcode and memberBname each have their own label and accessor pair, and setting one
	 * does not set the other.
	 */
	@ColumnName("指定买家")
	private String memberBcode;
	@ColumnName("指定卖家")
	private String memberBname;
	/**
	 * Integer and nullable, so code that increments it must handle null before adding 1.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	/**
	 * Kept separate from channelVer, so the two counters can differ; each must be updated on its
	 * own.
	 */
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	/**
	 * Carries no label, unlike the secondary currency field below it.
	 */
	private String pricesetCurrency;
	/**
	 * Secondary currency. The primary currency in pricesetCurrency has no label, and neither is
	 * used to convert any price here.
	 */
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	@ColumnName("资源描述")
	private String goodsRemark;
	/**
	 * Shares its label with goodsRemark, so a label lookup cannot tell the two apart; go by field
	 * name.
	 */
	@ColumnName("资源描述")
	private String goodsWebremark;
	/**
	 * Text code: "0", "1" or "2" pick how the price is set, and the value decides how the price
	 * fields are read.
	 */
	@ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
	private String pricesetPro;//价格设置方式：0 幅度 1 折扣 2 价格
	/**
	 * Base price and purchase price are independent amounts. This class applies no pricesetPro
	 * rule to them.
	 */
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	/**
	 * Secondary quantity in the unit named by partsnameNumunit1. No ratio to goodsNum is stored as
	 * a number, only as text in goodsUnitstr, so goodsNum1 is never computed from goodsNum.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;
	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;
	/**
	 * Shares its label with goodsNum1; tell them apart by field name.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsSupplynum1;
	/**
	 * Shares its label with goodsAhnum; the "1" suffix marks the figure kept in the secondary
	 * quantity unit partsnameNumunit1.
	 */
	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum1;
	/**
	 * Shares its label with goodsHangnum; the suffix "1" is the only difference.
	 */
	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum1;
	/**
	 * Shares its label with goodsTopnum.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum1;
	/**
	 * Shares its label with goodsOrdnum.
	 */
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum1;
	/**
	 * The SKU, classification and sign position fields below carry no label.
	 */
	private String skuName;
	/**
	 * SKU remark, distinct from goodsRemark and goodsWebremark.
	 */
	private String skuRemark;
	/**
	 * Two levels of classification, each a name with its own code. They are independent of
	 * pntreeCode and classtreeCode.
	 */
	private String oneClassify;
	private String oneClassifyCode;
	private String twoClassify;
	private String twoClassifyCode;
	/**
	 * SKU number, unlabeled, while skuBarcode below has a barcode label.
	 */
	private String skuNo;
	/**
	 * Primary sign position and sign position are two separate strings, and this class does not
	 * relate them.
	 */
	private String primarysignPosition;
	private String signPosition;
	@ColumnName("条形码")
	private String skuBarcode;
	public String getSignPosition() {
		return signPosition;
	}
	public void setSignPosition(String signPosition) {
		this.signPosition = signPosition;
	}
	public String getPrimarysignPosition() {
		return primarysignPosition;
	}
	public void setPrimarysignPosition(String primarysignPosition) {
		this.primarysignPosition = primarysignPosition;
	}
	public String getSkuBarcode() {
		return skuBarcode;
	}
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	/**
	 * Same field as getIsDel, under a second accessor name; a value set through either setter is
	 * seen by both getters.
	 */
	public Boolean getDel() {
		return isDel;
	}
	/**
	 * Writes the same field as setIsDel; the last call made through either setter wins.
	 */
	public void setDel(Boolean del) {
		isDel = del;
	}
	public String getOneClassify() {
		return oneClassify;
	}
	public void setOneClassify(String oneClassify) {
		this.oneClassify = oneClassify;
	}
	public String getOneClassifyCode() {
		return oneClassifyCode;
	}
	public void setOneClassifyCode(String oneClassifyCode) {
		this.oneClassifyCode = oneClassifyCode;
	}
	public String getTwoClassify() {
		return twoClassify;
	}
	public void setTwoClassify(String twoClassify) {
		this.twoClassify = twoClassify;
	}
	public String getTwoClassifyCode() {
		return twoClassifyCode;
	}
	public void setTwoClassifyCode(String twoClassifyCode) {
		this.twoClassifyCode = twoClassifyCode;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getSkuRemark() {
		return skuRemark;
	}
	public void setSkuRemark(String skuRemark) {
		this.skuRemark = skuRemark;
	}
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}
	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}
	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}
	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}
	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}
	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}
	public BigDecimal getGoodsAhnum1() {
		return goodsAhnum1;
	}
	public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
		this.goodsAhnum1 = goodsAhnum1;
	}
	public BigDecimal getGoodsHangnum1() {
		return goodsHangnum1;
	}
	public void setGoodsHangnum1(BigDecimal goodsHangnum1) {
		this.goodsHangnum1 = goodsHangnum1;
	}
	public BigDecimal getGoodsTopnum1() {
		return goodsTopnum1;
	}
	public void setGoodsTopnum1(BigDecimal goodsTopnum1) {
		this.goodsTopnum1 = goodsTopnum1;
	}
	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}
	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}
	
	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}
	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}
	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}
	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}
	public String getPricesetPro() {
		return pricesetPro;
	}
	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}
	/**
	 * Getters for the nested lists return the held reference directly, and setters store the
	 * caller's list without copying it, so the caller and this object share one list.
	 */
	public List<RsSpecDomain> getRsSpecDomainList() {
		return rsSpecDomainList;
	}
	public void setRsSpecDomainList(List<RsSpecDomain> rsSpecDomainList) {
		this.rsSpecDomainList = rsSpecDomainList;
	}
	/**
	 * Returns the held list itself, not a copy, so changes made through it are visible on this
	 * object.
	 */
	public List<RsResourceGoodsDomain> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
	/**
	 * RsGoodsShopDomain, RsGoodsWhDomain, RsSkuDomain and RsPropertiesValueDomain come from the
	 * resources domain package. RsGoodsFileDomain, RsGoodsRelDomain, RsSpecDomain and
	 * RsSpecValueDomain resolve in this package.
	 */
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}
	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}
	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}
	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}
	/**
	 * Returns the unlabeled dataState, a third state value beside dataOpbillstate and
	 * dataOpnextbillstate. None of the three is set from another.
	 */
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * Full category name, stored as given. It is not built from pntreeName and classtreeName, so
	 * it can fall out of step with them.
	 */
	public String getClasstreeFullName() {
		return classtreeFullName;
	}
	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
	}
	/**
	 * Returns the held list itself; null when never set.
	 */
	public List<Integer> getDelSkuId() {
		return delSkuId;
	}
	public void setDelSkuId(List<Integer> delSkuId) {
		this.delSkuId = delSkuId;
	}
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}
	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}
	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}
	/**
	 * The nested SKU list is independent of the flat skuName, skuNo and skuBarcode fields.
	 * Changing an entry here leaves those fields as they were.
	 */
	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}
	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}
	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}
	public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}
	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}
	public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
	}
	
	/**
	 * Integer identity; stays null until assigned, so a null id marks a row not yet stored.
	 */
	public Integer getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsBillbatch() {
		return goodsBillbatch;
	}
	public void setGoodsBillbatch(String goodsBillbatch) {
		this.goodsBillbatch = goodsBillbatch;
	}
	public String getSpuCode() {
		return spuCode;
	}
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getFreightTemCode() {
		return freightTemCode;
	}
	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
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
	/**
	 * Date getters and setters hand over the same mutable Date object, so changing it afterwards
	 * changes this field as well.
	 */
	public java.util.Date getGoodsSdate() {
		return goodsSdate;
	}
	public void setGoodsSdate(java.util.Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}
	public java.util.Date getGoodsEdate() {
		return goodsEdate;
	}
	public void setGoodsEdate(java.util.Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}
	public java.util.Date getGoodsDay() {
		return goodsDay;
	}
	public void setGoodsDay(java.util.Date goodsDay) {
		this.goodsDay = goodsDay;
	}
	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}
	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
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

	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsOldcode() {
		return goodsOldcode;
	}
	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}
	/**
	 * Returns the Integer as stored. Compare it with equals, or unbox after a null check, because
	 * == between two Integer objects compares references outside the small cached range.
	 */
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}
	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}
	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public java.util.Date getGoodsThdate() {
		return goodsThdate;
	}
	public void setGoodsThdate(java.util.Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}
	public java.util.Date getGoodsOdate() {
		return goodsOdate;
	}
	public void setGoodsOdate(java.util.Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}
	public java.util.Date getGoodsHdate() {
		return goodsHdate;
	}
	public void setGoodsHdate(java.util.Date goodsHdate) {
		this.goodsHdate = goodsHdate;
	}
	/**
	 * Returns the origin code text unchanged. Mapping it to a source name uses the codes listed in
	 * the field's label and is left to callers.
	 */
	public String getGoodsOrigin() {
		return goodsOrigin;
	}
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}
	public String getGoodsSp() {
		return goodsSp;
	}
	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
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
	public String getClasstreeCode() {
		return classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	public String getClasstreeName() {
		return classtreeName;
	}
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}
	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}
	public String getClasstreeShopname() {
		return classtreeShopname;
	}
	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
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
	public String getGoodsShowname() {
		return goodsShowname;
	}
	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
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
	 * Returns the minimum purchase quantity. No order amount is checked against it here, so an
	 * order of 3 against a minimum of 5 is not rejected by this class.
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
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}
	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}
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
	 * Returns the sale price, which may be null. pricesetNprice1, pricesetAllprice and
	 * pricesetChannenprice are other amounts with their own getters, not fallbacks for this one.
	 */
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
	/**
	 * Returns the show flag as text. A null value matches neither "0" nor "1", so string checks
	 * must handle it.
	 */
	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}
	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}
	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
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
	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getMschannelName() {
		return mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	public String getMschannelCode() {
		return mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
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
	public String getMemberContactQq() {
		return memberContactQq;
	}
	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public Integer getGoodsSort() {
		return goodsSort;
	}
	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public String getGinfoCode() {
		return ginfoCode;
	}
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}
	public String getGoodsEocode() {
		return goodsEocode;
	}
	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}
	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}
	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}
	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}
	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}
	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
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
	public String getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	/**
	 * Returns the version as stored. This class never increments it, so changing the record does
	 * not bump it.
	 */
	public Integer getChannelVer() {
		return channelVer;
	}
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}
	public Integer getChannelTver() {
		return channelTver;
	}
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}
	/**
	 * Returns the primary currency as text. No price field here is converted or checked against
	 * it.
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
	public String getGoodsRemark() {
		return goodsRemark;
	}
	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}
	public String getGoodsWebremark() {
		return goodsWebremark;
	}
	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}
	public String getSkuShowno() {
		return skuShowno;
	}
	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	/**
	 * Nested lists start as null, not empty, so callers must check for null before iterating.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;		
	/**
	 * Relation records for this goods. Like the other lists, it is null until set and holds the
	 * caller's own list instance.
	 */
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;		
	/**
	 * Spec definitions, kept apart from the spec values in rsSpecValueDomainList. Nothing here
	 * pairs a value with its spec.
	 */
	private List<RsSpecDomain> rsSpecDomainList;		
	private List<RsSkuDomain> rsSkuDomainList;		
	/**
	 * Holds instances of this same class; filling it with the object itself makes a cycle that
	 * will never end when walked recursively.
	 */
	private List<RsResourceGoodsDomain> goodsList;		
	private List<RsSpecValueDomain> rsSpecValueDomainList;		
	/**
	 * Property values as a list, separate from the flat goodsProperty fields, and filling one does
	 * not fill the other.
	 */
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;		
	/**
	 * Holds SKU ids as Integer; a null entry cannot be unboxed to int.
	 */
	private List<Integer> delSkuId;		

	/**
	 * Integer with no default, so an unset state is null rather than 0.
	 */
	private Integer dataState;		
	private String classtreeFullName;		
	/**
	 * Starts as false rather than null, so a new instance reads as not deleted until a caller sets
	 * it otherwise; both getDel and getIsDel return this value.
	 */
	private Boolean isDel = false;
	/**
	 * Channel purchase price, separate from pricesetNprice1, the purchase price. Neither is copied
	 * from the other.
	 */
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	/**
	 * Shares the external system code label with goodsEocode but is a separate field for the SKU
	 * level.
	 */
	@ColumnName("外系统代码")
	private String skuEocode;
	/**
	 * Stores several unit names joined in one string; anything that splits it depends on the
	 * layout given in the label.
	 */
	@ColumnName("单位转换关系 数量单位：数量单位1：重量单位")
	private String goodsUnitstr;
	/**
	 * Weight range as raw text. Nothing parses it or checks goodsWeight against it.
	 */
	@ColumnName("重量区间")
	private String goodsWeightstr;
	/**
	 * Carries no label.
	 */
	private String goodsPp;
	/**
	 * Shares its field with getDel, so the two getters can never disagree.
	 */
	public Boolean getIsDel() {
		return isDel;
	}
	/**
	 * Passing null here replaces the false default, and both getters then return null.
	 */
	public void setIsDel(Boolean isDel) {
		this.isDel = isDel;
	}

	/**
	 * Declared near the end of the class but read and written through getSaleChannel and
	 * setSaleChannel earlier in the file.
	 */
	private String saleChannel;		
	/**
	 * Shop and warehouse lists for this goods. They are null until set and held by reference like
	 * the lists above.
	 */
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;		
	private List<RsGoodsWhDomain> rsGoodsWhDomainList;		
	private String freightTemName;
	/**
	 * Read and written through getSkuShowno and setSkuShowno earlier in the file.
	 */
	@ColumnName("显示货号")
	private String skuShowno;
	public String getFreightTemName() {
		return freightTemName;
	}
	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}
	
	public String getSkuEocode() {
		return skuEocode;
	}
	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}
	public String getGoodsPp() {
		return goodsPp;
	}
	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}
	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}
	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}
	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}
	/**
	 * Returns the channel purchase price. It is null when unset, so arithmetic on it needs a null
	 * check first.
	 */
	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}
	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}
	
}
