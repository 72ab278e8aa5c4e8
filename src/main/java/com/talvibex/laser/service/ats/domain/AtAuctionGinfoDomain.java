/*
 * Holds one auction record as plain properties: its codes and name, member, channel, warehouse and
 * tenant; prices, money, goods quantity and weights as BigDecimal; the rule values
 * auctionruleDelay, auctionruleDelayflag, auctionruleDelaysum and auctionruleType; and three
 * separate lists of goods items. It computes nothing: each setter stores its argument as given and
 * each getter returns it, so price, money and quantity values stay whatever callers put in, even
 * when they disagree. Filling one of the three lists never fills the others.
 * AtAuctionGinfoReDomain extends this class with no further members.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionGinfoDomain extends BaseDomain {
	private String appmanageIcode;
	/**
	 * The list is stored by reference: the setter does not copy it and the getter returns the same
	 * object, so adding or removing elements through either side changes what this bean holds. It
	 * stays null until set.
	 */
	private List<AtAuctionGoodsDomain> atAuctionGoodsDomain;
	/**
	 * Its element type is AtAuctionGoodsReDomain. This field is independent of
	 * atAuctionGoodsDomain, so a caller that reads only one of the two lists sees nothing that was
	 * put in the other.
	 */
	private List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList;
	/**
	 * Holds AtSingleAuctionGoods model objects rather than domain beans, and
	 * getAtSingleAuctionGoodsDomain returns this list exactly as it was stored.
	 */
	private List<AtSingleAuctionGoods> atSingleAuctionGoodsDomain;
	private String auctionCode;
	private Date auctionEdate;
	private String auctionGinfoCode;
	private Integer auctionGinfoId;
	private String auctionGinfoMem;
	private String auctionGinfoMemname;
	/**
	 * BigDecimal keeps its scale, so equals treats 10.0 and 10.00 as different while compareTo
	 * returns 0 for them. Use compareTo when checking amounts such as auctionGinfoMoney or
	 * auctionGinfoPrice.
	 */
	private BigDecimal auctionGinfoMoney;
	private String auctionGinfoName;
	private BigDecimal auctionGinfoPrice;
	private String auctionPtype;
	private Date auctionSdate;
	/**
	 * The rule settings are boxed Integers, each null until set. Arithmetic such as
	 * getAuctionruleDelay() + 1 unboxes the value and throws NullPointerException if it was never
	 * set, so check for null first.
	 */
	private Integer auctionruleDelay;
	private Integer auctionruleDelayflag;
	private Integer auctionruleDelaysum;
	private String auctionruleType;
	private String channelCode;
	private String channelName;
	private Integer dataState;
	/**
	 * Unlike every other property here this is a primitive boolean: it starts false on a new
	 * instance and can never read as null.
	 */
	private boolean ginfofalg;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsNum is a BigDecimal, so a quantity may carry a fraction and a scale. Nothing here
	 * rounds it or checks its sign, so 0, negative values and values like 2.500 are kept exactly
	 * as given.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memo;
	/**
	 * pricesetNprice and pricesetPrefprice are separate values with no rule between them in this
	 * bean. AtAuctionGoodsDomain also has a pricesetNprice, and neither class copies it to the
	 * other.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<AtAuctionGoodsDomain> getAtAuctionGoodsDomain() {
		return atAuctionGoodsDomain;
	}

	/**
	 * Replaces the whole list reference: passing null clears it, and the previous list is not
	 * merged into the new one.
	 */
	public void setAtAuctionGoodsDomain(List<AtAuctionGoodsDomain> atAuctionGoodsDomain) {
		this.atAuctionGoodsDomain = atAuctionGoodsDomain;
	}

	public List<AtAuctionGoodsReDomain> getAtAuctionGoodsReDomainList() {
		return atAuctionGoodsReDomainList;
	}

	public void setAtAuctionGoodsReDomainList(List<AtAuctionGoodsReDomain> atAuctionGoodsReDomainList) {
		this.atAuctionGoodsReDomainList = atAuctionGoodsReDomainList;
	}

	public List<AtSingleAuctionGoods> getAtSingleAuctionGoodsDomain() {
		return atSingleAuctionGoodsDomain;
	}

	public void setAtSingleAuctionGoodsDomain(List<AtSingleAuctionGoods> atSingleAuctionGoodsDomain) {
		this.atSingleAuctionGoodsDomain = atSingleAuctionGoodsDomain;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public Integer getAuctionGinfoId() {
		return auctionGinfoId;
	}

	public void setAuctionGinfoId(Integer auctionGinfoId) {
		this.auctionGinfoId = auctionGinfoId;
	}

	public String getAuctionGinfoMem() {
		return auctionGinfoMem;
	}

	public void setAuctionGinfoMem(String auctionGinfoMem) {
		this.auctionGinfoMem = auctionGinfoMem;
	}

	public String getAuctionGinfoMemname() {
		return auctionGinfoMemname;
	}

	public void setAuctionGinfoMemname(String auctionGinfoMemname) {
		this.auctionGinfoMemname = auctionGinfoMemname;
	}

	public BigDecimal getAuctionGinfoMoney() {
		return auctionGinfoMoney;
	}

	public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
		this.auctionGinfoMoney = auctionGinfoMoney;
	}

	public String getAuctionGinfoName() {
		return auctionGinfoName;
	}

	public void setAuctionGinfoName(String auctionGinfoName) {
		this.auctionGinfoName = auctionGinfoName;
	}

	public BigDecimal getAuctionGinfoPrice() {
		return auctionGinfoPrice;
	}

	public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
		this.auctionGinfoPrice = auctionGinfoPrice;
	}

	public String getAuctionPtype() {
		return auctionPtype;
	}

	public void setAuctionPtype(String auctionPtype) {
		this.auctionPtype = auctionPtype;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public Integer getAuctionruleDelay() {
		return auctionruleDelay;
	}

	public void setAuctionruleDelay(Integer auctionruleDelay) {
		this.auctionruleDelay = auctionruleDelay;
	}

	public Integer getAuctionruleDelayflag() {
		return auctionruleDelayflag;
	}

	public void setAuctionruleDelayflag(Integer auctionruleDelayflag) {
		this.auctionruleDelayflag = auctionruleDelayflag;
	}

	public Integer getAuctionruleDelaysum() {
		return auctionruleDelaysum;
	}

	public void setAuctionruleDelaysum(Integer auctionruleDelaysum) {
		this.auctionruleDelaysum = auctionruleDelaysum;
	}

	public String getAuctionruleType() {
		return auctionruleType;
	}

	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public boolean getGinfofalg() {
		return ginfofalg;
	}

	/**
	 * Takes a primitive boolean, so passing a Boolean that is null fails with NullPointerException
	 * during unboxing, before the assignment.
	 */
	public void setGinfofalg(boolean ginfofalg) {
		this.ginfofalg = ginfofalg;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	/**
	 * Stored apart from warehouseCode; setting one leaves the other as it was.
	 */
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
