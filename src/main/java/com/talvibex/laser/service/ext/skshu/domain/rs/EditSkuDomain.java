/*
 * Carries one SKU record and its parent goods data between layers as a plain serializable bean. It
 * holds identifiers, channel and merchant codes, category and brand, specs and properties, a set
 * of prices, quantities and weights, sale dates, image lists and edit flags. Every accessor reads
 * or writes its field directly, with no validation, conversion, defaulting or copying, so all
 * values, including nulls, pass through exactly as set. No field is derived from another, so
 * related fields must each be filled by the caller. Lists and dates are shared by reference with
 * whoever set or reads them.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;

/**
 * Serializable means every field value must also be serializable when an instance is written out,
 * including the elements inside the three lists; a list holding a non-serializable element makes
 * writing fail with NotSerializableException.
 */
public class EditSkuDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed version id used by Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException, so keep it when adding or removing
	 * fields unless old data must be rejected.
	 */
	private static final long serialVersionUID = 1419707200085672472L;

	/**
	 * These three fields have no access modifier, so code in the same package can read and write
	 * them directly, bypassing the accessors below; every other instance field here is private.
	 */
	String memberCode; //渠道id
	
	/**
	 * Stored separately from memberMcode despite the similar label; neither setter touches the
	 * other field, and no method here copies one into the other.
	 */
	String memberCcode;//商户编码
	
	String channelCode;//渠道编码 
	
    /**
     * Boxed Integer, so it is null until set; callers that compare or unbox it must check for null
     * first.
     */
    private Integer skuId;  //商品sku 

    private String skuCode; //商品sku编码

    private String goodsCode;  //商品编码

    private String goodsEocode;  //外部编码
    
	private String skuBarcode ; //sku条码
	
	private String skuNo;  //sku货号 

    private String saleChannel; //销售渠道 

    /**
     * Dates are mutable and kept by reference: the setters store the caller's object and the
     * getters return that same object, so changing a returned Date changes this bean's value too.
     * The sale-start and sale-end dates are independent; no method orders or compares them.
     */
    private Date goodsSdate; //销售日期上  

    private Date goodsEdate; //销售日期下

    private Date skuOdate;   //下架日期

    private Date skuHdate;   //回收日期

    private String ginfoCode;//加工序列

    private String classtreeShopname;
    
    private String goodsType; //商品类型  goods_type  

    private String goodsPro;//商品类型 goods_pro 

    /**
     * Quantities and prices here are BigDecimal; compare them with compareTo rather than equals,
     * because equals also compares scale, so 2.0 and 2.00 differ under equals while compareTo
     * returns 0.
     */
    private BigDecimal goodsSenum;//销售数量 goods_senum  

    private String spuCode;//系列主编码 

    private String classtreeCode; //分类编码 

    private String classtreeName;//分类名称 

    private String pntreeCode; //父分类编码

    private String brandCode;  //品牌编码

    private String brandName;  //品牌名称

    private String memberName; //店铺名称

    private String memberMcode; //商户编码

    private String memberMname; //商户名称

    private String productareaName; //商品货源地

    private String goodsMaterial; //主材质  

    private String goodsSpec ;  //商品规格 

    private String goodsSpec1;   //商品规格 

    private String goodsSpec2;   //商品规格 

    private String goodsSpec3; //商品规格 

    private String goodsSpec4;   //商品规格 

    private String goodsSpec5; //商品规格  
    
    private String goodsProperty;//商品属性 

    private String goodsProperty1; //商品属性 

    private String goodsProperty2; //商品属性 

    private String goodsProperty3;//商品属性 

    private String goodsProperty4;   //商品属性 

    private String goodsProperty5; //商品属性 
    
    private String pntreeName; //父分类名称

    private String partsnameName;
    
    private String goodsNo;//货号

    private String memberCname; //渠道名称

    /**
     * Held apart from pricesetNprice even though that field's note calls them the same; each has
     * its own setter and nothing here copies between them, so a caller that needs both must set
     * both.
     */
    private BigDecimal pricesetPrefprice;//原信息价格  
    /**
     * Stored as a String, so the codes in the note are matched as text, for example
     * "4".equals(getPricesetPro()), not as the integer 4.
     */
    private String pricesetPro;//1 采购价  2  批发价3 招商价4 零售价  9:市场价
    private BigDecimal pricesetAllprice;//结算成本

    private BigDecimal pricesetNprice1;
    
    private String classtreeShopcode;

    /**
     * Also a String code, so "9" must be compared as text; nothing limits the value to the three
     * listed codes.
     */
    private String pricesetType; //1最低价格	2最小阶梯价格	9以上都不是，阶梯价格
    
	private BigDecimal pricesetNprice;//同pricesetPrefprice
	
	
	private BigDecimal pricesetAsprice ;//建议零售价:SKU	商品和SKU 
	
	private BigDecimal pricesetMakeprice; //市场价: SKU	商品和SKU
	
	private BigDecimal pricesetInsideprice;//内部价: SKU	商品和SKU 
	
	private BigDecimal pricesetBaseprice;//BASE价: SKU	商品和SKU
	    
	/**
	 * No method derives or limits any of these quantities from the others; for example, a
	 * goodsHangnum larger than goodsSupplynum is stored as given.
	 */
	private BigDecimal goodsTopnum; //最多可挂卖数  
	
	private BigDecimal goodsSupplynum;//可供数量  
	
	private BigDecimal goodsSupplyweight; //可供重量  

    /**
     * Not computed from goodsOneweight times goodsNum; each weight field holds only what its own
     * setter was given.
     */
    private BigDecimal goodsWeight; //商品重量 可供的商品的重量 
	
	private BigDecimal goodsHangnum; //  已挂卖数量
	
	private BigDecimal goodsHangweight; //已挂卖重量  
	
	private String tenantCode ; //租户编码 
	
	private BigDecimal goodsNum; //商品数量 
	
	private BigDecimal goodsMinnum ; //商品最小量
	
	
	private BigDecimal goodsOneweight ; //商品单件重量
	
	private String partsnameNumunit; //商品数量单位 
	
	private String partsnameWeightunit; //商品重量单位   
	
	private String dgnumSync; //试图菜单号    
	
	private String goodsSp;    //商品外部分类 
	
	private BigDecimal pricesetRefrice; //供货价: SKU	商品和SKU 
	
	private String goodsRemark; //商品描述 
	/**
	 * Carries no inline label, unlike the goods-level remark fields; its accessors sit directly
	 * below and behave like all the others.
	 */
	private String skuRemark;
	public String getSkuRemark() {
		return skuRemark;
	}

	public void setSkuRemark(String skuRemark) {
		this.skuRemark = skuRemark;
	}

	private String goodsWebremark; //web商品描述  
	
	private String dataPic;
	
	private String dataPicpath;// 图片路径
	
	/**
	 * Both image lists use RsGoodsFileDomain, which resolves from this package since it is not
	 * imported; the bean keeps them as two separate lists and never merges them.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList; // 原商品图片
	
	private List<RsGoodsFileDomain> rsSkuFileDomainList; // sku特定图片
	
	private String goodsName; //商品标题
	
	private String goodsDayinfo; //日历信息
	
	private Integer goodsSort; //商品排序
	
	private String pricesetMakeshow; //市场价 是否显示 
	
	/**
	 * Element type comes from the resources domain package; the list is null until set.
	 */
	private List< RsGoodsShopDomain> rsGoodsShopDomainList;
	
	/**
	 * Starts as false at construction, but the setter accepts null, after which getSkuEdit returns
	 * null and an if test or other unboxing of it throws NullPointerException;
	 * Boolean.TRUE.equals(getSkuEdit()) avoids that.
	 */
	private Boolean skuEdit = false; //判断是否存在这数据
	
	/**
	 * Same default and null behavior as skuEdit; the two flags are independent, so one can be true
	 * while the other is false.
	 */
	private Boolean goodsEdit = false; //判断是否存在这数据
	
    
    /**
     * Only this field and goodsWeightstr carry the ColumnName annotation; the value itself is one
     * unparsed string.
     */
    @ColumnName("单位转换关系 数量单位：数量单位1：重量单位")
    private String goodsUnitstr;
    
    /**
     * Kept as a single String; nothing here splits it into lower and upper bounds.
     */
    @ColumnName("重量区间")
    private String goodsWeightstr;
    
    private String memberContactQq; // MEMBER_QQ
    
    private String mschannelCode;//渠道
    
    private String mschannelName;//渠道名称
    
    private String areaCode;//地区
    
    /**
     * Boxed Integer holding one of the noted state codes, or null when unset; nothing restricts it
     * to those codes.
     */
    private Integer dataOpnextbillstate; //数据的操作状态 1需要更新（新增的数据） 2 已更新完同步过的数据，3 已更新完 的数据 
    
    /**
     * Has no inline label; like the other prices it is stored as given and is not derived from any
     * other price field.
     */
    private BigDecimal pricesetChannenprice;
    
	/**
	 * Static, so it returns the class constant without needing an instance; serialization reads
	 * the field itself, not this method.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Returns the boxed flag as stored, which is null if the setter was given null.
	 */
	public Boolean getGoodsEdit() {
		return goodsEdit;
	}

	public void setGoodsEdit(Boolean goodsEdit) {
		this.goodsEdit = goodsEdit;
	}

	public Boolean getSkuEdit() {
		return skuEdit;
	}

	public void setSkuEdit(Boolean skuEdit) {
		this.skuEdit = skuEdit;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes this bean's list; null if never set.
	 */
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	/**
	 * Same-package code may write memberCode directly, so a value read here need not have passed
	 * through the setter.
	 */
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	/**
	 * Does not update goodsOneweight or any supply or hang weight; each weight is set on its own.
	 */
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	/**
	 * Returns this field only; it does not fall back to pricesetPrefprice when this one is null.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getDgnumSync() {
		return dgnumSync;
	}

	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	/**
	 * Returns the stored list reference, so callers iterating it see later changes made by anyone
	 * holding the same list.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Stores the caller's list by reference; later changes the caller makes to that list show
	 * through this bean, and a null argument clears it.
	 */
	public void setRsGoodsFileDomainList(
			List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsFileDomain> getRsSkuFileDomainList() {
		return rsSkuFileDomainList;
	}

	public void setRsSkuFileDomainList(List<RsGoodsFileDomain> rsSkuFileDomainList) {
		this.rsSkuFileDomainList = rsSkuFileDomainList;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	public Integer getGoodsSort() {
		return goodsSort;
	}

	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}

	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}

	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	/**
	 * Returns only pricesetPrefprice, with no fallback to pricesetNprice.
	 */
	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * Returns the text code as stored; compare it with equals against a String literal, not with
	 * ==.
	 */
	public String getPricesetPro() {
		return pricesetPro;
	}

	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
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

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	/**
	 * Returns the stored Date object; copy it before modifying, or the change lands in this bean.
	 */
	public Date getGoodsSdate() {
		return goodsSdate;
	}

	/**
	 * Keeps the caller's Date object; modifying it afterwards also changes the sale start held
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

	public Date getSkuOdate() {
		return skuOdate;
	}

	public void setSkuOdate(Date skuOdate) {
		this.skuOdate = skuOdate;
	}

	public Date getSkuHdate() {
		return skuHdate;
	}

	public void setSkuHdate(Date skuHdate) {
		this.skuHdate = skuHdate;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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


	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	/**
	 * Accepts any Integer, including null and values outside the noted states.
	 */
	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	/**
	 * Returns the raw string exactly as set; this class never splits it into its unit parts.
	 */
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

	/**
	 * Stores the value as given, including null or a negative amount, since no setter here checks
	 * prices.
	 */
	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}
  
  

}
