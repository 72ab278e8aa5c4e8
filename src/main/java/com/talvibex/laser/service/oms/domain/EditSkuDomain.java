/*
 * Carries one SKU being edited, together with its goods, pricing, stock, shop and file data, as a
 * mutable serializable bean. It extends the BaseDomain from the suppercore package, unlike the
 * stock bean beside it, which extends the esb transformer one. Callers fill it through setters and
 * read it back through getters. No method validates, copies or derives a value, so any rule
 * between fields, such as supply against total quantity or the order of the sale-window dates,
 * must be kept by the code that fills it. The list setters store the reference they are given.
 */
package com.talvibex.laser.service.oms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.annotation.Transient;

public class EditSkuDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed stream identifier, also exposed through the static getSerialVersionUID below.
	 */
	private static final long serialVersionUID = 1419707200085672472L;

	/**
	 * Unlike the labelled fields it has no ColumnName annotation, and as an Integer it may be
	 * null.
	 */
	private Integer skuId;
	@ColumnName("SKU代码")
	private String skuCode;
	@ColumnName("商品代码")
	private String goodsCode;
	/**
	 * Carries the same label as goodsCode, but the two are separate values, each with its own
	 * accessors, so setting one never changes the other.
	 */
	@ColumnName("商品代码")
	private String goodsEocode;
	/**
	 * Per its label, 0 means the price is negotiated and 1 means it is not; it is stored as a
	 * String, so any other text is accepted unchanged.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	private String type;

	/**
	 * These three have no access modifier, so classes in the same package can read and write them
	 * directly, bypassing the getters and setters.
	 */
	String memberCode;
	String memberCcode;
	String channelCode;

	private String skuNo;
	private String skuBarcode;

	/**
	 * Three separate prices follow: the current or listed price, the sales assessment price and
	 * the fixed sale price; none is computed from another here.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	/**
	 * Supply quantity and supply weight are kept apart from goodsNum and goodsWeight, with no
	 * check that supply stays within the totals.
	 */
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsWeight;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Total quantity. With goodsOneweight as the unit weight a caller could compute a weight, for
	 * example 10 × 2.5 = 25, but this class never does, so goodsWeight must be set on its own.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	@ColumnName("最小起定量")
	private BigDecimal goodsMinnum;
	
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
	/**
	 * Shops this goods is shared to; the setter keeps the caller's list reference, so later
	 * changes to that list show through the getter.
	 */
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;
	
	private String saleChannel;
	/**
	 * The front listing and delisting times and the presale start and end times are four
	 * independent Dates with no ordering check.
	 */
	private Date goodsSdate;//前台挂牌时间
	private Date goodsEdate;//前台摘牌时间
	private Date skuOdate;//预售起始时间
	private Date skuHdate;//预售结束时间
	
	
	
	//商铺
	private String ginfoCode;
	
	@ColumnName("商铺分类名称")
	private String classtreeShopname;

	@ColumnName("商铺分类代码")
	private String classtreeShopcode;

	/**
	 * Shares its label with goodsPro; both hold a resource type but are stored separately.
	 */
	@ColumnName("商品资源类型")
	private String goodsType;
	
	/**
	 * Labelled as points, yet typed and named like the price-set BigDecimal fields above.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	@ColumnName("资源描述")
	private String goodsRemark;
	/**
	 * Has the same label as goodsRemark; the two descriptions are filled and read separately.
	 */
	@ColumnName("资源描述")
	private String goodsWebremark;
	
	
	private String dataPic;
	private String dataPicpath;
	//商品文件
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	//SKU商品文件列表
	private List<RsGoodsFileDomain> rsSkuFileDomainList;
	
	@ColumnName("商品名称")
	private String goodsName;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false; unboxing a null value throws
	 * NullPointerException, so compare it with Boolean.TRUE when it may be unset.
	 */
	private Boolean goodsEdit;//是否可编辑，前台挂牌按钮是否可编辑
	/**
	 * The pin-until date is a String, not a Date, so its format is whatever the caller supplies.
	 */
	private String goodsDayinfo;//商品置顶截止日期
	private Integer goodsSort;//商品排序。置顶等
	@ColumnName("商品资源类型")
	private String goodsPro;
	/**
	 * Per its label, 0 hides and 1 shows the market price; any other String is kept as it is.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;

	
	

	private String property5; 
	

	/**
	 * Spring Data's Transient marks showNum to be left out when Spring Data maps this object. It
	 * still has a normal getter and setter, and it still takes part in Java serialization because
	 * it lacks the transient keyword.
	 */
	@Transient//标注不持久化字段
	private BigDecimal showNum;
	
	public String getPricesetType() {
		return pricesetType;
	}
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	public String getGoodsEocode() {
		return goodsEocode;
	}
	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}
	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * It is static, so JavaBeans introspection does not treat it as an instance property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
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
	 //商品分享商铺
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}
	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}
	
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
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
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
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
	public Boolean getGoodsEdit() {
		return goodsEdit;
	}
	public void setGoodsEdit(Boolean goodsEdit) {
		this.goodsEdit = goodsEdit;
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
	public String getGoodsPro() {
		return goodsPro;
	}
	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}
	
	
	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}
	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}
	public BigDecimal getShowNum() {
		return showNum;
	}
	public void setShowNum(BigDecimal showNum) {
		this.showNum = showNum;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}


}
