/*
 * Holds one sales quota record as mutable properties: each setter stores what it receives and the
 * matching getter hands it back, with no other logic. Besides its scalar values it carries a list
 * of StSalequotaListDomain items, so one object can travel together with its detail entries. No
 * field is checked or defaulted, so every property starts null and accepts null. No equals or
 * hashCode is defined, so two beans holding equal values are still distinct keys in a HashMap or
 * HashSet.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed version tag for Java serialization. Changing it makes streams written with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so it stays null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer salequotaWeight;
	private String salequotaSort;
	private String tenantCode;
	/**
	 * Null for a bean that was never given an id. Comparing two ids with == compares Integer
	 * references, which only matches reliably inside the cached range -128 to 127, so two
	 * separately boxed 200 values can compare unequal.
	 */
	private Integer salequotaId;
	private String salequotaCode;
	/**
	 * BigDecimal equality counts scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
	 * false while compareTo returns 0. Compare this and the next two amounts with compareTo.
	 */
	private BigDecimal salequotaNuma;
	private BigDecimal salequotaNumu;
	private BigDecimal salequotaNums;
	private String salequotaNumtype;
	private String salequotaUprovalue;
	private String salequotaType;
	private String salequotaUpro;
	/**
	 * Serializing the bean writes this list too, which needs the List object itself to be
	 * serializable; its elements already are, because StSalequotaListDomain implements
	 * Serializable.
	 */
	private List<StSalequotaListDomain> stSalequotaListDomainList;
	private String salequotaSpro;
	private String salequotaSprovalue;
	/**
	 * java.util.Date is mutable and the getter returns this same object, so calling setTime on the
	 * returned value changes the bean's own start date.
	 */
	private Date salequotaStart;
	private Date salequotaEnd;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String channelCode;
	private String goodsClass;
	private String rangeCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;

	public Integer getSalequotaWeight() {
		return salequotaWeight;
	}

	public void setSalequotaWeight(Integer salequotaWeight) {
		this.salequotaWeight = salequotaWeight;
	}

	public String getSalequotaSort() {
		return salequotaSort;
	}

	public void setSalequotaSort(String salequotaSort) {
		this.salequotaSort = salequotaSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSalequotaId() {
		return salequotaId;
	}

	public void setSalequotaId(Integer salequotaId) {
		this.salequotaId = salequotaId;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public BigDecimal getSalequotaNuma() {
		return salequotaNuma;
	}

	public void setSalequotaNuma(BigDecimal salequotaNuma) {
		this.salequotaNuma = salequotaNuma;
	}

	public BigDecimal getSalequotaNumu() {
		return salequotaNumu;
	}

	public void setSalequotaNumu(BigDecimal salequotaNumu) {
		this.salequotaNumu = salequotaNumu;
	}

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

	public String getSalequotaNumtype() {
		return salequotaNumtype;
	}

	public void setSalequotaNumtype(String salequotaNumtype) {
		this.salequotaNumtype = salequotaNumtype;
	}

	public String getSalequotaUprovalue() {
		return salequotaUprovalue;
	}

	public void setSalequotaUprovalue(String salequotaUprovalue) {
		this.salequotaUprovalue = salequotaUprovalue;
	}

	public String getSalequotaType() {
		return salequotaType;
	}

	public void setSalequotaType(String salequotaType) {
		this.salequotaType = salequotaType;
	}

	public String getSalequotaUpro() {
		return salequotaUpro;
	}

	public void setSalequotaUpro(String salequotaUpro) {
		this.salequotaUpro = salequotaUpro;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing through the result changes
	 * this bean; null if never set.
	 */
	public List<StSalequotaListDomain> getStSalequotaListDomainList() {
		return stSalequotaListDomainList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setStSalequotaListDomainList(List<StSalequotaListDomain> stSalequotaListDomainList) {
		this.stSalequotaListDomainList = stSalequotaListDomainList;
	}

	public String getSalequotaSpro() {
		return salequotaSpro;
	}

	public void setSalequotaSpro(String salequotaSpro) {
		this.salequotaSpro = salequotaSpro;
	}

	public String getSalequotaSprovalue() {
		return salequotaSprovalue;
	}

	public void setSalequotaSprovalue(String salequotaSprovalue) {
		this.salequotaSprovalue = salequotaSprovalue;
	}

	public Date getSalequotaStart() {
		return salequotaStart;
	}

	public void setSalequotaStart(Date salequotaStart) {
		this.salequotaStart = salequotaStart;
	}

	public Date getSalequotaEnd() {
		return salequotaEnd;
	}

	public void setSalequotaEnd(Date salequotaEnd) {
		this.salequotaEnd = salequotaEnd;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
