/*
 * Holds one goods line of a refund as a flat mutable bean. It carries ids and link codes, goods
 * and SKU descriptors, quantities and money as BigDecimal, contact, channel and warehouse values,
 * and a nested list of OcRefundPmGoodsDomain rows. Each accessor reads or writes exactly one
 * field, and no setter updates another field, so callers keep related values consistent
 * themselves. Later fields are declared in blocks between the accessors; Java resolves fields
 * wherever they are declared.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundGoodsDomain extends BaseDomain {
	/**
	 * This field is declared first, but its accessors sit near the end of the class. Every
	 * BigDecimal field here starts as null, so arithmetic on an unset value throws
	 * NullPointerException rather than treating it as zero.
	 */
	private BigDecimal applyRebmoney;
	private String goodsSpec5;
	private String skuName;
	private BigDecimal goodsOrdnum;
	private String refundGoodsOpcode;
	/**
	 * The nested OcRefundPmGoodsDomain rows carry their own contractBillcode and
	 * contractGoodsCode, and nothing in this bean checks that they match these values.
	 */
	private String contractBillcode;
	private BigDecimal contractGoodsBoxprice;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsRefnum1;
	private BigDecimal contractGoodsSendnum1;
	/**
	 * An unboxing comparison such as dataState == 1 throws NullPointerException while this Integer
	 * is still null, so compare it with equals instead.
	 */
	private Integer dataState;
	/**
	 * Dates are held and handed back as the same mutable object, so a caller that wants a snapshot
	 * must copy it; gmtModified and goodsDay behave the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsCamount, goodsCweight, goodsNum and goodsWeight are stored without rounding or
	 * rescaling, so each keeps the scale its creator gave it, for example 3 versus 3.000.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String goodsName;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String memberBcode;
	private String memberCcode;
	private String memberCode;
	/**
	 * Stored by reference: the getter returns the very list that was passed in, so adding to it
	 * changes this bean, and null is kept as null rather than replaced by an empty list.
	 */
	private List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;
	private String packageCode;
	private String packageName;
	private String refundCode;
	/**
	 * Set independently of refundGoodsPrice and refundGoodsNum; changing either of those leaves
	 * this amount exactly as it was.
	 */
	private BigDecimal refundGoodsAmt;
	private String refundGoodsAremark;
	private String refundGoodsArrdess;
	/**
	 * Each nested OcRefundPmGoodsDomain has its own refundGoodsCode; adding a row to the list does
	 * not fill it from this field, so callers must set it themselves.
	 */
	private String refundGoodsCode;
	private String refundGoodsEmail;
	/**
	 * Stays null until set, because no default is assigned.
	 */
	private Integer refundGoodsId;
	private String refundGoodsMem;
	/**
	 * Compare quantities with compareTo, because BigDecimal equals also checks scale, so 1 and 1.0
	 * are unequal.
	 */
	private BigDecimal refundGoodsNum;
	private String refundGoodsOcode;
	/**
	 * This is a separate field from goodsOldcode, which is declared later; each has its own
	 * accessors, and setting one leaves the other unchanged.
	 */
	private String refundGoodsOldcode;
	private String refundGoodsPhone;
	private BigDecimal refundGoodsPrice;
	/**
	 * Held as an Integer with no range check, so any value, including null, is stored.
	 */
	private Integer refundGoodsType;
	private BigDecimal refundGoodsWeight;
	/**
	 * This is one of several identifiers here (skuNo, skuShowno, skuCode, goodsNo, goodsShowno,
	 * goodsCode, goodsOldcode); each is set on its own, and none is derived from another.
	 */
	private String skuNo;
	private String tenantCode;
	/**
	 * warehouseName, declared later, is a separate field; setting the code does not fill in the
	 * name.
	 */
	private String warehouseCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getContractGoodsRefnum1() {
		return contractGoodsRefnum1;
	}

	public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
		this.contractGoodsRefnum1 = contractGoodsRefnum1;
	}

	public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
		return ocRefundPmGoodsDomainList;
	}

	public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
		this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	public String getRefundGoodsAremark() {
		return refundGoodsAremark;
	}

	public void setRefundGoodsAremark(String refundGoodsAremark) {
		this.refundGoodsAremark = refundGoodsAremark;
	}

	public String getRefundGoodsArrdess() {
		return refundGoodsArrdess;
	}

	public void setRefundGoodsArrdess(String refundGoodsArrdess) {
		this.refundGoodsArrdess = refundGoodsArrdess;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getRefundGoodsEmail() {
		return refundGoodsEmail;
	}

	public void setRefundGoodsEmail(String refundGoodsEmail) {
		this.refundGoodsEmail = refundGoodsEmail;
	}

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public String getRefundGoodsMem() {
		return refundGoodsMem;
	}

	public void setRefundGoodsMem(String refundGoodsMem) {
		this.refundGoodsMem = refundGoodsMem;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getRefundGoodsOcode() {
		return refundGoodsOcode;
	}

	public void setRefundGoodsOcode(String refundGoodsOcode) {
		this.refundGoodsOcode = refundGoodsOcode;
	}

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	public String getRefundGoodsPhone() {
		return refundGoodsPhone;
	}

	public void setRefundGoodsPhone(String refundGoodsPhone) {
		this.refundGoodsPhone = refundGoodsPhone;
	}

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}

	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	/**
	 * memberCode, memberBcode and memberCcode are separate fields, each set on its own; this name
	 * is not looked up from any of them.
	 */
	private String memberCname;

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * goodsProperty1, goodsProperty4 and goodsProperty5, and goodsSpec1 and goodsSpec5, are
	 * independent strings; the other numbered slots are simply not fields of this bean.
	 */
	private String goodsProperty5;

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	private String skuShowno;

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	private String goodsShowno;

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	/** 226_jushuitan: the goods' old code (oc_refund_goods.goods_oldcode), sent as the line's outer_oi_id */
	private String goodsOldcode;

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	/** 308_service's mileage refund (data.outUpm.saveSendRefund): the line's mileage price and its price type ("3": the refund price counts) */
	private BigDecimal pricesetRefrice;

	/**
	 * Because the type is held as a String, test it with equals called on the literal, as in
	 * "x".equals(pricesetType), so that a null field returns false instead of throwing.
	 */
	private String pricesetType;
	private Date goodsDay;
	private String goodsProperty1;
	private String goodsSpec1;
	private String partsnameNumunit;
	/**
	 * pricesetNprice, pricesetAsprice and pricesetRefrice are separate prices held side by side;
	 * nothing in this bean chooses between them.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal goodsAhnum;
	private String goodsProperty4;
	private BigDecimal contractGoodsMoney;
	/**
	 * memberContact, memberContactPhone and memberContactQq sit beside refundGoodsPhone and
	 * refundGoodsEmail, and no value is copied from one of them into another.
	 */
	private String memberContact;
	private String memberContactPhone;
	private String memberContactQq;
	/**
	 * mschannelName is not derived from this code, so both must be set separately.
	 */
	private String mschannelCode;
	private String mschannelName;
	/**
	 * Kept as free text; nothing here checks or parses its format.
	 */
	private String refundEx;
	private String refundGoodsArrdesscode;
	/**
	 * Independent of refundGoodsNum: each has its own accessors, and neither setter updates the
	 * other.
	 */
	private BigDecimal refundGoodsNum1;
	private String warehouseName;

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getRefundGoodsArrdesscode() {
		return refundGoodsArrdesscode;
	}

	public void setRefundGoodsArrdesscode(String refundGoodsArrdesscode) {
		this.refundGoodsArrdesscode = refundGoodsArrdesscode;
	}

	public BigDecimal getRefundGoodsNum1() {
		return refundGoodsNum1;
	}

	public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
		this.refundGoodsNum1 = refundGoodsNum1;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * Returns the field as stored, or null if it was never set, so callers summing amounts across
	 * lines must handle null themselves.
	 */
	public BigDecimal getApplyRebmoney() {
		return applyRebmoney;
	}

	public void setApplyRebmoney(BigDecimal applyRebmoney) {
		this.applyRebmoney = applyRebmoney;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public String getRefundGoodsOpcode() {
		return refundGoodsOpcode;
	}

	public void setRefundGoodsOpcode(String refundGoodsOpcode) {
		this.refundGoodsOpcode = refundGoodsOpcode;
	}

	/**
	 * This is the last block of fields; tools that read JavaBeans properties see a field only
	 * through its getter and setter, so any new field needs both.
	 */
	private String goodsPro;
	private String skuCode;
	private String goodsCode;
	private BigDecimal pricesetAsprice;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	/**
	 * Stores the reference as given; since BigDecimal is immutable, sharing one instance between
	 * beans cannot let one bean change another's value.
	 */
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

}
