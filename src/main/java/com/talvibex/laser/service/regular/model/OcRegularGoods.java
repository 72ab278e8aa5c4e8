/*
 * Serializable holder of one regular goods record's fifty properties, the type
 * OcRegularGoodsService returns from getregularGoods, getregularGoodsByCode, getRegularByRule and
 * queryregularGoodsPage. It matches OcRegularGoodsDomain field for field in name and type, so
 * converting between them is a one-to-one property copy. Unlike the domain bean, it implements
 * Serializable rather than extending BaseDomain. Fields and accessors are in alphabetical order,
 * and every accessor reads or writes its field with no checks or defaults.
 */
package com.talvibex.laser.service.regular.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the regular service; the properties its callers get and set.
 */
public class OcRegularGoods implements Serializable {

	/**
	 * Pinned at 1L so the serialized form stays readable when fields are added: an object written
	 * before a new field existed loads with that field null. Changing this value makes earlier
	 * serialized objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * String, Integer, BigDecimal and Date are all Serializable, which Serializable requires of
	 * every non-transient field; a new field of a non-serializable type would make writing the
	 * object throw NotSerializableException.
	 */
	private String appmanageIcode;
	private String channelCode;
	private String classtreeCode;
	private String classtreeShopcode;
	private String companyCode;
	private String contractProperty;
	private String custrelCode;
	private String dataPic;
	private String dataPicpath;
	/**
	 * dataState and regularGoodsNum are boxed, so they read null until set, and assigning an unset
	 * one to an int throws NullPointerException.
	 */
	private Integer dataState;
	private String departCode;
	private String departShortname;
	private String employeeCode;
	/**
	 * Getters return the stored Date objects without copying, so mutating a returned gmtCreate or
	 * gmtModified changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * For this and the other BigDecimal fields, equals also compares scale, so 1.50 and 1.5 differ
	 * under equals yet compareTo returns 0. hashCode follows equals, so these values also count as
	 * different map keys.
	 */
	private BigDecimal goodsCamount;
	private String goodsCode;
	private String goodsMaterial;
	private BigDecimal goodsMinnum;
	private String goodsName;
	/**
	 * A BigDecimal, unlike the Integer regularGoodsNum; converting 2.5 with intValue silently
	 * drops the fraction to 2, while intValueExact throws ArithmeticException.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsOneweight;
	private String goodsOrigin;
	private String goodsProperty;
	private String goodsRemark;
	private String goodsSpec;
	private String goodsType;
	private BigDecimal goodsWeight;
	/**
	 * memberCode is a parameter of getRegularByRule and, with skuCode, of
	 * deleteRegularByMemberCodeAndSkuCode.
	 */
	private String memberCode;
	private String memberName;
	private String memo;
	private String partsnameName;
	private String partsnameNumunit;
	private String pntreeName;
	private BigDecimal pricesetNprice;
	private String productareaName;
	/**
	 * regularCode pairs with tenantCode as the key of the goods service's ByCode lookups and
	 * deletes, and it is also a property name that OcRegular carries.
	 */
	private String regularCode;
	private BigDecimal regularGoodsAmt;
	private String regularGoodsCode;
	/**
	 * Integer id taken by getregularGoods, deleteregularGoods and updateregularGoodsState; it is
	 * separate from OcRegular's regularId.
	 */
	private Integer regularGoodsId;
	private Integer regularGoodsNum;
	private BigDecimal regularGoodsSnunm;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String skuShowno;
	private String spuCode;
	private String tenantCode;
	private String userCode;
	private String userName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Each setter stores its argument exactly as passed, null and empty strings included; nothing
	 * trims, validates or normalises case.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * No allowed range is defined here; any Integer, or null, is stored.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so the caller's later changes to it show
	 * up here.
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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	/**
	 * Accepts any BigDecimal scale or sign unchanged; a value such as -0.005 is kept as it is,
	 * because no rounding or range check happens here.
	 */
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getRegularCode() {
		return regularCode;
	}

	public void setRegularCode(String regularCode) {
		this.regularCode = regularCode;
	}

	public BigDecimal getRegularGoodsAmt() {
		return regularGoodsAmt;
	}

	/**
	 * Stored as passed; no code here derives it from pricesetNprice, goodsNum or any other field.
	 */
	public void setRegularGoodsAmt(BigDecimal regularGoodsAmt) {
		this.regularGoodsAmt = regularGoodsAmt;
	}

	public String getRegularGoodsCode() {
		return regularGoodsCode;
	}

	public void setRegularGoodsCode(String regularGoodsCode) {
		this.regularGoodsCode = regularGoodsCode;
	}

	public Integer getRegularGoodsId() {
		return regularGoodsId;
	}

	public void setRegularGoodsId(Integer regularGoodsId) {
		this.regularGoodsId = regularGoodsId;
	}

	public Integer getRegularGoodsNum() {
		return regularGoodsNum;
	}

	/**
	 * Null clears the value, and zero or negative numbers are stored unchanged.
	 */
	public void setRegularGoodsNum(Integer regularGoodsNum) {
		this.regularGoodsNum = regularGoodsNum;
	}

	public BigDecimal getRegularGoodsSnunm() {
		return regularGoodsSnunm;
	}

	public void setRegularGoodsSnunm(BigDecimal regularGoodsSnunm) {
		this.regularGoodsSnunm = regularGoodsSnunm;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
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

	public String getUserCode() {
		return userCode;
	}

	/**
	 * Setting userCode leaves userName unchanged; like memberCode and memberName, the two are
	 * independent fields.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
