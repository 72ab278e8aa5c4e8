/*
 * Carries one goods record between service calls together with three child lists: RsSkuDomain,
 * RsSpecValueDomain and RsPropertiesValueDomain objects. The scalar fields hold codes and names,
 * member, channel and brand references, prices, quantities, weight and state. Nothing here links a
 * child back to this object or keeps repeated fields in step, so a caller that changes goodsCode
 * or tenantCode must update each SKU's own copy. Serializing this object also serializes every
 * element in the lists.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The RsResourceGoods fields as a service call passes them. */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * The value is fixed at 1, so serialized forms stay readable after fields are added. The new
	 * fields then deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsType;
	private String tenantCode;
	private String goodsCode;
	private String goodsNo;
	private String goodsName;
	private String goodsSpec;
	/**
	 * classtreeName and classtreeCode, pntreeCode and pntreeName, and brandName and brandCode are
	 * each separate fields. Setting one field of a pair never fills in the other.
	 */
	private String classtreeName;
	private String brandName;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String goodsOrigin;
	private String mschannelCode;
	private String mschannelName;
	private String classtreeCode;
	private String pntreeCode;
	private String pntreeName;
	private String brandCode;
	private String goodsMaterial;
	private String goodsWebremark;
	private String goodsProperty3;
	/**
	 * memberCode, memberName, memberCcode, memberMcode and memberCname are five independent
	 * strings, with nothing in this class relating one to another.
	 */
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberMcode;
	private String memberCname;
	/**
	 * BigDecimal equals compares scale as well as value. For example, 10.0 and 10.00 are not equal
	 * under equals, but compareTo returns 0 for them, so use compareTo to check whether a price
	 * changed.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetAsprice;
	/**
	 * goodsOneweight is numeric here, while the SKU's goodsSupplyweight is a String. Moving a
	 * weight between the two needs a conversion such as new BigDecimal(text), which throws
	 * NumberFormatException on text that is not numeric.
	 */
	private BigDecimal goodsOneweight;
	private String productareaName;
	private String dataPic;
	/**
	 * goodsMinnum and goodsNum are BigDecimal, so fractional amounts are allowed. Nothing here
	 * requires them to be positive or goodsNum to be at least goodsMinnum.
	 */
	private BigDecimal goodsMinnum;
	private String saleChannel;
	/**
	 * Like dataState, this is a boxed Integer that starts as null. Comparing it with an int
	 * literal unboxes it and throws NullPointerException while it is unset.
	 */
	private Integer dataOpbillstate;
	private BigDecimal goodsNum;
	private String goodsPro;
	private String goodsEocode;
	private String goodsRemark;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The three lists start as null, not as empty lists. For example, a for-each over
	 * getRsSkuDomainList() on a fresh object throws NullPointerException, so check for null before
	 * iterating.
	 */
	private List<RsSkuDomain> rsSkuDomainList;
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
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

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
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

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The caller's Date instance is kept, not copied, and the getter returns that same instance,
	 * so changes to it show up on both sides.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	/**
	 * The setter keeps the caller's list itself rather than a copy. Items the caller adds or
	 * removes afterwards appear here as well, and the getter hands out that same list.
	 */
	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	/**
	 * Neither RsSpecValueDomain nor RsPropertiesValueDomain has a goods field. Which goods their
	 * elements belong to is known only from the list that holds them.
	 */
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
}
