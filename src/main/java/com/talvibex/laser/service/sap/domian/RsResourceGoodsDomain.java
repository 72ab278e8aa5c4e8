/*
 * Plain mutable carrier of one goods record with its SKU, spec and property lists, holding a
 * getter and setter per property and no logic. Every field, the lists included, is null until set.
 * The setters keep the references they are given, so a list passed in stays shared with the
 * caller. Many fields share names and types with EditSkuDomain, SpScontractGoods, SpSendgoodsGoods
 * and InvInvlistGoodsDomain, which lets values move between them by property name. Booleans and
 * Integers are boxed, so an unset flag or state is null rather than false or zero.
 */
package com.talvibex.laser.service.sap.domian;

import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品 built from SAP's goods data
 */
public class RsResourceGoodsDomain {

	private String areaCode;
	private String brandCode;
	private String brandName;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * dataOpbillstate and dataOpnextbillstate are separate boxed Integers. Nothing here moves one
	 * into the other or checks their order.
	 */
	private Integer dataOpbillstate;
	private Integer dataOpnextbillstate;
	/**
	 * Boxed Integer, null until set and stored without a range check.
	 */
	private Integer dataState;
	private String goodsClass;
	private String goodsCode;
	/**
	 * Boxed Integer id, null until assigned, so an unsaved goods record is told apart from id 0.
	 */
	private Integer goodsId;
	private String goodsMaterial;
	/**
	 * goodsMinnum and goodsNum are independent. Nothing here checks that goodsNum is at least
	 * goodsMinnum or that either is positive.
	 */
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	private String goodsOrigin;
	private String goodsPro;
	/**
	 * goodsProperty2 to goodsProperty5 are four unrelated strings with no shared storage, and this
	 * class has no goodsProperty1 field.
	 */
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	/**
	 * JbsSapServerConstants.GOODS_SORT, an Integer of 0, is the sort its comment gives for goods
	 * SAP sends and has this field's type. Nothing in this class sets it, though, so the field
	 * stays null until a caller does.
	 */
	private Integer goodsSort;
	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six separate strings. SpScontractGoods has only
	 * goodsSpec and goodsSpec5, and SpSendgoodsGoods only goodsSpec4, so a copy by name carries
	 * just those across.
	 */
	private String goodsSpec;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	private String goodsType;
	/**
	 * The unit is kept as a String, and no conversion or lookup happens here.
	 */
	private String goodsUnitstr;
	/**
	 * Because the getter is getIsDel and the setter setIsDel, JavaBeans introspection names the
	 * property isDel. As a Boolean wrapper, it uses null, not false, to mark an unset value.
	 */
	private Boolean isDel;
	private String memberCode;
	private String memberContactQq;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String mschannelCode;
	private String mschannelName;
	private String partsnameName;
	/**
	 * The number and weight units are plain strings, stored apart from goodsNum and any weight,
	 * with no conversion between them.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * The six BigDecimal prices, pricesetAllprice through pricesetNprice1, are independent, and
	 * nothing here derives one from another. pricesetNprice also appears on SpScontractGoods, and
	 * the other five on EditSkuDomain. BigDecimal.equals counts scale, so 10.0 and 10.00 differ
	 * under equals but compare as 0 under compareTo.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetChannenprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetNprice1;
	/**
	 * A String kept apart from the prices, and nothing here reads it to choose among them.
	 */
	private String pricesetType;
	private String productareaName;
	/**
	 * The three domain lists are stored by reference: the setter keeps the caller's list and the
	 * getter returns it, so a change made through either side is seen by both.
	 */
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;
	/**
	 * rsSkuDomainList and skuList both hold SKUs, one as RsSkuDomain and one as the RsSku model.
	 * They are separate lists, and nothing here fills one from the other or keeps their sizes
	 * equal.
	 */
	private List<RsSkuDomain> rsSkuDomainList;
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	private List<RsSku> skuList;
	/**
	 * spuCode and goodsCode are separate strings, with no check that they relate.
	 */
	private String spuCode;
	private String tenantCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public Integer getGoodsSort() {
		return goodsSort;
	}

	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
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

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}

	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}

	/**
	 * Returns the wrapper itself, so if (domain.getIsDel()) throws NullPointerException when the
	 * flag was never set. Boolean.TRUE.equals(domain.getIsDel()) treats null as false instead.
	 */
	public Boolean getIsDel() {
		return isDel;
	}

	public void setIsDel(Boolean isDel) {
		this.isDel = isDel;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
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

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	/**
	 * Returns the stored list or null when unset, so callers that iterate must check for null
	 * first.
	 */
	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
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

	public List<RsSku> getSkuList() {
		return skuList;
	}

	/**
	 * Keeps the caller's list without copying, so later changes the caller makes to it show
	 * through getSkuList.
	 */
	public void setSkuList(List<RsSku> skuList) {
		this.skuList = skuList;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
