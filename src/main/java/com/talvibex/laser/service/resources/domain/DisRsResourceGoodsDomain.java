/*
 * Holds one goods record as a plain data bean: scalar fields for identity, seller and supplier,
 * classification, spec and property slots, quantities, prices, price and stock rules, and custom
 * options. It also holds child lists of files, relations, SKUs, spec values, property values,
 * shops, warehouses and prices. Each method reads or writes exactly one field with no checks or
 * conversion, so no call order is needed and setters never affect one another. Most scalar fields
 * carry a ColumnName label, and many coded values are kept as text codes described only by those
 * labels.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every reference field null and the one
 * primitive flag false until a setter runs.
 */
public class DisRsResourceGoodsDomain extends BaseDomain implements Serializable{

	/**
	 * Java compares this number with the one recorded in a serialized stream; changing it makes
	 * reading objects written earlier fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 6605489222701842527L;

	/**
	 * The labels are plain string literals, so editing one changes only the annotation value,
	 * never the field name that the getters and setters use.
	 */
	@ColumnName("批号")
	private String goodsBillbatch;
	@ColumnName("SPU代码")
	private String spuCode;
	
	@ColumnName("品牌代码")
	private String brandCode;
	@ColumnName("品牌名称")
	private String brandName;
	@ColumnName("分类名称")
	private String classtreeName;
	@ColumnName("物流模板代码")
	private String freightTemCode;
	@ColumnName("卖家代码")
	private String memberCode;//卖家代码
	@ColumnName("卖家名称")
	private String memberName;//卖家名称
	@ColumnName("供应商代码")
	private String memberCcode;//供应商代码
	@ColumnName("供应商名称")
	private String memberCname;//供应商名称
	@ColumnName("老商品代码")
	private String goodsOldcode;//老商品代码
	@ColumnName("商品名称")
	private String goodsName;
	@ColumnName("定时上架时间")
	private Date goodsThdate;//定时上架时间
	@ColumnName("有效日期")
	private Date goodsOdate;//有效日期
	/**
	 * By its label, the source is one of four codes, 0 to 3. The field is a String, so the codes
	 * arrive as text such as "0", and setGoodsOrigin stores any other text unchanged.
	 */
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
	private String goodsOrigin;
	/**
	 * By its label, "0" means ordinary and "1" means virtual, kept as text.
	 */
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
	@ColumnName("资源类型0")
	private String goodsType;

	@ColumnName("类型代码")
	private String pntreeCode;//类型代码
	@ColumnName("类型名称")
	private String pntreeName;//类型名称
	@ColumnName("分类代码")
	private String classtreeCode;//分类代码
	@ColumnName("商铺分类名称")
	private String classtreeShopname;
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;

	@ColumnName("渠道名称")
	private String channelName;
	@ColumnName("品名")
	private String partsnameName;
	@ColumnName("产地")
	private String productareaName;
	@ColumnName("材质")
	private String goodsMaterial;
	@ColumnName("规格")
	private String goodsSpec;
	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six independent slots; nothing here fills one
	 * from another or requires them to be filled in order.
	 */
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
	/**
	 * goodsProperty and its numbered slots 1 to 5 follow the same pattern as the spec slots:
	 * independent values with no link between them.
	 */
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
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	/**
	 * goodsWeight, goodsSupplyweight and goodsOldweight all carry the same weight label, so the
	 * label alone does not tell these three fields apart.
	 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	/**
	 * goodsSupplynum, goodsNum and goodsOldnum share one quantity label, so the field name is the
	 * only thing that separates them.
	 */
	@ColumnName("数量")
	private BigDecimal goodsSupplynum;
	@ColumnName("重量")
	private BigDecimal goodsSupplyweight;
	/**
	 * Per its label, "0" means yes and "1" means no here, which is the reverse of goodsSp just
	 * below, where "0" means no. Check the polarity before reusing a condition written for either
	 * field.
	 */
	@ColumnName("是否自营 0是 1不是")
	private String goodsPp;
	@ColumnName("是否标品0不是1是")
	private String goodsSp;
	@ColumnName("数量")
	private BigDecimal goodsNum;
	/**
	 * goodsTopnum and goodsTopweight are the group-buy caps by count and by weight. goodsTopnum1
	 * further down reuses the count label.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;

	@ColumnName("数量单位")
	private String partsnameNumunit;
	@ColumnName("重量单位")
	private String partsnameWeightunit;

	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;
	/**
	 * pricesetOldNprice and pricesetOldMakeprice reuse the labels of the two prices above, so only
	 * the field names mark them as the earlier values.
	 */
	@ColumnName("销售价")
	private BigDecimal pricesetOldNprice;
	@ColumnName("市场价")
	private BigDecimal pricesetOldMakeprice;
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	/**
	 * By its label, "0" hides the market price and "1" shows it, held as text.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	/**
	 * By its label, "0" marks a negotiated sale and "1" a non-negotiated one.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	/**
	 * pricesetOldRefrice shares its label with pricesetRefrice, mirroring the old and new price
	 * pairs above.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetOldRefrice;
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;

	@ColumnName("地区代码")
	private String areaCode;//地区代码
	@ColumnName("地区名称")
	private String areaName;//地区名称
	/**
	 * mschannelName and mschannelCode carry no ColumnName label, unlike the channel fields around
	 * them.
	 */
	private String mschannelName;
	private String mschannelCode;

	@ColumnName("仓库代码")
	private String warehouseCode;
	@ColumnName("仓库名称")
	private String warehouseName;

	@ColumnName("采购合同号")
	private String goodsContract;//采购合同号
	@ColumnName("图片地址URL")
	private String dataPic;
	@ColumnName("图片物理地址")
	private String dataPicpath;//图片物理地址
	@ColumnName("联系人")
	private String memberContact;//联系人
	@ColumnName("联系人电话")
	private String memberContactPhone;//联系人电话
	/**
	 * dataOpbillstate is an Integer, so it is null until set. Unboxing the getter result into an
	 * int before it is set throws NullPointerException.
	 */
	@ColumnName("业务状态")
	private Integer dataOpbillstate;
	@ColumnName("联系人QQ")
	private String memberContactQq;

	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	/**
	 * This label is lower-case Latin text, unlike the other labels, and the field name does not
	 * match it.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("销售渠道代码")
	private String channelCode;
	
	@ColumnName("排序")
	private Integer goodsSort;//排序
	@ColumnName("商家商品编码")
	private String goodsNo;
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
	@ColumnName("原始商品代码")
	private String goodsCodeOld;
	@ColumnName("资源描述")
	private String goodsRemark;
	/**
	 * goodsWebremark shares the description label with goodsRemark above; the two are stored
	 * separately.
	 */
	@ColumnName("资源描述")
	private String goodsWebremark;

	/**
	 * Each child list starts null and is only ever replaced whole by its setter. Code that
	 * iterates a getter result must allow for null.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;

	private List<RsGoodsRelDomain> rsGoodsRelDomainList;

	private List<DisRsSkuDomain> disRsSkuDomainList;

	private List<RsSpecValueDomain> rsSpecValueDomainList;
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

	/**
	 * Holds SKU ids as Integer objects; the list may be null, empty or contain duplicates, since
	 * nothing here checks it.
	 */
	private List<Integer> delSkuId;// 要删除的SKU
	
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;

	private List<RsGoodsWhDomain> rsGoodsWhDomainList;
	
	/**
	 * goodsShowno and goodsShowname carry no ColumnName label.
	 */
	private String goodsShowno;
	/**
	 * Three stock thresholds (short, tight, enough) follow, each with a default counterpart.
	 * Nothing here enforces an order such as short ≤ tight ≤ enough, so each is an independent
	 * value.
	 */
	@ColumnName("库存缺货数量")
	private BigDecimal goodsShortNum;
	@ColumnName("库存紧张数量")
	private BigDecimal goodsStressNum;
	@ColumnName("库存充足数量")
	private BigDecimal goodsEnoughNum;
	@ColumnName("库存默认缺货数量")
	private BigDecimal goodsShortDefNum;
	@ColumnName("库存默认紧张数量")
	private BigDecimal goodsStressDefNum;
	@ColumnName("库存默认充足数量")
	private BigDecimal goodsEnoughDefNum;
	private String goodsShowname;
	private String dgoodsPut;//拆箱拼箱
	private  String dpriceSync;//价格同步
	
	@ColumnName("安全数量")
	private BigDecimal goodsSenum;//安全数量
 
	@ColumnName("安全重量")
	private BigDecimal goodsSeweight;//安全重量
 
	@ColumnName("指定买家")
	private String memberBcode;
	@ColumnName("指定卖家")
	private String memberBname;

	/**
	 * memberMcode and memberMname carry the code and name of the user who holds the goods rights,
	 * per their labels.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	@ColumnName("物权用户名称")
	private String memberMname;
	/**
	 * goodsSdate and goodsEdate are stored independently; nothing here checks that the start comes
	 * before the end.
	 */
	@ColumnName("开始时间")
	private Date goodsSdate;//开始时间
	@ColumnName("结束时间")
	private Date goodsEdate;//结束时间
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;//下单后多少天预计交货
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;//预计交货时间说明
	@ColumnName("资源类别")
	private String goodsClass;//资源类别
	private String pricesetPro;//销售属性 0销售1采购
	private String dgnumSync;//库存同步
	private BigDecimal dpricePricedef;//价格设置
	private BigDecimal dpriceMpricedef;//市场价设置
	@ColumnName("价格(市场价)")
	private BigDecimal dpriceMprice;//价格
	/**
	 * By its label, dpricePro selects 0 for range, 1 for discount or 2 for price. dpricePrice
	 * holds the value, and dpriceMin and dpriceMax sit beside them as bounds.
	 */
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String dpricePro;//价格处理属性
	@ColumnName("价格")
	private BigDecimal dpricePrice;//价格
	@ColumnName("最低价格价格方式")
	private BigDecimal dpriceMin;
	@ColumnName("最高价格价格方式")
	private BigDecimal dpriceMax;
	/**
	 * dpriceVer and channelVer below share the same version label but are separate counters.
	 */
	@ColumnName("版本号")
	private Integer dpriceVer;
	/**
	 * By its label, dgnumPro selects 0 for range, 1 for discount or 2 for stock. dgnumPrice holds
	 * the stock value, and dgnumMin and dgnumMax hold the lowest and highest stock.
	 */
	@ColumnName("设置方式：0幅度1折扣2库存")
	private String dgnumPro;//库存处理
	@ColumnName("库存值")
	private BigDecimal dgnumPrice;
	@ColumnName("最底库存")
	private BigDecimal dgnumMin;
	@ColumnName("最高库存")
	private BigDecimal dgnumMax;
	@ColumnName("重量")
	private BigDecimal goodsOldweight;
	@ColumnName("数量")
	private BigDecimal goodsOldnum;
	/**
	 * dgoodsUprice and dgoodsUnum are text flags where, per their labels, "0" refuses and "1"
	 * accepts price or stock updates from the level above.
	 */
	@ColumnName("接受上级价格更新0不接受1接受")
	private String dgoodsUprice;
	@ColumnName("接受上级库存更新0不接受1接受")
	private String dgoodsUnum;
	/**
	 * Per its label, 0 rounds half up to two decimals, 1 to one decimal and 2 to a whole number;
	 * 12.345 would become 12.35, 12.3 or 12. It is an Integer, so compare it with 0, 1 and 2, not
	 * with text.
	 */
	@ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
	private Integer dgnumVer;
	@ColumnName("版本号")
	private Integer channelVer;
	/**
	 * channelTver is the version number for third-party sync, separate from channelVer.
	 */
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	private String dgoodsPic;
	private String dgoodsRemark;//资源描述
	private String saleChannel;//销售渠道,多个
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;//基础价
	
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;//采购价

	/**
	 * goodsNum1 and goodsSupplynum1 share the same auxiliary-quantity label, counted in
	 * partsnameNumunit1 rather than partsnameNumunit.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;//辅助商品数量1

	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;//辅助数量单位

	@ColumnName("辅助商品数量1")
	private BigDecimal goodsSupplynum1;//辅助商品数量1

	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum1;//挂牌申请数量

	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum1;//挂牌数量

	/**
	 * goodsTopnum1 reuses the group-buy cap label of goodsTopnum.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum1;//团购上限数量

	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum1;//订货数量
	
	@ColumnName("业务类型")
	private Integer businessType;
	
	@ColumnName("供应商")
	private String supplier;
	@ColumnName("定制类型")
	private String customType;
	/**
	 * isCustomFee is an Integer flag kept apart from customFee; nothing here clears or requires
	 * the fee when the flag changes.
	 */
	@ColumnName("是否收定制费")
	private Integer isCustomFee;
	@ColumnName("定制费费用")
	private BigDecimal customFee;
	@ColumnName("定制尺寸")
	private String customSize;
	/**
	 * Despite its name, the label describes a minimum area in square metres.
	 */
	@ColumnName("最小面积(平米)")
	private BigDecimal goodsSale1;
	
	/**
	 * The chamfer, custom SKU and colour or size change fields carry no ColumnName label. Their
	 * Integer and BigDecimal values stay null until set.
	 */
	private Integer isChamfer;
	private BigDecimal chamferFee;
	private String customSkuId;
	private String changeColor;
	private String changeSize;
	private BigDecimal changeColorFee;
	private Integer isCustomSku;
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;

	private String dpriceDflag; //默认标识：0非默认1默认

	/**
	 * This field has no access modifier, so classes in the same package can read and replace it
	 * directly without going through the accessors below.
	 */
	List<DisGoodsPriceDomain> disGoodsPriceDomainList;


	/**
	 * Returns the raw text code; see the polarity note at the field, which is opposite to goodsPp.
	 */
	public String getGoodsSp() {
		return goodsSp;
	}
	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}
	public String getGoodsPp() {
		return goodsPp;
	}
	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
	/**
	 * Returns null when no supply quantity has been set, so arithmetic on the result must check
	 * first.
	 */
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
	 * The Old price accessors sit apart from the current price accessors but store separate
	 * fields; setting one never updates the other.
	 */
	public BigDecimal getPricesetOldNprice() {
		return pricesetOldNprice;
	}
	public void setPricesetOldNprice(BigDecimal pricesetOldNprice) {
		this.pricesetOldNprice = pricesetOldNprice;
	}
	public BigDecimal getPricesetOldMakeprice() {
		return pricesetOldMakeprice;
	}
	public void setPricesetOldMakeprice(BigDecimal pricesetOldMakeprice) {
		this.pricesetOldMakeprice = pricesetOldMakeprice;
	}
	public BigDecimal getPricesetOldRefrice() {
		return pricesetOldRefrice;
	}
	public void setPricesetOldRefrice(BigDecimal pricesetOldRefrice) {
		this.pricesetOldRefrice = pricesetOldRefrice;
	}
	/**
	 * Returns the held list itself. Adding to or removing from the result changes the list this
	 * object holds.
	 */
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	/**
	 * Stores the caller's reference as is, so later changes the caller makes to that list are
	 * visible through the getter.
	 */
	public void setRsGoodsShopDomainList(
			List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	
	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}

	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}
	/**
	 * Thresholds are returned as stored; comparisons between them are left to callers, since no
	 * ordering is kept here.
	 */
	public BigDecimal getGoodsShortNum() {
		return goodsShortNum;
	}

	public void setGoodsShortNum(BigDecimal goodsShortNum) {
		this.goodsShortNum = goodsShortNum;
	}

	public BigDecimal getGoodsStressNum() {
		return goodsStressNum;
	}

	public void setGoodsStressNum(BigDecimal goodsStressNum) {
		this.goodsStressNum = goodsStressNum;
	}

	public BigDecimal getGoodsEnoughNum() {
		return goodsEnoughNum;
	}

	public void setGoodsEnoughNum(BigDecimal goodsEnoughNum) {
		this.goodsEnoughNum = goodsEnoughNum;
	}

	public BigDecimal getGoodsShortDefNum() {
		return goodsShortDefNum;
	}

	public void setGoodsShortDefNum(BigDecimal goodsShortDefNum) {
		this.goodsShortDefNum = goodsShortDefNum;
	}

	public BigDecimal getGoodsStressDefNum() {
		return goodsStressDefNum;
	}

	public void setGoodsStressDefNum(BigDecimal goodsStressDefNum) {
		this.goodsStressDefNum = goodsStressDefNum;
	}

	public BigDecimal getGoodsEnoughDefNum() {
		return goodsEnoughDefNum;
	}

	public void setGoodsEnoughDefNum(BigDecimal goodsEnoughDefNum) {
		this.goodsEnoughDefNum = goodsEnoughDefNum;
	}
	/**
	 * Per the field comment, "0" means sale and "1" means purchase. The value is returned as text.
	 */
	public String getPricesetPro() {
    return pricesetPro;
}

public void setPricesetPro(String pricesetPro) {
    this.pricesetPro = pricesetPro;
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
	 * Date is mutable and the stored reference is returned, so calling setTime on the result
	 * changes this object's start time.
	 */
	public Date getGoodsSdate() {
		return goodsSdate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so changes made to it afterwards show up
	 * here.
	 */
	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}

	public Date getGoodsEdate() {
		return goodsEdate;
	}

	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	/**
	 * Returns whatever Date was last set, or null.
	 */
	public Date getGoodsDay() {
		return goodsDay;
	}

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
	
	/**
	 * Returns null until set, like every Integer field here.
	 */
	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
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

	
	public String getDpriceSync() {
		return dpriceSync;
	}

	public void setDpriceSync(String dpriceSync) {
		this.dpriceSync = dpriceSync;
	}

	public String getDgoodsPut() {
		return dgoodsPut;
	}

	public void setDgoodsPut(String dgoodsPut) {
		this.dgoodsPut = dgoodsPut;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	/**
	 * Returns the held list or null; removing ids from it changes what this object holds.
	 */
	public List<Integer> getDelSkuId() {
		return delSkuId;
	}

	public void setDelSkuId(List<Integer> delSkuId) {
		this.delSkuId = delSkuId;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	/**
	 * Like every list getter here, returns the stored reference or null, never a new list.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(
			List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(
			List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	/**
	 * Spec values and property values are kept in two separate lists; setting one leaves the other
	 * unchanged.
	 */
	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(
			List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}
	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(
			List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Date getGoodsThdate() {
		return goodsThdate;
	}

	public void setGoodsThdate(Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}

	public Date getGoodsOdate() {
		return goodsOdate;
	}

	public void setGoodsOdate(Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}

	/**
	 * Returns the stored source code text unchanged, including values outside the four labelled
	 * codes.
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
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
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal by equals; use compareTo
	 * when checking this value against a limit.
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
	 * May return null. When comparing with pricesetOldNprice, use compareTo so that 10.5 and 10.50
	 * count as the same price.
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

	/**
	 * Returns the sale-mode code as text, "0" or "1" per the field label, or null.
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

	/**
	 * Unboxing this result into an int throws NullPointerException while the field is still unset.
	 */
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

	/**
	 * Sort order as an Integer; null means unset, not zero.
	 */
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

	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}

	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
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

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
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

	/**
	 * Returns the SKU list reference or null; ids to drop are kept separately in delSkuId.
	 */
	public List<DisRsSkuDomain> getDisRsSkuDomainList() {
		return disRsSkuDomainList;
	}

	public void setDisRsSkuDomainList(List<DisRsSkuDomain> disRsSkuDomainList) {
		this.disRsSkuDomainList = disRsSkuDomainList;
	}

	public String getDgnumSync() {
		return dgnumSync;
	}

	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}

	public BigDecimal getDpricePricedef() {
		return dpricePricedef;
	}

	public void setDpricePricedef(BigDecimal dpricePricedef) {
		this.dpricePricedef = dpricePricedef;
	}

	public BigDecimal getDpriceMpricedef() {
		return dpriceMpricedef;
	}

	public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
		this.dpriceMpricedef = dpriceMpricedef;
	}

	public BigDecimal getDpriceMprice() {
		return dpriceMprice;
	}

	public void setDpriceMprice(BigDecimal dpriceMprice) {
		this.dpriceMprice = dpriceMprice;
	}

	/**
	 * Returns the price mode text that says how dpricePrice is read: range, discount or price.
	 */
	public String getDpricePro() {
		return dpricePro;
	}

	public void setDpricePro(String dpricePro) {
		this.dpricePro = dpricePro;
	}

	public BigDecimal getDpricePrice() {
		return dpricePrice;
	}

	public void setDpricePrice(BigDecimal dpricePrice) {
		this.dpricePrice = dpricePrice;
	}

	public BigDecimal getDpriceMin() {
		return dpriceMin;
	}

	public void setDpriceMin(BigDecimal dpriceMin) {
		this.dpriceMin = dpriceMin;
	}

	public BigDecimal getDpriceMax() {
		return dpriceMax;
	}

	public void setDpriceMax(BigDecimal dpriceMax) {
		this.dpriceMax = dpriceMax;
	}

	public Integer getDpriceVer() {
		return dpriceVer;
	}

	public void setDpriceVer(Integer dpriceVer) {
		this.dpriceVer = dpriceVer;
	}

	public String getDgnumPro() {
		return dgnumPro;
	}

	public void setDgnumPro(String dgnumPro) {
		this.dgnumPro = dgnumPro;
	}

	public BigDecimal getDgnumPrice() {
		return dgnumPrice;
	}

	public void setDgnumPrice(BigDecimal dgnumPrice) {
		this.dgnumPrice = dgnumPrice;
	}

	public BigDecimal getDgnumMin() {
		return dgnumMin;
	}

	public void setDgnumMin(BigDecimal dgnumMin) {
		this.dgnumMin = dgnumMin;
	}

	public BigDecimal getDgnumMax() {
		return dgnumMax;
	}

	public void setDgnumMax(BigDecimal dgnumMax) {
		this.dgnumMax = dgnumMax;
	}

	public BigDecimal getGoodsOldweight() {
		return goodsOldweight;
	}

	public void setGoodsOldweight(BigDecimal goodsOldweight) {
		this.goodsOldweight = goodsOldweight;
	}

	public BigDecimal getGoodsOldnum() {
		return goodsOldnum;
	}

	public void setGoodsOldnum(BigDecimal goodsOldnum) {
		this.goodsOldnum = goodsOldnum;
	}

	public String getDgoodsUprice() {
		return dgoodsUprice;
	}

	public void setDgoodsUprice(String dgoodsUprice) {
		this.dgoodsUprice = dgoodsUprice;
	}

	public String getDgoodsUnum() {
		return dgoodsUnum;
	}

	public void setDgoodsUnum(String dgoodsUnum) {
		this.dgoodsUnum = dgoodsUnum;
	}

	/**
	 * Returns the rounding mode code as an Integer, or null when unset.
	 */
	public Integer getDgnumVer() {
		return dgnumVer;
	}

	public void setDgnumVer(Integer dgnumVer) {
		this.dgnumVer = dgnumVer;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getDgoodsPic() {
		return dgoodsPic;
	}

	public void setDgoodsPic(String dgoodsPic) {
		this.dgoodsPic = dgoodsPic;
	}

	public String getDgoodsRemark() {
		return dgoodsRemark;
	}

	public void setDgoodsRemark(String dgoodsRemark) {
		this.dgoodsRemark = dgoodsRemark;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	/**
	 * Base price as stored; no other price field is derived from it here.
	 */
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

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the customType
	 */
	public String getCustomType() {
		return customType;
	}

	/**
	 * @param customType the customType to set
	 */
	public void setCustomType(String customType) {
		this.customType = customType;
	}

	/**
	 * Returns the flag as an Integer, so a caller testing it against a primitive must handle null.
	 */
	public Integer getIsCustomFee() {
		return isCustomFee;
	}

	public void setIsCustomFee(Integer isCustomFee) {
		this.isCustomFee = isCustomFee;
	}

	public BigDecimal getCustomFee() {
		return customFee;
	}

	public void setCustomFee(BigDecimal customFee) {
		this.customFee = customFee;
	}

	/**
	 * @return the customSize
	 */
	public String getCustomSize() {
		return customSize;
	}

	/**
	 * @param customSize the customSize to set
	 */
	public void setCustomSize(String customSize) {
		this.customSize = customSize;
	}

	/**
	 * Returns the unlabelled chamfer flag, or null until set.
	 */
	public Integer getIsChamfer() {
		return isChamfer;
	}

	public void setIsChamfer(Integer isChamfer) {
		this.isChamfer = isChamfer;
	}

	public BigDecimal getChamferFee() {
		return chamferFee;
	}

	public void setChamferFee(BigDecimal chamferFee) {
		this.chamferFee = chamferFee;
	}

	public String getCustomSkuId() {
		return customSkuId;
	}

	public void setCustomSkuId(String customSkuId) {
		this.customSkuId = customSkuId;
	}

	public String getChangeColor() {
		return changeColor;
	}

	public void setChangeColor(String changeColor) {
		this.changeColor = changeColor;
	}

	public String getChangeSize() {
		return changeSize;
	}

	public void setChangeSize(String changeSize) {
		this.changeSize = changeSize;
	}

	public BigDecimal getChangeColorFee() {
		return changeColorFee;
	}

	public void setChangeColorFee(BigDecimal changeColorFee) {
		this.changeColorFee = changeColorFee;
	}

	/**
	 * Returns the unlabelled custom SKU flag, or null until set.
	 */
	public Integer getIsCustomSku() {
		return isCustomSku;
	}

	public void setIsCustomSku(Integer isCustomSku) {
		this.isCustomSku = isCustomSku;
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
	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}
	/**
	 * Per the field comment, "1" marks the default price entry and "0" a non-default one.
	 */
	public String getDpriceDflag() {
		return dpriceDflag;
	}

	public void setDpriceDflag(String dpriceDflag) {
		this.dpriceDflag = dpriceDflag;
	}

	/**
	 * Returns the package-visible list, which other classes in the package may also replace
	 * directly.
	 */
	public List<DisGoodsPriceDomain> getDisGoodsPriceDomainList() {
		return disGoodsPriceDomainList;
	}

	public void setDisGoodsPriceDomainList(List<DisGoodsPriceDomain> disGoodsPriceDomainList) {
		this.disGoodsPriceDomainList = disGoodsPriceDomainList;
	}

	/**
	 * Declared as a primitive boolean, unlike the wrapper fields, so it is false rather than null
	 * until set.
	 */
	private boolean rsGoodsBuyDomainFlag = false;

	/**
	 * Uses the JavaBeans is prefix, so bean tools see a property named rsGoodsBuyDomainFlag.
	 */
	public boolean isRsGoodsBuyDomainFlag() {
		return rsGoodsBuyDomainFlag;
	}

	public void setRsGoodsBuyDomainFlag(boolean rsGoodsBuyDomainFlag) {
		this.rsGoodsBuyDomainFlag = rsGoodsBuyDomainFlag;
	}

	/**
	 * Returns the minimum area value, or null until set.
	 */
	public BigDecimal getGoodsSale1() {
		return goodsSale1;
	}

	public void setGoodsSale1(BigDecimal goodsSale1) {
		this.goodsSale1 = goodsSale1;
	}
}
