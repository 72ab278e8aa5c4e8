/*
 * Carries one condition and everything attached to it between the api layer and the services:
 * budget and price-comparison figures, goods counts, labels, names of the parties, and nested
 * beans. Its lists hold class trees, which in turn hold their goods; confirm records, which hold
 * their goods and pack sizes; and pack image records, while one PgSettingDomain sits beside the
 * settingCode string. Nothing here fills, checks or links these fields, so their consistency is
 * left to the code that builds the bean.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Transfer bean of PgCondition as the api codes take it.
 */
public class PgConditionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization keeps accepting streams written before compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer conditionId;
	private String conditionCode;
	private String cache;
	/**
	 * BigDecimal keeps decimal amounts exact, unlike double; compare values with compareTo, since
	 * equals also weighs scale, so 1.0 and 1.00 differ under equals.
	 */
	private BigDecimal conditionBudgetAmount;
	/**
	 * Another exact decimal; its scale is whatever the caller or mapper supplied.
	 */
	private BigDecimal conditionComLowPriceRate;
	/**
	 * Boolean wrapper, so the flag has three states, true, false and null; testing it in an if
	 * without a null check throws when it is null.
	 */
	private Boolean conditionComparePrice;
	private Integer conditionComparePriceTarget;
	/**
	 * Both goods counts are Integer, so either may be null; nothing here relates the minimum to
	 * the other count.
	 */
	private Integer conditionGoodsMinNum;
	private Integer conditionGoodsNum;
	private String conditionSeasonlabel;
	private String conditionUserlabel;
	private String customerName;
	private Integer numberOfReviews;
	/**
	 * The nested lists start null; none is created here.
	 */
	private List<PgCclasstreeDomain> pgCclasstreeDomainList;
	private List<PgGcfmpackimgsDomain> pgGcfmpackimgsDomainList;
	private List<PgGconfirmDomain> pgGconfirmDomainList;
	/**
	 * Held separately from settingCode; setting one does not set or check the other.
	 */
	private PgSettingDomain pgSettingDomain;
	private String projectName;
	private String retailerName;
	private String settingCode;
	/**
	 * Like conditionComparePrice, a nullable Boolean that throws when unboxed while null.
	 */
	private Boolean stockFlag;
	private String tenantCode;
	private String userCode;
	private String userInfoCode;
	private String userName;

	public Integer getConditionId() {
		return conditionId;
	}

	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getCache() {
		return cache;
	}

	public void setCache(String cache) {
		this.cache = cache;
	}

	public BigDecimal getConditionBudgetAmount() {
		return conditionBudgetAmount;
	}

	public void setConditionBudgetAmount(BigDecimal conditionBudgetAmount) {
		this.conditionBudgetAmount = conditionBudgetAmount;
	}

	public BigDecimal getConditionComLowPriceRate() {
		return conditionComLowPriceRate;
	}

	public void setConditionComLowPriceRate(BigDecimal conditionComLowPriceRate) {
		this.conditionComLowPriceRate = conditionComLowPriceRate;
	}

	public Boolean getConditionComparePrice() {
		return conditionComparePrice;
	}

	public void setConditionComparePrice(Boolean conditionComparePrice) {
		this.conditionComparePrice = conditionComparePrice;
	}

	public Integer getConditionComparePriceTarget() {
		return conditionComparePriceTarget;
	}

	public void setConditionComparePriceTarget(Integer conditionComparePriceTarget) {
		this.conditionComparePriceTarget = conditionComparePriceTarget;
	}

	public Integer getConditionGoodsMinNum() {
		return conditionGoodsMinNum;
	}

	public void setConditionGoodsMinNum(Integer conditionGoodsMinNum) {
		this.conditionGoodsMinNum = conditionGoodsMinNum;
	}

	public Integer getConditionGoodsNum() {
		return conditionGoodsNum;
	}

	public void setConditionGoodsNum(Integer conditionGoodsNum) {
		this.conditionGoodsNum = conditionGoodsNum;
	}

	public String getConditionSeasonlabel() {
		return conditionSeasonlabel;
	}

	public void setConditionSeasonlabel(String conditionSeasonlabel) {
		this.conditionSeasonlabel = conditionSeasonlabel;
	}

	public String getConditionUserlabel() {
		return conditionUserlabel;
	}

	public void setConditionUserlabel(String conditionUserlabel) {
		this.conditionUserlabel = conditionUserlabel;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Integer getNumberOfReviews() {
		return numberOfReviews;
	}

	public void setNumberOfReviews(Integer numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}

	/**
	 * Returns the stored list without copying, so callers share it with this bean.
	 */
	public List<PgCclasstreeDomain> getPgCclasstreeDomainList() {
		return pgCclasstreeDomainList;
	}

	/**
	 * Stores the caller's list as is; the same holds for the other list setters below.
	 */
	public void setPgCclasstreeDomainList(List<PgCclasstreeDomain> pgCclasstreeDomainList) {
		this.pgCclasstreeDomainList = pgCclasstreeDomainList;
	}

	public List<PgGcfmpackimgsDomain> getPgGcfmpackimgsDomainList() {
		return pgGcfmpackimgsDomainList;
	}

	public void setPgGcfmpackimgsDomainList(List<PgGcfmpackimgsDomain> pgGcfmpackimgsDomainList) {
		this.pgGcfmpackimgsDomainList = pgGcfmpackimgsDomainList;
	}

	public List<PgGconfirmDomain> getPgGconfirmDomainList() {
		return pgGconfirmDomainList;
	}

	public void setPgGconfirmDomainList(List<PgGconfirmDomain> pgGconfirmDomainList) {
		this.pgGconfirmDomainList = pgGconfirmDomainList;
	}

	public PgSettingDomain getPgSettingDomain() {
		return pgSettingDomain;
	}

	public void setPgSettingDomain(PgSettingDomain pgSettingDomain) {
		this.pgSettingDomain = pgSettingDomain;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public String getSettingCode() {
		return settingCode;
	}

	public void setSettingCode(String settingCode) {
		this.settingCode = settingCode;
	}

	/**
	 * Returns the wrapper, so callers must check for null before using it as a boolean.
	 */
	public Boolean getStockFlag() {
		return stockFlag;
	}

	public void setStockFlag(Boolean stockFlag) {
		this.stockFlag = stockFlag;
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

	public String getUserInfoCode() {
		return userInfoCode;
	}

	public void setUserInfoCode(String userInfoCode) {
		this.userInfoCode = userInfoCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
