/*
 * Holds one goods record of the resources service as a plain mutable bean. Most scalar fields
 * carry a @ColumnName label that names the column and, for coded fields, spells out the code
 * meanings; list and object fields hold related SKU, file, relation, spec, property, price, shop,
 * warehouse and purchase records attached to the same goods. Every accessor reads or writes a
 * single field, and setGoodsRemark is the one setter that transforms its argument, through
 * HtmlUtils.stripXssAndSql, before storing it. Apart from that, no accessor checks, copies or
 * defaults its input, so nulls pass straight through and list and Date setters keep the caller's
 * object. There is no required call order, because all state lives in the fields and no method
 * reads any field other than its own.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.resources.util.HtmlUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;

/**
 * The fields come in a few shapes: boxed scalars that start null, coded states kept as String or
 * Integer whose meanings exist only in their labels, numbered families such as goodsSpec to
 * goodsSpec5, quantities with a '1' twin in an auxiliary unit, and nested records held as lists or
 * single objects. Fields are declared in several blocks, some of them after the accessors, so find
 * a field by name rather than by position.
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously serialized objects fail with InvalidClassException even if the fields still
	 * match.
	 */
	private static final long serialVersionUID = 6605489222701842527L;
	/**
	 * The label marks this as the auto-increment column; as a boxed Integer it stays null on a new
	 * instance until something sets it.
	 */
	@ColumnName(value = "自增列")
	private Integer goodsId;

	@ColumnName(value = "批号")
	private String goodsBillbatch;

	@ColumnName(value = "SPU代码")
	private String spuCode;

	@ColumnName(value = "物流模板代码")
	private String freightTemCode;

	/**
	 * Code and name pairs across the class, such as memberCode with memberName, are independent
	 * fields, so setting one leaves the other unchanged and the caller must keep them consistent.
	 */
	@ColumnName(value = "卖家代码")
	private String memberCode;

	@ColumnName(value = "物权用户代码")
	private String memberMcode;

	@ColumnName(value = "物权用户名称")
	private String memberMname;

	/**
	 * The getters for this and the other Date fields return the stored Date object itself, so
	 * calling setTime on the result changes the bean's value as well.
	 */
	@ColumnName(value = "开始时间")
	private Date goodsSdate;

	@ColumnName(value = "结束时间")
	private Date goodsEdate;

	@ColumnName(value = "下单后多少天预计交货")
	private Date goodsDay;

	@ColumnName(value = "预计交货时间说明")
	private String goodsDayinfo;

	@ColumnName(value = "卖家名称")
	private String memberName;

	@ColumnName(value = "供应商代码")
	private String memberCcode;

	@ColumnName(value = "供应商名称")
	private String memberCname;

	@ColumnName(value = "商品代码")
	private String goodsCode;

	@ColumnName(value = "老商品代码")
	private String goodsOldcode;

	/**
	 * The label gives 0 for not listed and 1 for listed, but nothing here limits the value, and
	 * any Integer or null is accepted.
	 */
	@ColumnName(value = "业务状态(0未上架1上架)")
	private Integer dataOpbillstate;

	@ColumnName(value = "下级业务状态")
	private Integer dataOpnextbillstate;

	@ColumnName(value = "商品名称")
	private String goodsName;

	@ColumnName(value = "定时上架时间")
	private Date goodsThdate;

	@ColumnName(value = "有效日期")
	private Date goodsOdate;

	@ColumnName(value = "挂牌日期")
	private Date goodsHdate;

	/**
	 * The label lists numeric origin codes, but the field is a String, so it has to be compared as
	 * text; for origin 10, equals("10") matches and equals("1") does not, even though both strings
	 * start with the same character.
	 */
	@ColumnName(value = "资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
	private String goodsOrigin;

	/**
	 * This and goodsPro hold one-character codes as Strings, "0" or "1" according to their labels,
	 * so comparisons must use strings rather than integers.
	 */
	@ColumnName(value = "是否标品0不是1是")
	private String goodsSp;

	@ColumnName(value = "资源属性0普通1虚拟")
	private String goodsPro;

	/**
	 * The codes in the label are two digits wide with leading zeros, so a project type must be
	 * stored as "04"; "4" would not equal "04" in any string comparison.
	 */
	@ColumnName(value = "资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
	private String goodsType;

	@ColumnName(value = "品类代码")
	private String pntreeCode;

	@ColumnName(value = "大类")
	private String pntreeName;

	@ColumnName(value = "分类代码")
	private String classtreeCode;

	@ColumnName(value = "商品分类名称")
	private String classtreeName;

	/**
	 * This shop category code has a label, but its partner classtreeShopname below has none, so
	 * label-driven handling covers only the code.
	 */
	@ColumnName(value = "商铺分类代码")
	private String classtreeShopcode;

	private String classtreeShopname;

	@ColumnName(value = "品名")
	private String partsnameName;

	@ColumnName(value = "产地")
	private String productareaName;

	@ColumnName(value = "材质")
	private String goodsMaterial;

	@ColumnName(value = "显示商品名称")
	private String goodsShowname;

	@ColumnName(value = "渠道名称")
	private String channelName;

	@ColumnName(value = "显示货号/商品编码")
	private String goodsShowno;

	/**
	 * The generic spec value is followed by five numbered slots. They are plain separate fields
	 * with no array or loop behind them, so adding a sixth slot means a new field and a new
	 * accessor pair.
	 */
	@ColumnName(value = "规格")
	private String goodsSpec;
	@ColumnName(value = "规格1")
	private String goodsSpec1;
	@ColumnName(value = "规格2")
	private String goodsSpec2;
	@ColumnName(value = "规格3")
	private String goodsSpec3;
	@ColumnName(value = "规格4")
	private String goodsSpec4;
	@ColumnName(value = "规格5")
	private String goodsSpec5;

	/**
	 * The label marks goodsProperty as the title of the property group, followed by five numbered
	 * property fields that work like the spec slots above.
	 */
	@ColumnName(value = "物资属性(标题)")
	private String goodsProperty;
	@ColumnName(value = "物资属性1")
	private String goodsProperty1;
	@ColumnName(value = "物资属性2")
	private String goodsProperty2;
	@ColumnName(value = "物资属性3")
	private String goodsProperty3;
	@ColumnName(value = "物资属性4")
	private String goodsProperty4;
	@ColumnName(value = "物资属性5")
	private String goodsProperty5;

	/**
	 * This minimum purchase quantity is only stored; nothing in the class compares an order amount
	 * against it.
	 */
	@ColumnName(value = "最小购买量")
	private BigDecimal goodsMinnum;

	@ColumnName(value = "单重")
	private BigDecimal goodsOneweight;

	@ColumnName(value = "重量")
	private BigDecimal goodsWeight;

	/**
	 * Like every BigDecimal quantity here, this value compares by scale under equals: new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0, so use
	 * compareTo when checking quantities.
	 */
	@ColumnName(value = "数量")
	private BigDecimal goodsNum;

	@ColumnName(value = "可供数量")
	private BigDecimal goodsSupplynum;

	@ColumnName(value = "可供重量")
	private BigDecimal goodsSupplyweight;

	/**
	 * The listing-application, listed, group-buy cap and ordered amounts below each come as a
	 * quantity field paired with a weight field, and each of the two is set on its own.
	 */
	@ColumnName(value = "挂牌申请数量")
	private BigDecimal goodsAhnum;

	@ColumnName(value = "挂牌申请重量")
	private BigDecimal goodsAhweight;

	@ColumnName(value = "品牌CODE")
	private String brandCode;

	@ColumnName(value = "品牌名称")
	private String brandName;

	@ColumnName(value = "挂牌数量")
	private BigDecimal goodsHangnum;

	@ColumnName(value = "挂牌重量")
	private BigDecimal goodsHangweight;

	@ColumnName(value = "团购上限数量")
	private BigDecimal goodsTopnum;

	@ColumnName(value = "团购上限重量")
	private BigDecimal goodsTopweight;

	@ColumnName(value = "订货数量")
	private BigDecimal goodsOrdnum;

	@ColumnName(value = "订货重量")
	private BigDecimal goodsOrdweight;

	/**
	 * The units for the quantity and weight fields are kept as free text; no arithmetic in the
	 * class converts between them.
	 */
	@ColumnName(value = "数量单位")
	private String partsnameNumunit;

	@ColumnName(value = "重量单位")
	private String partsnameWeightunit;

	/**
	 * The price fields that follow are independent BigDecimal values, none of them computed from
	 * another here; the sale price, the floor price and the assessment price can all be set
	 * without regard to each other.
	 */
	@ColumnName(value = "销售价")
	private BigDecimal pricesetNprice;

	@ColumnName(value = "市场价")
	private BigDecimal pricesetMakeprice;

	@ColumnName(value = "销售底价")
	private BigDecimal pricesetBaseprice;

	/**
	 * The label gives "0" for hiding the market price and "1" for showing it, stored as a String.
	 */
	@ColumnName(value = "市场价显示0不1显示")
	private String pricesetMakeshow;

	@ColumnName(value = "销售考核价")
	private BigDecimal pricesetAsprice;
	/**
	 * The label gives "0" for negotiated sale and "1" for fixed sale, again as a String code.
	 */
	@ColumnName(value = "dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;

	@ColumnName(value = "积分")
	private BigDecimal pricesetRefrice;

	@ColumnName(value = "可让价")
	private BigDecimal pricesetPrefprice;

	@ColumnName(value = "内部价")
	private BigDecimal pricesetInsideprice;

	@ColumnName(value = "地区代码")
	private String areaCode;

	@ColumnName(value = "地区名称")
	private String areaName;

	@ColumnName(value = "频道名称")
	private String mschannelName;

	@ColumnName(value = "频道代码")
	private String mschannelCode;

	@ColumnName(value = "仓库代码")
	private String warehouseCode;

	@ColumnName(value = "仓库名称")
	private String warehouseName;

	@ColumnName(value = "采购合同号")
	private String goodsContract;

	/**
	 * The image URL and the physical image path are two separate strings, and setting one does not
	 * derive the other.
	 */
	@ColumnName(value = "图片地址URL")
	private String dataPic;

	@ColumnName(value = "图片物理地址")
	private String dataPicpath;

	@ColumnName(value = "联系人")
	private String memberContact;

	@ColumnName(value = "联系人电话")
	private String memberContactPhone;

	@ColumnName(value = "联系人QQ")
	private String memberContactQq;

	/**
	 * The label calls this the tenant ID, but it is held as a String code.
	 */
	@ColumnName(value = "租户ID")
	private String tenantCode;

	/**
	 * The label reads only "appcode"; the field is named appmanageIcode.
	 */
	@ColumnName(value = "appcode")
	private String appmanageIcode;

	@ColumnName(value = "销售渠道代码")
	private String channelCode;

	@ColumnName(value = "排序")
	private Integer goodsSort;

	@ColumnName(value = "商家商品编码")
	private String goodsNo;

	@ColumnName(value = "招标、竞价、团购等业务代号")
	private String ginfoCode;

	@ColumnName(value = "外系统代码")
	private String goodsEocode;

	@ColumnName(value = "原始商品代码")
	private String goodsCodeOld;

	@ColumnName(value = "资源类别")
	private String goodsClass;

	@ColumnName(value = "安全数量")
	private BigDecimal goodsSenum;

	@ColumnName(value = "安全重量")
	private BigDecimal goodsSeweight;

	@ColumnName(value = "指定买家")
	private String memberBcode;

	@ColumnName(value = "指定卖家")
	private String memberBname;

	/**
	 * This version and the third-party sync version below are boxed Integers that start null; no
	 * accessor increments them.
	 */
	@ColumnName(value = "版本号")
	private Integer channelVer;

	@ColumnName(value = "三方同步版本号")
	private Integer channelTver;
	
	private String pricesetCurrency ;
	
	@ColumnName(value = "辅币种")
	private String pricesetCurrency1 ;
	
	/**
	 * The setter for this field replaces the incoming text with HtmlUtils.stripXssAndSql's result,
	 * so what is read back can differ from what was passed in.
	 */
	@ColumnName(value = "资源描述")
	private String goodsRemark;
	
	/**
	 * This field shares its label with goodsRemark, but its setter stores text exactly as given,
	 * without the HtmlUtils pass.
	 */
	@ColumnName(value = "资源描述")
	private String goodsWebremark;
	
	/**
	 * The label gives "0" for adjustment by range, "1" for discount and "2" for a direct price, as
	 * String codes.
	 */
	@ColumnName(value = "价格设置方式：0 幅度 1 折扣 2 价格")
	private String pricesetPro;

	@ColumnName(value = "基础价")
	private BigDecimal pricesetAllprice;
	
	
	/**
	 * Despite its name pairing with pricesetNprice, the label marks this as the purchase price
	 * rather than a second sale price.
	 */
	@ColumnName(value = "采购价")
	private BigDecimal pricesetNprice1;
	
	/**
	 * The '1' quantities measure in the auxiliary unit held in partsnameNumunit1, beside the main
	 * quantities in partsnameNumunit; neither is converted into the other here.
	 */
	@ColumnName(value = "辅助商品数量1")
	private BigDecimal goodsNum1;
	
	@ColumnName(value = "辅助数量单位")
	private String partsnameNumunit1;
	
	/**
	 * This field carries the same label as goodsNum1, and the remaining '1' fields repeat the
	 * labels of their non-'1' twins, so only the field name tells each pair apart.
	 */
	@ColumnName(value = "辅助商品数量1")
	private BigDecimal goodsSupplynum1;
	
	@ColumnName(value = "挂牌申请数量")
	private BigDecimal goodsAhnum1;
	
	@ColumnName(value = "挂牌数量")
	private BigDecimal goodsHangnum1;
	
	@ColumnName(value = "团购上限数量")
	private BigDecimal goodsTopnum1;
	
	@ColumnName(value = "订货数量")
	private BigDecimal goodsOrdnum1;
	
	/**
	 * The sense is inverted compared with goodsNew: here "0" means self-operated and "1" means
	 * not.
	 */
	@ColumnName(value = "是否自营 0是 1不是")
	private String goodsPp ;
	
	/**
	 * This is also inverted, with 0 meaning sellable and 1 meaning not sellable.
	 */
	@ColumnName(value = "售卖状态0可售卖1不能售卖")
	private Integer goodsSale ;
	
	/**
	 * Unlike the two fields above, 1 means yes here, so this is a new product when the value is 1.
	 */
	@ColumnName(value = "是否新品0否1是")
	private Integer goodsNew ;

	@ColumnName(value = "操作员代码")
	private String userCode;

	@ColumnName(value = "操作员名称")
	private String userName;

	@ColumnName(value = "修改操作员代码")
	private String userEcode;

	@ColumnName(value = "修改操作员名称")
	private String userEname;
	
	@ColumnName(value = "业务类型")
	private Integer businessType;
	
	@ColumnName(value ="供应商")
	private String supplier;

	/**
	 * The custom type, fee flag, fee amount and size are separate fields, and nothing in the class
	 * ties customFee to isCustomFee being set.
	 */
	@ColumnName(value ="定制类型")
	private String customType;

	@ColumnName(value ="是否收定制费")
	private Integer isCustomFee;

	@ColumnName(value ="定制费费用")
	private BigDecimal customFee;

	@ColumnName(value ="定制尺寸")
	private String customSize;

    /**
     * The label marks this as a minimum area in square metres, so despite the name it has nothing
     * to do with the goodsSale sale-state flag.
     */
    @ColumnName(value ="最小面积(平米)")
	private BigDecimal goodsSale1;

    private Integer isChamfer; //是否倒角

	private BigDecimal chamferFee;//倒角费用

	/**
	 * These lists are held by reference, so Java serialization of the bean also walks their
	 * elements, and the elements must then be serializable.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	private List<RsSkuDomain> rsSkuDomainList;
	/**
	 * The elements have this class's own type, so a record can carry child records, each with its
	 * own goodsList. Any code walking it recursively has to handle arbitrary depth.
	 */
	private List<RsResourceGoodsDomain> goodsList;
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

	/**
	 * This holds bare Integer ids, kept apart from the SKU records in rsSkuDomainList.
	 */
	private List<Integer> delSkuId;

	/**
	 * This unlabelled sale channel string is separate from channelCode and channelName, and no
	 * accessor copies between them.
	 */
	private String saleChannel;

	// 自增id 定制品id
	private String customSkuId;

	// 改变颜色
	private String changeColor;

	// 改变尺寸
	private String changeSize;

	// 改色费用
	private BigDecimal changeColorFee;

	//是否定制品   0否 1是
	private Integer isCustomSku;

    /**
     * The shop, warehouse and purchase record lists follow the same by-reference rule as the lists
     * above.
     */
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;
    private List<RsGoodsWhDomain> rsGoodsWhDomainList;
    private List<RsGoodsBuyDomain>rsGoodsBuyDomainList;

	/**
	 * Both flags are boxed Integers with no default, so they read as null until a caller sets
	 * them.
	 */
	private Integer flagSearch;

	private Integer flagAddCar;

	private Integer dataState;

	private BigDecimal goodsShortNum;  //商品库存预警值(少货)数量
	private BigDecimal goodsStressNum;//商品库存预警值(紧张)数量
	private BigDecimal goodsEnoughNum;//商品库存预警值(充足)数量
	private BigDecimal goodsShortDefNum;  //商品库存预警值(少货)重量
	private BigDecimal goodsStressDefNum;//商品库存预警值(紧张)重量
	private BigDecimal goodsEnoughDefNum;//商品库存预警值(充足)重量

	/**
	 * The inventory state is stored as given; nothing in the class derives it from the threshold
	 * fields above.
	 */
	private Integer inventoryState; // 库存状态显示 -1 不显示 0 少货  1 紧张 2 充足
	private String classtreeFullName; //多级别分类名称拼接 - 条件
    /**
     * This freight template name pairs with freightTemCode but has no label.
     */
    private String freightTemName;
    /**
     * The field name starts with a capital letter, while its accessors getSkuNo and setSkuNo
     * expose it as the bean property skuNo; tools that read fields directly see the name SkuNo
     * instead.
     */
    private String SkuNo;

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

	public String getCustomType() {
		return customType;
	}

	public void setCustomType(String customType) {
		this.customType = customType;
	}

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

	public String getCustomSize() {
		return customSize;
	}

	public void setCustomSize(String customSize) {
		this.customSize = customSize;
	}

	public Integer getGoodsNew() {
		return goodsNew;
	}

	public void setGoodsNew(Integer goodsNew) {
		this.goodsNew = goodsNew;
	}

	public Integer getGoodsSale() {
		return goodsSale;
	}

	public void setGoodsSale(Integer goodsSale) {
		this.goodsSale = goodsSale;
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

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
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
	 * The stored list itself is returned, so adding to or removing from the result changes this
	 * bean's children.
	 */
	public List<RsResourceGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * The caller's list is kept as is rather than copied, and a null argument is accepted and
	 * replaces any earlier list.
	 */
	public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public Integer getIsCustomSku() {
		return isCustomSku;
	}

	public void setIsCustomSku(Integer isCustomSku) {
		this.isCustomSku = isCustomSku;
	}

	public BigDecimal getChangeColorFee() {
		return changeColorFee;
	}

	public void setChangeColorFee(BigDecimal changeColorFee) {
		this.changeColorFee = changeColorFee;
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

	public List<RsGoodsBuyDomain> getRsGoodsBuyDomainList() {
		return rsGoodsBuyDomainList;
	}

	public void setRsGoodsBuyDomainList(List<RsGoodsBuyDomain> rsGoodsBuyDomainList) {
		this.rsGoodsBuyDomainList = rsGoodsBuyDomainList;
	}

	public Integer getFlagSearch() {
		return flagSearch;
	}

	public void setFlagSearch(Integer flagSearch) {
		this.flagSearch = flagSearch;
	}

	public Integer getFlagAddCar() {
		return flagAddCar;
	}

	public void setFlagAddCar(Integer flagAddCar) {
		this.flagAddCar = flagAddCar;
	}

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

    public Integer getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(Integer inventoryState) {
        this.inventoryState = inventoryState;
    }

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getClasstreeFullName() {
		return classtreeFullName;
	}

	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
	}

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

	public Integer getGoodsId() {
		return goodsId;
	}

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBillbatch() {
        return this.goodsBillbatch;
    }

    public void setGoodsBillbatch(String goodsBillbatch) {
        this.goodsBillbatch = goodsBillbatch;
    }

    public String getSpuCode() {
        return this.spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getFreightTemCode() {
        return this.freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * The same Date instance that was stored is returned, so callers that need an independent
     * value must copy it.
     */
    public Date getGoodsSdate() {
        return this.goodsSdate;
    }

    /**
     * The reference is stored, so later changes the caller makes to the same Date also show up
     * here.
     */
    public void setGoodsSdate(Date goodsSdate) {
        this.goodsSdate = goodsSdate;
    }

    public Date getGoodsEdate() {
        return this.goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate) {
        this.goodsEdate = goodsEdate;
    }

    public Date getGoodsDay() {
        return this.goodsDay;
    }

    public void setGoodsDay(Date goodsDay) {
        this.goodsDay = goodsDay;
    }

    public String getGoodsDayinfo() {
        return this.goodsDayinfo;
    }

    public void setGoodsDayinfo(String goodsDayinfo) {
        this.goodsDayinfo = goodsDayinfo;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return this.memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsOldcode() {
        return this.goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public Integer getDataOpbillstate() {
        return this.dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public Integer getDataOpnextbillstate() {
        return this.dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Date getGoodsThdate() {
        return this.goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate) {
        this.goodsThdate = goodsThdate;
    }

    public Date getGoodsOdate() {
        return this.goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate) {
        this.goodsOdate = goodsOdate;
    }

    public Date getGoodsHdate() {
        return this.goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    public String getGoodsOrigin() {
        return this.goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsSp() {
        return this.goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public String getGoodsPro() {
        return this.goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPntreeCode() {
        return this.pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return this.pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getClasstreeCode() {
        return this.classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return this.classtreeName;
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
        return this.partsnameName;
    }

    public void setPartsnameName(String partsnameName) {
        this.partsnameName = partsnameName;
    }

    public String getProductareaName() {
        return this.productareaName;
    }

    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    public String getGoodsMaterial() {
        return this.goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public String getGoodsShowname() {
        return this.goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsShowno() {
        return this.goodsShowno;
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

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public BigDecimal getGoodsMinnum() {
        return this.goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOneweight() {
        return this.goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsWeight() {
        return this.goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return this.goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsSupplynum() {
        return this.goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return this.goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsAhnum() {
        return this.goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return this.goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public String getBrandCode() {
        return this.brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getGoodsHangnum() {
        return this.goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return this.goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public BigDecimal getGoodsTopnum() {
        return this.goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public BigDecimal getGoodsTopweight() {
        return this.goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public BigDecimal getGoodsOrdnum() {
        return this.goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return this.goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    public String getPartsnameNumunit() {
        return this.partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return this.partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public BigDecimal getPricesetNprice() {
        return this.pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return this.pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return this.pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public String getPricesetMakeshow() {
        return this.pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

    public BigDecimal getPricesetAsprice() {
        return this.pricesetAsprice;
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
        return this.pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return this.pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return this.pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMschannelName() {
        return this.mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getMschannelCode() {
        return this.mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getWarehouseCode() {
        return this.warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsContract() {
        return this.goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getDataPic() {
        return this.dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return this.dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getMemberContact() {
        return this.memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactPhone() {
        return this.memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getMemberContactQq() {
        return this.memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getGoodsSort() {
        return this.goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    public String getGoodsNo() {
        return this.goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGinfoCode() {
        return this.ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getGoodsEocode() {
        return this.goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public String getGoodsCodeOld() {
        return this.goodsCodeOld;
    }

    public void setGoodsCodeOld(String goodsCodeOld) {
        this.goodsCodeOld = goodsCodeOld;
    }

    public String getGoodsClass() {
        return this.goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public BigDecimal getGoodsSenum() {
        return this.goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    public BigDecimal getGoodsSeweight() {
        return this.goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public String getMemberBcode() {
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return this.memberBname;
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
	public Integer getChannelVer() {
        return this.channelVer;
    }
	
    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public Integer getChannelTver() {
        return this.channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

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

	/**
	 * This is the only setter that transforms its input. It keeps the return value of
	 * HtmlUtils.stripXssAndSql, so how null and markup are handled is decided by that helper, not
	 * here.
	 */
	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = HtmlUtils.stripXssAndSql(goodsRemark);
	}
	
	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	/**
	 * The text is stored unchanged, unlike goodsRemark, even though both fields carry the same
	 * label.
	 */
	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	/**
	 * This boxed flag starts false but can be set to null through setIsDel. It is a separate field
	 * from the primitive del further down, and setting one does not change the other.
	 */
	private Boolean isDel = false;

	/**
	 * The label marks this as the channel purchase price, a value separate from pricesetNprice1
	 * and every other price field.
	 */
	@ColumnName(value = "渠道采购价")
	private BigDecimal pricesetChannenprice;

	/**
	 * The label describes a conversion between the quantity unit, the auxiliary quantity unit and
	 * the weight unit, packed into a single string; the class never parses it.
	 */
	@ColumnName(value = "单位转换关系 数量单位：数量单位1：重量单位")
	private String goodsUnitstr;

	/**
	 * The weight range is kept as an unparsed string.
	 */
	@ColumnName(value = "重量区间")
	private String goodsWeightstr;
	
	/**
	 * This field and rsSkuOneDomain have no access modifier, so classes in the same package can
	 * read and assign them directly without going through the accessors.
	 */
	List<RsGoodsPriceDomain> rsGoodsPriceDomainList;
	/**
	 * This single SKU object is independent of the rsSkuDomainList entries, and setting one does
	 * not add to or replace the other.
	 */
	private RsSkuDomain rsSkuDomain;
	RsSkuOneDomain rsSkuOneDomain;

	/**
	 * This can return null when setIsDel was called with null, despite the field's false default.
	 */
	public Boolean getIsDel() {
		return isDel;
	}

	/**
	 * The parameter is named del, but it writes the Boolean isDel field, not the primitive del
	 * field.
	 */
	public void setIsDel(Boolean del) {
		isDel = del;
	}

	public String getSkuNo() {
		return SkuNo;
	}

	/**
	 * This writes the capitalised SkuNo field, so the accessor name and the field name differ only
	 * in case.
	 */
	public void setSkuNo(String skuNo) {
		SkuNo = skuNo;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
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

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}
	
	
	public List<RsGoodsPriceDomain> getRsGoodsPriceDomainList() {
		return rsGoodsPriceDomainList;
	}

	public void setRsGoodsPriceDomainList(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) {
		this.rsGoodsPriceDomainList = rsGoodsPriceDomainList;
	}

	public RsSkuDomain getRsSkuDomain() {
		return rsSkuDomain;
	}

	public void setRsSkuDomain(RsSkuDomain rsSkuDomain) {
		this.rsSkuDomain = rsSkuDomain;
	}

	public RsSkuOneDomain getRsSkuOneDomain() {
		return rsSkuOneDomain;
	}

	public void setRsSkuOneDomain(RsSkuOneDomain rsSkuOneDomain) {
		this.rsSkuOneDomain = rsSkuOneDomain;
	}

	/**
	 * Along with isDel, this is one of only two instance fields given an initial value; it starts
	 * true and, as a primitive, can never be null.
	 */
	private boolean rsGoodsBuyDomainFlag = true;
	// 当前商品所属的分类转换  分仓
	private RsClasstreeContrastDomain rsClasstreeContrastDomain;

	/**
	 * The boolean getter uses the is-prefix, so bean introspection exposes it as the property
	 * rsGoodsBuyDomainFlag.
	 */
	public boolean isRsGoodsBuyDomainFlag() {
		return rsGoodsBuyDomainFlag;
	}

	public void setRsGoodsBuyDomainFlag(boolean rsGoodsBuyDomainFlag) {
		this.rsGoodsBuyDomainFlag = rsGoodsBuyDomainFlag;
	}
	   


	public RsClasstreeContrastDomain getRsClasstreeContrastDomain() {
		return rsClasstreeContrastDomain;
	}

	public void setRsClasstreeContrastDomain(RsClasstreeContrastDomain rsClasstreeContrastDomain) {
		this.rsClasstreeContrastDomain = rsClasstreeContrastDomain;
	}


    public BigDecimal getGoodsSale1() {
        return goodsSale1;
    }

    public void setGoodsSale1(BigDecimal goodsSale1) {
        this.goodsSale1 = goodsSale1;
    }

	/** 306_chint's goods sync (ExRsGoodsServiceImpl): the pushed sku's name, outside code and show number, the first and
	 * second classes, the goods' specs with their options, and whether the goods is to be deleted (as 318_skshu's goods bean) */
	private String skuName;
	private String skuEocode;
	private String skuShowno;
	/**
	 * The first and second class names and codes here are separate from pntreeCode, classtreeCode
	 * and the classificationCode fields below, and nothing copies values between these groups.
	 */
	private String oneClassify;
	private String oneClassifyCode;
	private String twoClassify;
	private String twoClassifyCode;
	/**
	 * This holds spec definitions, apart from the spec values kept in rsSpecValueDomainList.
	 */
	private List<RsSpecDomain> rsSpecDomainList;
	/**
	 * This primitive starts false and is exposed through isDel() and setDel as the bean property
	 * del, while the Boolean isDel field is exposed through getIsDel and setIsDel as the property
	 * isDel.
	 */
	private boolean del;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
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

	public List<RsSpecDomain> getRsSpecDomainList() {
		return rsSpecDomainList;
	}

	public void setRsSpecDomainList(List<RsSpecDomain> rsSpecDomainList) {
		this.rsSpecDomainList = rsSpecDomainList;
	}

	/**
	 * The method shares its name with the Boolean field isDel but returns the primitive del field.
	 */
	public boolean isDel() {
		return del;
	}

	/**
	 * This sets only the primitive del field; getIsDel still returns whatever the Boolean field
	 * holds.
	 */
	public void setDel(boolean del) {
		this.del = del;
	}

	/**
	 * Two levels of classification, each with a code and a name, are set independently of each
	 * other and of the class-tree fields declared earlier.
	 */
	private String classificationCode1;
	private String classificationName1;
	private String classificationCode2;
	private String classificationName2;
	/**
	 * The first- and second-level shop category code and name are separate from the single
	 * classtreeShopcode and classtreeShopname pair.
	 */
	private String oneClasstreeShopcode;
	private String oneClasstreeShopname;
	private String secondClasstreeShopcode;
	private String secondClasstreeShopname;
	/**
	 * This holds records of a type imported from the distribution package, kept by reference like
	 * the other lists.
	 */
	private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains;

	public String getClassificationCode1() {
		return classificationCode1;
	}

	public void setClassificationCode1(String classificationCode1) {
		this.classificationCode1 = classificationCode1;
	}

	public String getClassificationName1() {
		return classificationName1;
	}

	public void setClassificationName1(String classificationName1) {
		this.classificationName1 = classificationName1;
	}

	public String getClassificationCode2() {
		return classificationCode2;
	}

	public void setClassificationCode2(String classificationCode2) {
		this.classificationCode2 = classificationCode2;
	}

	public String getClassificationName2() {
		return classificationName2;
	}

	public void setClassificationName2(String classificationName2) {
		this.classificationName2 = classificationName2;
	}

	public String getOneClasstreeShopcode() {
		return oneClasstreeShopcode;
	}

	public void setOneClasstreeShopcode(String oneClasstreeShopcode) {
		this.oneClasstreeShopcode = oneClasstreeShopcode;
	}

	public String getOneClasstreeShopname() {
		return oneClasstreeShopname;
	}

	public void setOneClasstreeShopname(String oneClasstreeShopname) {
		this.oneClasstreeShopname = oneClasstreeShopname;
	}

	public String getSecondClasstreeShopcode() {
		return secondClasstreeShopcode;
	}

	public void setSecondClasstreeShopcode(String secondClasstreeShopcode) {
		this.secondClasstreeShopcode = secondClasstreeShopcode;
	}

	public String getSecondClasstreeShopname() {
		return secondClasstreeShopname;
	}

	public void setSecondClasstreeShopname(String secondClasstreeShopname) {
		this.secondClasstreeShopname = secondClasstreeShopname;
	}

	public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomains() {
		return disDgoodsScopelistDomains;
	}

	public void setDisDgoodsScopelistDomains(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains) {
		this.disDgoodsScopelistDomains = disDgoodsScopelistDomains;
	}

}
