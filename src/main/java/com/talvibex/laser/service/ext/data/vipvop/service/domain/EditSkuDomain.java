/*
 * Mutable, serializable carrier for the fields used to edit one SKU together with its goods
 * record. It holds identity codes, owner and channel codes, dates, category and brand, several
 * price figures, quantity and weight figures with their units, descriptions and image lists. There
 * is no logic: each field is read and written only through a plain getter and setter pair, with no
 * checks, defaults or copying. Many fields carry a ColumnName label, and some labels repeat across
 * fields. Every field stays null until its setter is called.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EditSkuDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed version id, so serialized copies stay readable after field changes that keep this
	 * value; getSerialVersionUID returns it.
	 */
	private static final long serialVersionUID = 1419707200085672472L;

    /**
     * Boxed so that null can mean "not set"; unlike skuCode it carries no ColumnName label.
     */
    private Integer skuId;
    
    @ColumnName("SKU代码")
    private String skuCode;
    
    @ColumnName("商品代码")
    private String goodsCode;
    
    /**
     * Carries the same label as goodsCode above, so the label alone does not tell the two codes
     * apart.
     */
    @ColumnName("商品代码")
    private String goodsEocode;//供应商商品编码
    // 商品条形码
	private String skuBarcode;
	 // sku标识
	private String skuNo;
	// 店铺编码
	String memberCode;
    // 会员编码(供应商)
	String memberCcode;
	String channelCode;
	//额度分配渠道编码
	private String saleChannel;
	/**
	 * None of the four dates is labelled. Nothing here checks that goodsSdate comes before
	 * goodsEdate or relates skuOdate to skuHdate, so callers must keep any such order themselves.
	 */
	private Date goodsSdate;
	private Date goodsEdate;
	private Date skuOdate;
	private Date skuHdate;
	private String ginfoCode;
    @ColumnName("商铺分类名称")
    private String classtreeShopname;
	
    @ColumnName("商品资源类型")
	private String goodsType;
    /**
     * goodsPro shares its label with goodsType, the field just above.
     */
    @ColumnName("商品资源类型")
	private String goodsPro;
	/**
	 * The label lists sale modes 0 (negotiated) and 1 (not negotiated), but as a String the field
	 * accepts any other value unchecked.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /**
     * The list is stored exactly as passed in, and the getter hands back that same object, so
     * edits made through either side are shared.
     */
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;

    /**
     * Prices are nullable BigDecimal with no scale or rounding applied here, so each keeps the
     * scale it was set with. For example, 12.5 and 12.50 are both stored as given; they are equal
     * under compareTo but not under equals.
     */
    @ColumnName("当前价/挂牌价") 
    private BigDecimal  pricesetNprice;
    
    @ColumnName("销售考核价") 
    private BigDecimal  pricesetAsprice;

    @ColumnName("销售定价/一口价") 
    private BigDecimal  pricesetMakeprice;
    
    /**
     * pricesetInsideprice, and pricesetBaseprice below it, reuse pricesetAsprice's label, so three
     * price fields share one label.
     */
    @ColumnName("销售考核价") 
    private BigDecimal  pricesetInsideprice;
    
    @ColumnName("销售考核价") 
    private BigDecimal  pricesetBaseprice;
    
    /**
     * Quantities are BigDecimal rather than integers, so fractional amounts such as 2.5 pass
     * through unchanged.
     */
    @ColumnName("团购上限数量") 
    private BigDecimal  goodsTopnum;
    
    
    @ColumnName("可供数量") 
    private BigDecimal  goodsSupplynum;
    
    
    @ColumnName("可供重量") 
    private BigDecimal  goodsSupplyweight;
    
    /**
     * goodsWeight, goodsHangnum and goodsHangweight carry no label, unlike the supply figures
     * above them.
     */
    private BigDecimal  goodsWeight;
    private BigDecimal  goodsHangnum;
    private BigDecimal  goodsHangweight;
    
    /**
     * The label calls this the tenant id, yet it is held as a String.
     */
    @ColumnName("租户ID")
    private String  tenantCode;
 
    @ColumnName("数量") 
    private BigDecimal  goodsNum;
    
    @ColumnName("最小起定量") 
    private BigDecimal  goodsMinnum;
    
    /**
     * Nothing here multiplies goodsOneweight by goodsNum or checks the result against
     * goodsSupplyweight, so totals hold whatever callers set.
     */
    @ColumnName("单重") 
    private BigDecimal  goodsOneweight;
    
    /**
     * The unit names are free-text strings that go with the number and weight figures; no unit
     * conversion happens here.
     */
    @ColumnName("数量单位") 
    private String  partsnameNumunit;
    
    @ColumnName("重量单位") 
    private String  partsnameWeightunit;
    
    /**
     * dgnumSync and goodsSp are plain strings. goodsSp's label limits it to 0 or 1, but nothing
     * here enforces that.
     */
    private String dgnumSync;
    /**是否标品(0不是;1是)**/
    @ColumnName("是否标品0不是1是") 
    private String goodsSp;
    /**
     * Points are held as BigDecimal, in the same way as the price figures.
     */
    @ColumnName("积分") 
    private BigDecimal pricesetRefrice;
    @ColumnName("资源描述") 
    private String goodsRemark;
    /**
     * goodsWebremark repeats goodsRemark's label, so the two descriptions are told apart only by
     * field name.
     */
    @ColumnName("资源描述") 
    private String goodsWebremark;
    /**  数据图片*/
    private String dataPic;
    /**  数据图片路径*/
    private String dataPicpath;
    /** 资源图片列表*/
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;
    /** sku图片列表*/
    private List<RsGoodsFileDomain> rsSkuFileDomainList;
    /**
     * goodsName is labelled. goodsDayinfo and goodsSort below it are not, and goodsSort is a boxed
     * Integer, so null means unset.
     */
    @ColumnName("商品名称") 
    private String goodsName;
    /**'商品有效期'(NULL)**/
    private String goodsDayinfo;
    /**商品排序**/
    private Integer goodsSort;
    
    /**
     * The label gives 0 to hide and 1 to show the market price; the value is stored as a String
     * with no check.
     */
    @ColumnName("市场价显示0不1显示") 
    private String pricesetMakeshow;
    
    /**
     * The safety stock quantity is never compared with goodsNum or goodsSupplynum here.
     */
    @ColumnName("安全库存数量") 
    private BigDecimal goodsSenum;

    /**
     * The SPU, category, product-class and brand fields keep codes and names side by side. Each is
     * set separately, so nothing keeps a name matched to its code.
     */
    @ColumnName("SPU代码") 
    private String spuCode;
    
    @ColumnName("分类代码") 
    private String classtreeCode;
    
    @ColumnName("商品分类名称") 
    private String classtreeName;
    
    @ColumnName("品类代码") 
    private String pntreeCode;
    
    @ColumnName("品牌CODE") 
    private String brandCode;
    
    @ColumnName("品牌名称") 
    private String brandName;
    
    /**
     * memberName is labelled as the seller name. memberMcode and memberMname, labelled as the
     * property owner, form another code and name pair that is set independently.
     */
    @ColumnName("卖家名称") 
    private String memberName;    
    
    
    @ColumnName("物权用户代码") 
    private String memberMcode;
    @ColumnName("物权用户名称") 
    private String memberMname;
    /**
     * Origin, material and the third property are free text with no fixed list of values.
     */
    @ColumnName("产地") 
    private String productareaName;
    @ColumnName("材质") 
    private String goodsMaterial;
    @ColumnName("物资属性3") 
    private String goodsProperty3;
    
    /**
     * The merchant goods code is a separate field from goodsEocode and goodsCode, and none of the
     * three is copied from another.
     */
    @ColumnName("商家商品编码") 
    private String goodsNo;
    
    @ColumnName("供应商名称") 
    private String memberCname;

    /**
     * The negotiable price is the last price figure and follows the same nullable, unscaled
     * BigDecimal rule.
     */
    @ColumnName("可让价") 
    private BigDecimal  pricesetPrefprice;
    
    

	/**
	 * The accessors below loosely follow field order; each pair only reads or replaces one field
	 * and has no side effect.
	 */
	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public Date getGoodsSdate() {
		return goodsSdate;
	}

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

	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	/**
	 * A null list is accepted and stored as is, so getRsGoodsShopDomainList may return null.
	 */
	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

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

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Static, so it can be read without an instance; it returns the fixed serialization id.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Integer getSkuId() {
		return skuId;
	}

	/**
	 * Accepts null, which clears the id.
	 */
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	/**
	 * The caller's BigDecimal is kept as is; because BigDecimal is immutable, sharing it is
	 * harmless.
	 */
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

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show up through
	 * getRsGoodsFileDomainList.
	 */
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsFileDomain> getRsSkuFileDomainList() {
		return rsSkuFileDomainList;
	}

	/**
	 * The SKU images use the same element type as the goods images but are held in a separate
	 * list, and neither list is filled from the other.
	 */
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

	/**
	 * Returns null when no sort value has been set; unboxing it into an int would then throw.
	 */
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

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	/**
	 * The SPU code is stored independently of goodsCode; nothing here links the two.
	 */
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

	/**
	 * memberMcode and memberMname are read and written separately, like every other code and name
	 * pair.
	 */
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

	/**
	 * Replaces the supplier name only; memberCcode, which the field comments call the supplier
	 * code, is left unchanged.
	 */
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	   
}
