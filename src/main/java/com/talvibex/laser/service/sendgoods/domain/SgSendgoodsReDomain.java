/*
 * Extends SgSendgoodsDomain with the values a send-goods answer carries beyond the base record.
 * These are lists of packages, contract products, goods lines and log entries, BigDecimal money
 * amounts, delivery address parts, and a few flags and codes. Each field has a plain setter and
 * getter that store and return the reference unchanged, so lists and amounts are shared with
 * whoever set them. Nothing here computes one field from another: contractPaymoney, goodsLogmoney
 * and refundAmoney are only what a caller stored.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	/**
	 * contractAppraise is an Integer, so null means unset and differs from 0.
	 */
	private Integer contractAppraise;

	/** the buyer's group code (218_data's busInvoice takes its first three letters as the U9 organisation) */
	private String memberGcode;

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start null and are never created here, so a reader must check for null before
	 * iterating.
	 */
	private List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList;
	private List<SgContractproDomain> ocContractproDomainList;

	public List<SgSendgoodsPackageReDomain> getSgSendgoodsPackageReDomainList() {
		return sgSendgoodsPackageReDomainList;
	}

	public void setSgSendgoodsPackageReDomainList(List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList) {
		this.sgSendgoodsPackageReDomainList = sgSendgoodsPackageReDomainList;
	}

	public List<SgContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<SgContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}


	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	private String contractPumode;

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	/**
	 * packageFare is kept as a String, not a BigDecimal like the amounts below, so no numeric
	 * parsing or scale applies to it.
	 */
	private String packageFare;

	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}

	/**
	 * The single-type import makes SgSendgoodsGoodsReDomain here mean the class in the data.domain
	 * package, not the same-named class in this package, so this list holds that type. The log
	 * list holds SgSendgoodsLogDomain, so SgSendgoodsLogReDomain instances can be placed in it
	 * too.
	 */
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;
	private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}

	public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	/**
	 * For these BigDecimal amounts, equals also compares scale, so 1.0 and 1.00 are unequal;
	 * compareTo compares value only.
	 */
	private BigDecimal contractPaymoney;
	private BigDecimal goodsLogmoney;

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	/** 226_jushuitan: 1 when the order is shown to the member (the order's contract_show) */
	private Integer contractShow;

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	// 266_service (jdoms): the delivery address's province, city and road
	private String provinceName;

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * provinceName, cityName and roadName are stored separately, and nothing here joins them into
	 * one address.
	 */
	private String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	private String roadName;
	private BigDecimal refundAmoney;

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}
}
