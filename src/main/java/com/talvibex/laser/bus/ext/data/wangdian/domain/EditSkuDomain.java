/*
 * Holds one SKU being edited as plain fields: codes and barcode, member and channel codes, four
 * dates, shop classification, several prices, quantities and weights with their unit strings,
 * flags, descriptions, picture strings, and three lists of related shop and file records. Each
 * getter returns its field and each setter stores its argument as given, with no check, default,
 * copy or conversion. Lists and Date values are therefore shared with whoever set or read them. No
 * field is computed from another, so related values such as counts and weights agree only if the
 * caller keeps them so.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Flat SKU editing record with goods, price, stock and weight fields; every field may be null, as
 * nothing here sets a default.
 */
public class EditSkuDomain extends BaseDomain implements Serializable {
	/**
	 * Java serialization checks this fixed id. Keeping it unchanged when fields are added lets
	 * older serialized records still be read, with the new fields left null.
	 */
	private static final long serialVersionUID = 1419707200085672472L;

	/**
	 * skuId is the only numeric identifier; skuCode, skuNo and skuBarcode are separate strings,
	 * and nothing here keeps any of them in step with the others.
	 */
	private Integer skuId;

	/**
	 * The ColumnName labels are display names and are not unique: goodsCode and goodsEocode share
	 * one, as do goodsType and goodsPro.
	 */
	@ColumnName("SKU代码")
	private String skuCode;
	
	@ColumnName("商品代码")
	private String goodsCode;
	
	@ColumnName("商品代码")
	private String goodsEocode;

	/**
	 * Unlike skuCode, skuBarcode and skuNo carry no ColumnName label.
	 */
	private String skuBarcode; //sku条形码
	
	private String skuNo; //sku编码
	
	
	

	/**
	 * These three fields have package access rather than private, so classes in this package can
	 * read them without the getters.
	 */
	String memberCode;
	String memberCcode;
	String channelCode;

	
	/**
	 * saleChannel and channelCode are independent strings; setting one never fills in the other.
	 */
	private String saleChannel;
	

	/**
	 * goodsSdate and goodsEdate are stored as given; nothing checks that the start comes before
	 * the end, so a reversed pair is kept as it is.
	 */
	private Date goodsSdate;

	private Date goodsEdate;
	
	/**
	 * skuOdate and skuHdate are likewise kept without any ordering check. Each getter returns the
	 * same Date instance it holds, so changing it outside changes this record.
	 */
	private Date skuOdate;

	private Date skuHdate;

	private String ginfoCode;
	
	/**
	 * classtreeShopname and classtreeShopcode are separate fields; changing the code does not
	 * update the name, or the other way round.
	 */
	@ColumnName("商铺分类名称")
	private String classtreeShopname;
	
	@ColumnName("商品资源类型")
	private String goodsType;
	

	@ColumnName("商品资源类型")
	private String goodsPro; //商品扩展类型
	

	/**
	 * String flag: "0" means sale by negotiation, "1" means no negotiation.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	

	/**
	 * This list is kept by reference, and null and empty are different states here, so code
	 * reading it must check for null before iterating.
	 */
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;

	
	/**
	 * All prices are BigDecimal; compare them with compareTo, since equals also checks scale, so
	 * 1.0 and 1.00 differ.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;

	/**
	 * No relation between the prices is enforced: for example, a pricesetNprice of 90 with a
	 * pricesetMakeprice of 100, or the reverse, is stored unchanged.
	 */
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;

	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;

	/**
	 * pricesetInsideprice and pricesetBaseprice carry the same label as pricesetAsprice, though
	 * they are separate values.
	 */
	@ColumnName("销售考核价")
	private BigDecimal pricesetInsideprice;
	@ColumnName("销售考核价")
	private BigDecimal pricesetBaseprice;

	/**
	 * Quantities and weights are BigDecimal, so fractional amounts such as a weight of 0.5 can be
	 * stored.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;

	/**
	 * Count and weight are held independently. Setting goodsSupplynum to 10 with goodsOneweight
	 * 0.5 does not fill goodsSupplyweight with 5; the caller must set it.
	 */
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum; // 可供数量

	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	
	/**
	 * goodsWeight, goodsHangnum and goodsHangweight carry no ColumnName label.
	 */
	private BigDecimal goodsWeight;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;

	/**
	 * tenantCode is a plain string here, with no check that it is set before the record is used.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * goodsNum is not compared with goodsSupplynum or goodsTopnum anywhere in this class.
	 */
	@ColumnName("数量")	
	private BigDecimal goodsNum;
	
	/**
	 * Nothing checks goodsMinnum against goodsNum or goodsSupplynum, so a minimum above the supply
	 * is accepted.
	 */
	@ColumnName("最小起定量")	
	private BigDecimal goodsMinnum;
	
	@ColumnName("单重")	
	private BigDecimal goodsOneweight;
	
	/**
	 * Both unit fields are free-text strings; no list of allowed units is checked here, and no
	 * quantity is converted between units.
	 */
	@ColumnName("数量单位")	
	private String partsnameNumunit;
	
	@ColumnName("重量单位")	
	private String partsnameWeightunit;
	
	private String dgnumSync;
	
	/**
	 * String flag: "0" means not a standard product, "1" means standard.
	 */
	@ColumnName("是否标品0不是1是")
	private String goodsSp; //标准化产品
	
	

	/**
	 * pricesetRefrice is BigDecimal like the prices, so fractional values are kept exactly, with
	 * no rounding applied here.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice; //积分

	/**
	 * goodsRemark and goodsWebremark share one label, but by their own comments one is for the
	 * system and the other for the web page.
	 */
	@ColumnName("资源描述")
	private String goodsRemark; //给系统看的商品描述

	@ColumnName("资源描述")
	private String goodsWebremark; //网络商品描述

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	/**
	 * Accessors for rsSkuFileDomainList sit above its field declaration; it is a separate list
	 * from rsGoodsFileDomainList.
	 */
	public List<RsGoodsFileDomain> getRsSkuFileDomainList() {
		return rsSkuFileDomainList;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up in
	 * this record.
	 */
	public void setRsSkuFileDomainList(List<RsGoodsFileDomain> rsSkuFileDomainList) {
		this.rsSkuFileDomainList = rsSkuFileDomainList;
	}

	/**
	 * dataPic and dataPicpath are separate strings; nothing here joins a path and a file name into
	 * one.
	 */
	private String dataPic;  //商品图片
	private String dataPicpath;
	
	/**
	 * Both file lists have the same element type, so passing one where the other is meant compiles
	 * without any warning.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsFileDomain> rsSkuFileDomainList;
	
	@ColumnName("商品名称")
	private String goodsName;
	/**
	 * goodsDayinfo has no ColumnName label and is stored as given.
	 */
	private String goodsDayinfo;
	/**
	 * goodsSort is an Integer that is null until set; unboxing it to int, for example in a
	 * comparator, would throw a NullPointerException.
	 */
	private Integer goodsSort;  //排序
	

	/**
	 * String flag: "0" hides the market price, "1" shows it.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow; //市场价显示0不1显示
	

	/**
	 * goodsSenum is not compared with goodsSupplynum or goodsNum here.
	 */
	@ColumnName("安全库存数量")	
	private BigDecimal goodsSenum;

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

	/**
	 * Returns the held list, not a copy, so adding to it changes this record.
	 */
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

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
	 * A static helper that returns the serialization id; it has nothing to do with the record's
	 * own data.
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
		return this.skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return this.goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getPricesetNprice() {
		return this.pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetAsprice() {
		return this.pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return this.pricesetMakeprice;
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
		return this.goodsSupplyweight;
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
		return this.dgnumSync;
	}

	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}

	public String getGoodsSp() {
		return this.goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public BigDecimal getPricesetRefrice() {
		return this.pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getGoodsRemark() {
		return this.goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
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
	
	/**
	 * Returns the held list, not a copy; this is the same sharing as for the SKU file list.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public String getGoodsName() {
		return this.goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDayinfo() {
		return this.goodsDayinfo;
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

	/**
	 * Like the other quantity getters, this may return null, because no default is ever assigned.
	 */
	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

}
