/*
 * Holds one goods entry whose field labels describe a shopping cart: codes and names for seller,
 * supplier, buyer and goods owner, channel and marketing codes, product and SKU identifiers, specs
 * and properties, paired quantity and weight figures, many separate price figures, warehouse and
 * area data, and freight values. The class extends BaseDomain and implements Serializable, and
 * adds no logic of its own: every accessor shown stores or returns its field exactly as given,
 * with no validation, defaults, conversion or derivation between fields. Any link between fields,
 * such as quantity times unit weight or a chosen amount within an available amount, must be kept
 * by the callers that fill the object. The freight list is also a public field, so it can be
 * changed without going through its setter.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 购物车域定义
 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable{

    /**
     * Java serialization compares this value with the one recorded in a stream; changing it makes
     * data written under the current value fail to read back with InvalidClassException, while
     * adding or removing fields and keeping this value is tolerated by default serialization.
     */
    private static final long serialVersionUID = -5081647276702379407L;
    /**
     * Boxed Integer, so an unset entry reads as null rather than 0, and unboxing a null from
     * getShoppingGoodsId into an int throws NullPointerException. Nothing in this class assigns
     * it, so its value depends entirely on whoever fills the object.
     */
    @ColumnName("自增列")
    private Integer shoppingGoodsId;

    @ColumnName("购物车代码")
    private String shoppingCode;

    /**
     * The field name and its label do not match; go by the name, which getShoppingpackgeCode and
     * setShoppingpackgeCode repeat with the same spelling, so a rename has to cover the field and
     * both methods together.
     */
    @ColumnName("用户信息代码")
    private String shoppingpackgeCode;

    /**
     * Seller code and name are independent strings, as are the supplier pair
     * memberCcode/memberCname and the buyer pair memberBcode/memberBname; setting a code never
     * updates or clears its matching name, so a caller that changes one must set the other as
     * well.
     */
    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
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
     * A string code kept apart from the numeric shoppingGoodsId; the two are set separately and
     * nothing here ties one to the other.
     */
    @ColumnName("代码")
    private String shoppingGoodsCode;
    
    /**
     * Two channel pairs exist, mschannelCode/mschannelName here and channelCode/channelName below,
     * each with its own accessors, so filling one pair leaves the other null.
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    @ColumnName("频道名称")
    private String mschannelName;
    @ColumnName("分销渠道代码")
    private String channelCode;

    @ColumnName("分销渠道名称")
    private String channelName;

    /**
     * Carries no label; like the other unlabeled fields such as spuCode, skuCode, skuName,
     * classtreeShopname and goodsPp, it is still an ordinary property with a getter and a setter.
     */
    private String ginfoCode;

    /**
     * Marketing class name, marketing class and default marketing code are three unrelated
     * setters; nothing picks the default code from the class or fills the name from the code.
     */
    @ColumnName("营销分类名称")
    private String shoppingGoodsPmname;

    @ColumnName("营销分类")
    private String shoppingGoodsPmclass;
    
    @ColumnName("默认营销代码")
    private String shoppingGoodsPm;

    /**
     * Boxed Integer whose label gives 0 for selected and 1 for not selected; nothing here limits
     * it to those values, and while it is null a test such as getShoppingGoodsCheck() == 0 unboxes
     * and throws NullPointerException.
     */
    @ColumnName("选择0选择1未选择")
    private Integer shoppingGoodsCheck;
    
    private String spuCode;

    private String skuCode;

    private String skuName;

    /**
     * The label describes an original document number; it is a separate value from
     * shoppingGoodsCode, goodsNo and goodsShowno, and no accessor maps between them.
     */
    @ColumnName("原始码单号")
    private String goodsCode;

    @ColumnName("商品名称")
    private String goodsName;

    /**
     * The chosen quantity is stored unchecked against the available figure shoppingGoodsAmount or
     * the minimum goodsMinnum: setting 12 when 10 is available keeps 12, so any limit check has to
     * run in the caller.
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;

    @ColumnName("选购重量")
    private BigDecimal goodsCweight;

    /**
     * With shoppingGoodsWeight this keeps the amount labeled as shown when the goods entered the
     * cart; it is its own copy and is not refreshed when goodsSupplynum or goodsSupplyweight
     * change later.
     */
    @ColumnName("可选购数量（进购物车时显示的量）")
    private BigDecimal shoppingGoodsAmount;

    @ColumnName("可选购重量（进购物车时显示的量）")
    private BigDecimal shoppingGoodsWeight;

    /**
     * Source, attribute and type codes (this field, goodsPro and goodsType) are Strings, so code
     * testing them must compare text such as "1", not the integer 1; the labels list expected
     * codes, but any string is accepted.
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    @ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /**
     * Classification, brand, category, part name and production area values are plain strings with
     * no lookup: a code stored here is never resolved to its name, so both must be supplied.
     */
    @ColumnName("分类代码")
    private String classtreeCode;

    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    @ColumnName("发品牌CODE")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    @ColumnName("品类代码")
    private String pntreeCode;

    @ColumnName("品名大类")
    private String pntreeName;

    @ColumnName("品名")
    private String partsnameName;

    @ColumnName("产地")
    private String productareaName;

    @ColumnName("材质")
    private String goodsMaterial;

    @ColumnName("资源描述")
    private String goodsRemark;

    /**
     * goodsSpec and goodsSpec1 to goodsSpec5 are six independent strings; nothing combines the
     * numbered ones into goodsSpec, so each is set on its own.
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

    /**
     * Likewise goodsProperty and goodsProperty1 to goodsProperty5 are six separate values, each
     * with its own getter and setter.
     */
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
	 * The minimum purchase amount is data only; a goodsCamount of 3 against a goodsMinnum of 5 is
	 * stored without complaint.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	/**
	 * Unit weight, total weight and count are not linked: with goodsNum 4 and goodsOneweight 2.5
	 * the class does not set goodsWeight to 10, so a caller that changes the count must recompute
	 * the weight itself.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	@ColumnName("数量")
	private BigDecimal goodsNum;
    /**
     * Each quantity from here on comes as a number and weight pair (supply, listing request,
     * listing, group-buy cap, ordered); the two halves are set and read independently, so they can
     * disagree when only one is updated.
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
     * Unit strings for the number and weight figures; no BigDecimal in this class carries a unit,
     * so the meaning of those amounts depends on these two fields being set.
     */
    @ColumnName("数量单位")
	private String partsnameNumunit;
    @ColumnName("重量单位")
	private String partsnameWeightunit;	
	/**
	 * Each price is a separate BigDecimal with no order enforced between them, so a base price
	 * above the current price is stored as given. Values keep the scale they were created with: 10
	 * and 10.00 both pass through unchanged, and BigDecimal.equals treats them as different while
	 * compareTo treats them as equal.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	/**
	 * A String code, not a boolean or number, so tests against it must compare text.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;    
    private String classtreeShopname;

    private String goodsPp;
    
    /**
     * The accessors keep the spelling Refrice, so a JavaBeans property lookup through
     * getPricesetRefrice uses the name pricesetRefrice.
     */
    @ColumnName("拒绝价")
	private BigDecimal pricesetRefrice;
    
    @ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
    
    @ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
    
    /**
     * Warehouse and area names and codes are four independent strings; setting warehouseCode does
     * not fill warehouseName or areaCode.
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
     * Picture URL and physical path are kept separately; neither is derived from the other.
     */
    @ColumnName("图片地址URL")
	private String dataPic;
    @ColumnName("图片物理地址")
	private String dataPicpath;
    @ColumnName("appcode")
	private String appmanageIcode;
    /**
     * Tenant and app codes are stored like any other string; nothing in this class filters or
     * checks by them.
     */
    @ColumnName("租户ID")
	private String tenantCode;
    @ColumnName("价格类型")
	private String mpriceType;
    /**
     * The line total and the per-item amount are not derived from each other or from goodsCamount:
     * 3 items at 2 per item gives a total of 6 only if a caller sets contractGoodsArefnum to 6
     * itself.
     */
    @ColumnName("该行商品总加价")
	private BigDecimal contractGoodsArefnum;
    @ColumnName("每件商品加价")
	private BigDecimal contractGoodsAremoney;
    @ColumnName("部门名称")
	private String departName;
    /**
     * The setter keeps the reference passed in, not a copy. As a non-transient field of a
     * Serializable class, it is written along with this object, and serialization throws
     * NotSerializableException if the referenced object's class is not serializable.
     */
    private WlSkuDomain wlSkuDomain;
    
   /**
    * Unlabeled string kept apart from goodsType and goodsClass; none of the three is derived from
    * another.
    */
   private String shoppingType;
    
    private String goodsShowno;
    
    private String skuShowno;
    
    /**
     * goodsNo and skuNo sit beside goodsShowno, skuShowno, goodsCode and skuCode as separate
     * identifiers; no accessor maps one to another.
     */
    private String goodsNo;//商品外部No
    
    private String skuNo;//商品外部SKUNo
    /**
     * Boxed like shoppingGoodsId, so it is null until set and must be null-checked before
     * unboxing.
     */
    @ColumnName("状态")
	private Integer dataState;
    @ColumnName("条码")
	private String skuBarcode;//条码
    @ColumnName("订单性质")
	private String contractProperty;//订单性质
    
    /**
     * Customer, company, department, employee and operator fields are plain strings set one by
     * one; a code and its matching name or short name are not kept in step here.
     */
    @ColumnName("客户代码")
	private String custrelCode; //客户代码
    @ColumnName("公司代码")
	private String companyCode; //公司代码
    @ColumnName("公司简称")
	private String companyShortname; //公司简称
	private String departCode; //部门代码
    @ColumnName("部门代码")
	private String departShortname;
	private String employeeCode; //员工代码
	
	@ColumnName("员工名称")
	private String employeeName; //员工名称
	@ColumnName("操作员代码")
	private String userCode; //操作员代码
	@ColumnName("操作员名称")
	private String userName; //操作员名称
	
	/**
	 * Goods-owner code and name form one more independent pair beside the seller, supplier and
	 * buyer pairs.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode; //物权用户代码
	@ColumnName("物权用户名称")
	private String memberMname; //物权用户名称
    
    /**
     * Date is mutable and the setter keeps the caller's instance, so changing that Date
     * afterwards, or changing the one returned by getGoodsDay, alters the value held here.
     */
    @ColumnName("下单后多少天预计交货")
	private Date  goodsDay; //下单后多少天预计交货
	@ColumnName("预计交货时间说明")
	private String  goodsDayinfo; //预计交货时间说明
	@ColumnName("资源类别")
	private String goodsClass;//资源类别
	@ColumnName("备注") 
	private String memo; //备注
	/**
	 * Stored as a String, not a Boolean, so callers decide which text values mean yes and no.
	 */
	@ColumnName("是否返利")
	private String goodsSp; //是否返利
	/**
	 * Unlabeled price fields; like the labeled ones they are written only through their setters
	 * and never computed from pricesetNprice or any other price.
	 */
	private BigDecimal goodsOriginalPrice; 
	private BigDecimal pricesetNpriceNew;
	
	@ColumnName("项目特价")
	private BigDecimal specialMprice;
	@ColumnName("最低价")
	private BigDecimal bottomPrice;
	@ColumnName("规则价")
	private BigDecimal price;
	@ColumnName("出厂价")
	private BigDecimal confMprice ;
	@ColumnName("优惠价")
	private BigDecimal discountsPrice ;
	@ColumnName("原价")
	private BigDecimal skuPrice ;
	@ColumnName("色号价")
	private BigDecimal colorPrice ;
	@ColumnName("OA的SKU出厂价")
	private BigDecimal exfactorypriceNew ;//OA的SKU出厂价
	@ColumnName("OA的SKU出厂价")
	private BigDecimal contractGoodsRemoney ;//OA的SKU出厂价
	@ColumnName("出厂价")
	private BigDecimal exfactoryprice ;//出厂价
	/**
	 * cartype and wltype are unlabeled strings, each stored and returned unchanged by its own
	 * getter and setter.
	 */
	private String cartype;
	private String wltype;
	/**
	 * The contract special prices sit beside specialMprice but are separate fields; setting one
	 * leaves the others as they were.
	 */
	@ColumnName("合同特价中项目特价")
	private BigDecimal specialMpriceNew ;//合同特价中项目特价
	@ColumnName("合同特价")
	private BigDecimal specialContractMprice ;//合同特价
	
	@ColumnName("物料别名")
	private String bomdescalias;
	
	 /**
	  * tptypenm, tpcode and tpcntc are unlabeled; tpcntc is a BigDecimal while the other two are
	  * strings.
	  */
	 private String tptypenm;
	    private String tpcode;
	    private BigDecimal tpcntc;
	    
	    /**
	     * Reachable both directly and through its accessors, so code may replace or edit the list
	     * without calling the setter. It is null until assigned, and because the setter stores the
	     * caller's list reference, later additions to that list, or to the one returned by
	     * getWlFreightExpList, show up through this object.
	     */
	    public List<WlFreightExp> wlFreightExpList;

    public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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
    
    public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
    
    public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}
    
    public WlSkuDomain getWlSkuDomain() {
		return wlSkuDomain;
	}

	public void setWlSkuDomain(WlSkuDomain wlSkuDomain) {
		this.wlSkuDomain = wlSkuDomain;
	}
    
    public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
    
    public BigDecimal getContractGoodsArefnum() {
		return contractGoodsArefnum;
	}

	public void setContractGoodsArefnum(BigDecimal contractGoodsArefnum) {
		this.contractGoodsArefnum = contractGoodsArefnum;
	}
    
    public BigDecimal getContractGoodsAremoney() {
		return contractGoodsAremoney;
	}

	public void setContractGoodsAremoney(BigDecimal contractGoodsAremoney) {
		this.contractGoodsAremoney = contractGoodsAremoney;
	}
    
    public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}
    
    public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}
    
    public Integer getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(Integer shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }

    public String getShoppingCode() {
        return shoppingCode;
    }

    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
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

    public String getShoppingGoodsCode() {
        return shoppingGoodsCode;
    }

    public void setShoppingGoodsCode(String shoppingGoodsCode) {
        this.shoppingGoodsCode = shoppingGoodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    /**
     * BigDecimal is immutable, so sharing the caller's instance here cannot let later caller code
     * change the stored amount, unlike the Date held in goodsDay.
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount ;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight ;
    }

    public BigDecimal getShoppingGoodsAmount() {
        return shoppingGoodsAmount;
    }

    public void setShoppingGoodsAmount(BigDecimal shoppingGoodsAmount) {
        this.shoppingGoodsAmount = shoppingGoodsAmount ;
    }

    public BigDecimal getShoppingGoodsWeight() {
        return shoppingGoodsWeight;
    }

    public void setShoppingGoodsWeight(BigDecimal shoppingGoodsWeight) {
        this.shoppingGoodsWeight = shoppingGoodsWeight ;
    }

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

	public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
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

	public String getShoppingGoodsPmname() {
		return shoppingGoodsPmname;
	}

	public void setShoppingGoodsPmname(String shoppingGoodsPmname) {
		this.shoppingGoodsPmname = shoppingGoodsPmname;
	}

	public String getShoppingGoodsPmclass() {
		return shoppingGoodsPmclass;
	}

	public void setShoppingGoodsPmclass(String shoppingGoodsPmclass) {
		this.shoppingGoodsPmclass = shoppingGoodsPmclass;
	}

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}

	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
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

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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
	
	public Date getGoodsDay() {
		return goodsDay;
	}

	/**
	 * Passing null clears the date; no default is substituted.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public BigDecimal getGoodsOriginalPrice() {
		return goodsOriginalPrice;
	}

	public void setGoodsOriginalPrice(BigDecimal goodsOriginalPrice) {
		this.goodsOriginalPrice = goodsOriginalPrice;
	}

	public BigDecimal getPricesetNpriceNew() {
		return pricesetNpriceNew;
	}

	public void setPricesetNpriceNew(BigDecimal pricesetNpriceNew) {
		this.pricesetNpriceNew = pricesetNpriceNew;
	}

	public BigDecimal getSpecialMpriceNew() {
		return specialMpriceNew;
	}

	public void setSpecialMpriceNew(BigDecimal specialMpriceNew) {
		this.specialMpriceNew = specialMpriceNew;
	}

	public BigDecimal getSpecialContractMprice() {
		return specialContractMprice;
	}

	public void setSpecialContractMprice(BigDecimal specialContractMprice) {
		this.specialContractMprice = specialContractMprice;
	}

	public String getTptypenm() {
		return tptypenm;
	}

	public void setTptypenm(String tptypenm) {
		this.tptypenm = tptypenm;
	}

	public String getTpcode() {
		return tpcode;
	}

	public void setTpcode(String tpcode) {
		this.tpcode = tpcode;
	}

	public BigDecimal getTpcntc() {
		return tpcntc;
	}

	public void setTpcntc(BigDecimal tpcntc) {
		this.tpcntc = tpcntc;
	}
	
	
	
	public String getBomdescalias() {
		return bomdescalias;
	}

	public void setBomdescalias(String bomdescalias) {
		this.bomdescalias = bomdescalias;
	}

	/**
	 * The setter for this field comes after the freight list accessors, so the pair is split in
	 * the class body.
	 */
	public String getWltype() {
		return wltype;
	}

	
	public List<WlFreightExp> getWlFreightExpList() {
		return wlFreightExpList;
	}

	/**
	 * Replaces the reference outright; entries in the previously held list are neither cleared nor
	 * merged into the new one.
	 */
	public void setWlFreightExpList(List<WlFreightExp> wlFreightExpList) {
		this.wlFreightExpList = wlFreightExpList;
	}

	public void setWltype(String wltype) {
		this.wltype = wltype;
	}

	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}
	
	public BigDecimal getExfactoryprice() {
		return exfactoryprice;
	}

	public void setExfactoryprice(BigDecimal exfactoryprice) {
		this.exfactoryprice = exfactoryprice;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
	}

	public BigDecimal getExfactorypriceNew() {
		return exfactorypriceNew;
	}

	public void setExfactorypriceNew(BigDecimal exfactorypriceNew) {
		this.exfactorypriceNew = exfactorypriceNew;
	}
	
	public BigDecimal getSkuPrice() {
		return skuPrice;
	}

	public void setSkuPrice(BigDecimal skuPrice) {
		this.skuPrice = skuPrice;
	}
	
	public BigDecimal getConfMprice() {
		return confMprice;
	}

	public void setConfMprice(BigDecimal confMprice) {
		this.confMprice = confMprice;
	}
	
	public BigDecimal getDiscountsPrice() {
		return discountsPrice;
	}

	public void setDiscountsPrice(BigDecimal discountsPrice) {
		this.discountsPrice = discountsPrice;
	}
	
	public BigDecimal getSpecialMprice() {
		return specialMprice;
	}

	public void setSpecialMprice(BigDecimal specialMprice) {
		this.specialMprice = specialMprice;
	}

	public BigDecimal getBottomPrice() {
		return bottomPrice;
	}

	public void setBottomPrice(BigDecimal bottomPrice) {
		this.bottomPrice = bottomPrice;
	}

	/**
	 * Returns the field labeled as rule price; it is one of many independent price fields, and no
	 * price getter falls back to it or to any other price when its own field is null.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	/**
	 * Returns null when no color price was set; callers adding it to other prices with
	 * BigDecimal.add must check for null first, since add throws NullPointerException on a null
	 * argument.
	 */
	public BigDecimal getColorPrice() {
		return colorPrice;
	}

	public void setColorPrice(BigDecimal colorPrice) {
		this.colorPrice = colorPrice;
	}
}
