/*
 * Mirrors the eq_auction_goods row for one auction goods line, with the same fields, names and
 * types as EqAuctionGoodsDomain. It has no base class and does not implement Serializable, so
 * ObjectOutputStream rejects it with NotSerializableException. Its links to the auction,
 * enrollment, ginfo and goods are plain values held here, and nothing in the class checks them
 * against other rows. Every accessor is a plain store or return.
 */
package com.talvibex.laser.service.eq.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * EqAuctionGoods (table eq_auction_goods): the properties its callers get and set.
 */
public class EqAuctionGoods {

	/**
	 * Boxed id, null until a value is set. Code that unboxes it must check for null first.
	 */
	private Integer auctionGoodsId;
	private String auctionCode;
	private String auctionEnrollCode;
	/**
	 * An Integer link next to String code links. Integer == only compares identity, so use equals.
	 */
	private Integer auctionEnrollfileId;
	/**
	 * Holds the same kind of code that EqAuctionGinfo keeps in auctionGinfoCode. No lookup or
	 * check ties the two together here.
	 */
	private String auctionGinfoCode;
	private String auctionGoodsCode;
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String classtreeCode;
	private String classtreeName;
	private String dataPic;
	/**
	 * Nullable state number with no range restriction here.
	 */
	private Integer dataState;
	/**
	 * Mutable Dates stored and returned by reference. A shallow copy of the bean shares these
	 * instances with the original.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private String goodsName;
	/**
	 * goodsNum and goodsSupplynum are independent nullable BigDecimal values with no relation
	 * between them. Calling methods such as add on a null amount throws NullPointerException.
	 */
	private BigDecimal goodsNum;
	private String goodsSpec;
	private BigDecimal goodsSupplynum;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Kept as a String, and no list of units is enforced.
	 */
	private String partsnameNumunit;
	/**
	 * Four preset prices, each nullable and stored as passed, with no ordering between them.
	 * BigDecimal.equals compares scale, so use compareTo, under which 10.0 and 10.00 compare as 0.
	 */
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	/**
	 * skuCode and goodsCode are separate values. Either may be null while the other is set.
	 */
	private String skuCode;
	private String tenantCode;

	public Integer getAuctionGoodsId() {
		return auctionGoodsId;
	}

	public void setAuctionGoodsId(Integer auctionGoodsId) {
		this.auctionGoodsId = auctionGoodsId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public Integer getAuctionEnrollfileId() {
		return auctionEnrollfileId;
	}

	public void setAuctionEnrollfileId(Integer auctionEnrollfileId) {
		this.auctionEnrollfileId = auctionEnrollfileId;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public String getAuctionGoodsCode() {
		return auctionGoodsCode;
	}

	public void setAuctionGoodsCode(String auctionGoodsCode) {
		this.auctionGoodsCode = auctionGoodsCode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot change
	 * this object through it.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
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

	/**
	 * memberCode and memberCcode are set separately, and setting one leaves the other unchanged.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	/**
	 * No rounding or scale is applied, so a value set as 12.345 is returned as 12.345.
	 */
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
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

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stores the argument as is, untrimmed and possibly null.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
