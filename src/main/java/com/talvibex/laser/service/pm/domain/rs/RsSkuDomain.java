/*
 * Describes one SKU with the goods fields it shares, its own codes, counts, weights and prices,
 * and lists of property values, spec values, files and relations. Every value is stored and
 * returned as given: nothing is computed, validated or kept in step, every field starts null, and
 * list and date fields hold the caller's own objects.
 */
package com.talvibex.laser.service.pm.domain.rs;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class RsSkuDomain extends BaseDomain {
	/**
	 * Class-tree and member codes and names are each stored alone; a code and its name are never
	 * checked against each other.
	 */
	private String classtreeShopcode;
	private String classtreeShopname;
	private Integer dataOpbillstate;
	private Integer dataOpnextbillstate;
	/**
	 * These goods fields sit beside skuCode and skuId with no link between them; setting goodsCode
	 * does not look up or check any goods record.
	 */
	private String ginfoCode;
	/**
	 * This and the other quantities (goodsNum, goodsSupplynum, goodsSupplyweight, goodsWeight) are
	 * BigDecimal and null until set, so add or compareTo on an unset one throws
	 * NullPointerException; nothing stops a negative amount.
	 */
	private BigDecimal goodsAhnum;
	private String goodsCode;
	private String goodsName;
	private BigDecimal goodsNum;
	/**
	 * A separate field from goodsNum and goodsAhnum; no method checks one against another or
	 * derives one from another.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * A boxed Integer, so an unset value is null and unboxing it throws NullPointerException;
	 * nothing in this class updates it when other fields change.
	 */
	private Integer oldDataState;
	/**
	 * Compare prices with compareTo rather than equals, since equals treats 12.5 and 12.50 as
	 * different.
	 */
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	/**
	 * propertiesList and specList hold the same element types that RsResourceGoodsDomain keeps
	 * under rsPropertiesValueDomainList and rsSpecValueDomainList, but under these shorter names,
	 * so mapping code must use the right accessor for each class.
	 */
	private List<RsPropertiesValueDomain> propertiesList;
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	private String saleChannel;
	private String skuCode;
	/**
	 * Not updated by setSkuCode; the old and new code are two independent fields.
	 */
	private String skuCodeOld;
	private Integer skuId;
	/**
	 * The getter returns the Date that was set, not a copy, so changing it through either
	 * reference changes both.
	 */
	private Date skuOdate;
	private List<RsSpecValueDomain> specList;
	/**
	 * Set by the caller only; nothing here fills it from any other field.
	 */
	private String tenantCode;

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

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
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

	public List<RsPropertiesValueDomain> getPropertiesList() {
		return propertiesList;
	}

	public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
		this.propertiesList = propertiesList;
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

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuCodeOld() {
		return skuCodeOld;
	}

	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public Date getSkuOdate() {
		return skuOdate;
	}

	public void setSkuOdate(Date skuOdate) {
		this.skuOdate = skuOdate;
	}

	public List<RsSpecValueDomain> getSpecList() {
		return specList;
	}

	public void setSpecList(List<RsSpecValueDomain> specList) {
		this.specList = specList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
