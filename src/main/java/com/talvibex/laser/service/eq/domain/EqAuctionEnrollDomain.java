/*
 * Holds the fields of one enrollment record as a Serializable bean that extends BaseDomain. The
 * fields cover auction code, name and dates, prices and price rules, several Integer states,
 * contact, delivery and receipt details, member and channel fields, and two child lists of
 * enrollment-file and goods domains. Each accessor only reads or writes its field, with no checks,
 * copies or defaults. EqAuctionEnrollReDomain extends this class without adding fields and is the
 * element type of EqAuctionDomain's enrollment list, so every field here travels with those
 * elements.
 */
package com.talvibex.laser.service.eq.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * EqAuctionEnrollDomain: the properties its callers get and set.
 */
public class EqAuctionEnrollDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Deserializing a stream written under a different value fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer id that is null on a new bean. EqAuctionEnrollMapper's selectByPrimaryKey
	 * and deleteByPrimaryKey take the same Integer type.
	 */
	private Integer auctionEnrollId;
	private String appmanageIcode;
	private String auctionAdvantage;
	/**
	 * This field and the other Date fields are mutable java.util.Date objects, stored and returned
	 * by reference, so calling setTime on a value from a getter changes this bean as well.
	 */
	private Date auctionAudit;
	private String auctionAuremark;
	private String auctionCode;
	private Date auctionEdate;
	private String auctionEnrollCode;
	/**
	 * auctionEnrollDpnum is BigDecimal while auctionruleDpnum below is Long, so moving a value
	 * between them needs an explicit conversion. BigDecimal.valueOf(long) converts one way, and
	 * longValueExact() converts back but throws ArithmeticException when the value has a
	 * fractional part, as with 2.5.
	 */
	private BigDecimal auctionEnrollDpnum;
	/**
	 * The Integer state and message fields accept null. Unboxing a null into an int throws
	 * NullPointerException, so compare these fields with equals or check for null first.
	 */
	private Integer auctionEnrollDstate;
	private Integer auctionEnrollMsg;
	private Integer auctionEnrollQstate;
	private String auctionEnrollRemark;
	private Date auctionEnrollSenddate;
	private String auctionEnrollType;
	private String auctionName;
	/**
	 * Prices are BigDecimal, whose equals also compares scale: 2.0 and 2.00 are unequal by equals,
	 * but compareTo returns 0. Use compareTo when checking whether two prices match.
	 */
	private BigDecimal auctionPriceAmount;
	private String auctionPriceName;
	private BigDecimal auctionPriceNow;
	private BigDecimal auctionPriceNum;
	private BigDecimal auctionPriceOld;
	private String auctionPriceRemark;
	private String auctionPriceType;
	/**
	 * auctionPtype is Integer while auctionPriceType above and contractPricetype below are String,
	 * so their values cannot be compared directly.
	 */
	private Integer auctionPtype;
	private String auctionQutinfo;
	private Date auctionSdate;
	private String auctionSupplierCode;
	private String auctionSupplierName;
	private String auctionType;
	private Integer auctionruleDp;
	private Long auctionruleDpnum;
	private Integer auctionruleDptype;
	private String channelCode;
	private String channelName;
	private String contactName;
	private String contactPhone;
	private String contractPricetype;
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * defectCount and winNum are Integer values with no bound enforced here, so a negative or null
	 * value is stored as given.
	 */
	private Integer defectCount;
	private Date deliveryDate;
	private BigDecimal discountedPrice;
	/**
	 * EqAuctionEnrollfileDomain is Serializable, so this list serializes only when the list's own
	 * class is serializable, as ArrayList is.
	 */
	private List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList;
	/**
	 * Stored by reference, so the getter returns the same list the setter received, or null if
	 * none was set.
	 */
	private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;
	/**
	 * Nothing in this class fills gmtCreate or gmtModified; both stay null until a caller invokes
	 * their setters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String memberBcode;
	private String memberBname;
	private String memberCarea;
	private String memberCareaCode;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	/**
	 * The contact fields are plain strings, and nothing here checks the format of the email
	 * address or phone number.
	 */
	private String memberContactEmail;
	private String memberName;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * qualityAmt, rank and rate are String, not numeric, so ordering by rank as text puts "10"
	 * before "9".
	 */
	private String qualityAmt;
	private String rank;
	private String rate;
	private String tenantCode;
	private String userCode;
	private String userName;
	private Integer winNum;

	public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAuctionAdvantage() {
		return auctionAdvantage;
	}

	public void setAuctionAdvantage(String auctionAdvantage) {
		this.auctionAdvantage = auctionAdvantage;
	}

	public Date getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Date auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public String getAuctionAuremark() {
		return auctionAuremark;
	}

	public void setAuctionAuremark(String auctionAuremark) {
		this.auctionAuremark = auctionAuremark;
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

	/**
	 * Stores the date without comparing it to auctionSdate, so an auctionEdate earlier than
	 * auctionSdate is accepted.
	 */
	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public BigDecimal getAuctionEnrollDpnum() {
		return auctionEnrollDpnum;
	}

	/**
	 * Stores the BigDecimal as given, keeping its scale, so 5 and 5.00 remain different values
	 * under equals.
	 */
	public void setAuctionEnrollDpnum(BigDecimal auctionEnrollDpnum) {
		this.auctionEnrollDpnum = auctionEnrollDpnum;
	}

	public Integer getAuctionEnrollDstate() {
		return auctionEnrollDstate;
	}

	/**
	 * Any Integer is stored; no allowed range of states is checked here.
	 */
	public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
		this.auctionEnrollDstate = auctionEnrollDstate;
	}

	public Integer getAuctionEnrollMsg() {
		return auctionEnrollMsg;
	}

	public void setAuctionEnrollMsg(Integer auctionEnrollMsg) {
		this.auctionEnrollMsg = auctionEnrollMsg;
	}

	public Integer getAuctionEnrollQstate() {
		return auctionEnrollQstate;
	}

	public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
		this.auctionEnrollQstate = auctionEnrollQstate;
	}

	public String getAuctionEnrollRemark() {
		return auctionEnrollRemark;
	}

	public void setAuctionEnrollRemark(String auctionEnrollRemark) {
		this.auctionEnrollRemark = auctionEnrollRemark;
	}

	public Date getAuctionEnrollSenddate() {
		return auctionEnrollSenddate;
	}

	public void setAuctionEnrollSenddate(Date auctionEnrollSenddate) {
		this.auctionEnrollSenddate = auctionEnrollSenddate;
	}

	public String getAuctionEnrollType() {
		return auctionEnrollType;
	}

	public void setAuctionEnrollType(String auctionEnrollType) {
		this.auctionEnrollType = auctionEnrollType;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	/**
	 * BigDecimal is immutable, so, unlike the Date fields, this value cannot be altered through
	 * the returned reference.
	 */
	public BigDecimal getAuctionPriceAmount() {
		return auctionPriceAmount;
	}

	public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
		this.auctionPriceAmount = auctionPriceAmount;
	}

	public String getAuctionPriceName() {
		return auctionPriceName;
	}

	public void setAuctionPriceName(String auctionPriceName) {
		this.auctionPriceName = auctionPriceName;
	}

	public BigDecimal getAuctionPriceNow() {
		return auctionPriceNow;
	}

	/**
	 * No relation among auctionPriceNow, auctionPriceOld, auctionPriceNum and auctionPriceAmount
	 * is enforced. Each setter stores its own value, so changing a price does not recompute the
	 * amount.
	 */
	public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
		this.auctionPriceNow = auctionPriceNow;
	}

	public BigDecimal getAuctionPriceNum() {
		return auctionPriceNum;
	}

	public void setAuctionPriceNum(BigDecimal auctionPriceNum) {
		this.auctionPriceNum = auctionPriceNum;
	}

	public BigDecimal getAuctionPriceOld() {
		return auctionPriceOld;
	}

	public void setAuctionPriceOld(BigDecimal auctionPriceOld) {
		this.auctionPriceOld = auctionPriceOld;
	}

	public String getAuctionPriceRemark() {
		return auctionPriceRemark;
	}

	public void setAuctionPriceRemark(String auctionPriceRemark) {
		this.auctionPriceRemark = auctionPriceRemark;
	}

	public String getAuctionPriceType() {
		return auctionPriceType;
	}

	public void setAuctionPriceType(String auctionPriceType) {
		this.auctionPriceType = auctionPriceType;
	}

	public Integer getAuctionPtype() {
		return auctionPtype;
	}

	public void setAuctionPtype(Integer auctionPtype) {
		this.auctionPtype = auctionPtype;
	}

	public String getAuctionQutinfo() {
		return auctionQutinfo;
	}

	public void setAuctionQutinfo(String auctionQutinfo) {
		this.auctionQutinfo = auctionQutinfo;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public String getAuctionSupplierCode() {
		return auctionSupplierCode;
	}

	public void setAuctionSupplierCode(String auctionSupplierCode) {
		this.auctionSupplierCode = auctionSupplierCode;
	}

	public String getAuctionSupplierName() {
		return auctionSupplierName;
	}

	public void setAuctionSupplierName(String auctionSupplierName) {
		this.auctionSupplierName = auctionSupplierName;
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public Integer getAuctionruleDp() {
		return auctionruleDp;
	}

	public void setAuctionruleDp(Integer auctionruleDp) {
		this.auctionruleDp = auctionruleDp;
	}

	public Long getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	/**
	 * Takes a Long, so passing an int literal such as 5 does not compile; Java will not widen and
	 * box in one step, so write 5L instead.
	 */
	public void setAuctionruleDpnum(Long auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		this.auctionruleDptype = auctionruleDptype;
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

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContractPricetype() {
		return contractPricetype;
	}

	public void setContractPricetype(String contractPricetype) {
		this.contractPricetype = contractPricetype;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDefectCount() {
		return defectCount;
	}

	public void setDefectCount(Integer defectCount) {
		this.defectCount = defectCount;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public BigDecimal getDiscountedPrice() {
		return discountedPrice;
	}

	/**
	 * Stored independently of the price fields; nothing here derives it from auctionPriceNow or
	 * rate.
	 */
	public void setDiscountedPrice(BigDecimal discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	public List<EqAuctionEnrollfileDomain> getEqAuctionEnrollfileDomainList() {
		return eqAuctionEnrollfileDomainList;
	}

	/**
	 * Replaces the list reference without copying the elements, so later changes to the caller's
	 * list show through this bean.
	 */
	public void setEqAuctionEnrollfileDomainList(List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList) {
		this.eqAuctionEnrollfileDomainList = eqAuctionEnrollfileDomainList;
	}

	public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
		return eqAuctionGoodsDomainList;
	}

	/**
	 * EqAuctionEnrollfileDomain carries an auctionGoodsId, but this setter does not check those
	 * ids against the goods in this list.
	 */
	public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
		this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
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

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCarea() {
		return memberCarea;
	}

	public void setMemberCarea(String memberCarea) {
		this.memberCarea = memberCarea;
	}

	public String getMemberCareaCode() {
		return memberCareaCode;
	}

	public void setMemberCareaCode(String memberCareaCode) {
		this.memberCareaCode = memberCareaCode;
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

	public String getMemberContactEmail() {
		return memberContactEmail;
	}

	public void setMemberContactEmail(String memberContactEmail) {
		this.memberContactEmail = memberContactEmail;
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

	public String getQualityAmt() {
		return qualityAmt;
	}

	/**
	 * Stores the text exactly as given, so a value such as "1,000" keeps its comma and any numeric
	 * use must parse it first.
	 */
	public void setQualityAmt(String qualityAmt) {
		this.qualityAmt = qualityAmt;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getWinNum() {
		return winNum;
	}

	public void setWinNum(Integer winNum) {
		this.winNum = winNum;
	}
}
