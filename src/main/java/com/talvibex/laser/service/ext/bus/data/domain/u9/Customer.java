/*
 * Holds one customer record as plain values: the owning and supplying organizations, the
 * customer's identity, category, contact, address, currency, price list and tax settings, an
 * effective flag with its two dates, and thirty numbered custom slots, each a code and a name.
 * Every value except the flag is a String, so dates and codes keep whatever text the caller
 * supplied, and nothing is parsed or checked. No constructor is declared, so a new instance starts
 * with null strings and a false flag. Each setter writes only its own field, so properties can be
 * filled in any order. toString renders every field into one line of text.
 */
package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 * ClassName： Customer <br>
 * Description：客户实体类<br>
 */
public class Customer {

    //创建日期
	private String createdOn;
    //修改日期
	private String modifiedOn;
    //父级公司编码
	private String parentOrgID;
    //公司编码
	private String orgID;
    //公司代码
	private String orgCode;
    //公司名称
	private String orgName;
    //供应公司编码
	private String supplyOrgCode;
    //供应公司名称
	private String supplyOrgName;
    //客户主键
	private String custID;
    //客户代码
	private String custCode;
    //客户名称
	private String custName;
    //客户简称
	private String custShortName;
    //助记码
	private String searchCode;
    //客户类别主键
	private String custCategoryID;
    //客户类别代码
	private String custCategoryCode;
    //客户类别名称
	private String custCategoryName;
    //所由行业编码
	private String tradeCategory;
    //联系人代码
	private String contactCode;
    //联系人名称
	private String contactName;
    //地址代码
	private String locationCode;
    //地址名称
	private String locationName;
    //省
	private String province;
    //市
	private String city;
    //币种代码
	private String currencyCode;
    //币种名称
	private String currencuName;
    //价格组主键
	private String priceListID;
    //价格组编码
	private String priceListCode;
    //价格组名称
	private String priceListName;
    //税率代码
	private String taxCode;
    //税率名称
	private String taxName;
    //国税登录号
	private String stateTaxNo;
    //是否有效
	private boolean effective_IsEffective;
    //生效日期
	private String effective_EffectiveDate;
    //失效日期
	private String effective_DisableDate;
    //自定义项1(客户经理代码)
	private String prv1Code;
    //自定义项1(客户经理名称)
	private String prv1Name;
    //自定义项2(渠道分类代码)
	private String prv2Code;
    //自定义项2(渠道分类名称)
	private String prv2Name;
    //自定义项3(联系人(服务代表)代码)
	private String prv3Code;
    //自定义项3(联系人(服务代表)名称)
	private String prv3Name;
    //自定义项4(收货人(接收人)代码)
	private String prv4Code;
    //自定义项4(收货人(接收人)名称)
	private String prv4Name;
    //自定义项5(是否外包运输 1是 0否)
	private String prv5Code;
    //自定义项5(是否外包运输 1是 0否)
	private String prv5Name;
    //自定义项6(圈子代码)
	private String prv6Code;
    //自定义项6(圈子名称)
	private String prv6Name;
    //自定义项7
	private String prv7Code;
    //自定义项7
	private String prv7Name;
    //自定义项8
	private String prv8Code;
    //自定义项8
	private String prv8Name;
    //自定义项9
	private String prv9Code;
    //自定义项9
	private String prv9Name;
    //自定义项10
	private String prv10Code;
    //自定义项10
	private String prv10Name;
    //自定义项11
	private String prv11Code;
    //自定义项11
	private String prv11Name;
    //自定义项12
	private String prv12Code;
    //自定义项12
	private String prv12Name;
    //自定义项13
	private String prv13Code;
    //自定义项13
	private String prv13Name;
    //自定义项14
	private String prv14Code;
    //自定义项14
	private String prv14Name;
    //自定义项15
	private String prv15Code;
    //自定义项15
	private String prv15Name;
    //自定义项16
	private String prv16Code;
    //自定义项16
	private String prv16Name;
    //自定义项17
	private String prv17Code;
    //自定义项17
	private String prv17Name;
    //自定义项18
	private String prv18Code;
    //自定义项18
	private String prv18Name;
    //自定义项19
	private String prv19Code;
    //自定义项19
	private String prv19Name;
    //自定义项20
	private String prv20Code;
    //自定义项20
	private String prv20Name;
    //自定义项21
	private String prv21Code;
    //自定义项21
	private String prv21Name;
    //自定义项22
	private String prv22Code;
    //自定义项22
	private String prv22Name;
    //自定义项23
	private String prv23Code;
    //自定义项23
	private String prv23Name;
    //自定义项24
	private String prv24Code;
    //自定义项24
	private String prv24Name;
    //自定义项25
	private String prv25Code;
    //自定义项25
	private String prv25Name;
    //自定义项26
	private String prv26Code;
    //自定义项26
	private String prv26Name;
    //自定义项27
	private String prv27Code;
    //自定义项27
	private String prv27Name;
    //自定义项28
	private String prv28Code;
    //自定义项28
	private String prv28Name;
    //自定义项29
	private String prv29Code;
    //自定义项29
	private String prv29Name;
    //自定义项30
	private String prv30Code;
    //自定义项30
	private String prv30Name;

	/**
	 * The text is built by plain concatenation in field declaration order, so adding, removing or
	 * renaming a field needs a matching edit here by hand; nothing reads the field list at run
	 * time.
	 */
	@Override
	public String toString() {
		// Strings are wrapped in single quotes and the boolean is not, so a null string prints as
		// 'null', the same as the literal text null. For example, a fresh instance after
		// setCustCode("C001") gives Customer{createdOn='null', ..., custCode='C001', ...,
		// effective_IsEffective=false, ...} and continues through every custom slot up to
		// prv30Name.
		return "Customer{" +
				"createdOn='" + createdOn + '\'' +
				", modifiedOn='" + modifiedOn + '\'' +
				", parentOrgID='" + parentOrgID + '\'' +
				", orgID='" + orgID + '\'' +
				", orgCode='" + orgCode + '\'' +
				", orgName='" + orgName + '\'' +
				", supplyOrgCode='" + supplyOrgCode + '\'' +
				", supplyOrgName='" + supplyOrgName + '\'' +
				", custID='" + custID + '\'' +
				", custCode='" + custCode + '\'' +
				", custName='" + custName + '\'' +
				", custShortName='" + custShortName + '\'' +
				", searchCode='" + searchCode + '\'' +
				", custCategoryID='" + custCategoryID + '\'' +
				", custCategoryCode='" + custCategoryCode + '\'' +
				", custCategoryName='" + custCategoryName + '\'' +
				", tradeCategory='" + tradeCategory + '\'' +
				", contactCode='" + contactCode + '\'' +
				", contactName='" + contactName + '\'' +
				", locationCode='" + locationCode + '\'' +
				", locationName='" + locationName + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", currencyCode='" + currencyCode + '\'' +
				", currencuName='" + currencuName + '\'' +
				", priceListID='" + priceListID + '\'' +
				", priceListCode='" + priceListCode + '\'' +
				", priceListName='" + priceListName + '\'' +
				", taxCode='" + taxCode + '\'' +
				", taxName='" + taxName + '\'' +
				", stateTaxNo='" + stateTaxNo + '\'' +
				", effective_IsEffective=" + effective_IsEffective +
				", effective_EffectiveDate='" + effective_EffectiveDate + '\'' +
				", effective_DisableDate='" + effective_DisableDate + '\'' +
				", prv1Code='" + prv1Code + '\'' +
				", prv1Name='" + prv1Name + '\'' +
				", prv2Code='" + prv2Code + '\'' +
				", prv2Name='" + prv2Name + '\'' +
				", prv3Code='" + prv3Code + '\'' +
				", prv3Name='" + prv3Name + '\'' +
				", prv4Code='" + prv4Code + '\'' +
				", prv4Name='" + prv4Name + '\'' +
				", prv5Code='" + prv5Code + '\'' +
				", prv5Name='" + prv5Name + '\'' +
				", prv6Code='" + prv6Code + '\'' +
				", prv6Name='" + prv6Name + '\'' +
				", prv7Code='" + prv7Code + '\'' +
				", prv7Name='" + prv7Name + '\'' +
				", prv8Code='" + prv8Code + '\'' +
				", prv8Name='" + prv8Name + '\'' +
				", prv9Code='" + prv9Code + '\'' +
				", prv9Name='" + prv9Name + '\'' +
				", prv10Code='" + prv10Code + '\'' +
				", prv10Name='" + prv10Name + '\'' +
				", prv11Code='" + prv11Code + '\'' +
				", prv11Name='" + prv11Name + '\'' +
				", prv12Code='" + prv12Code + '\'' +
				", prv12Name='" + prv12Name + '\'' +
				", prv13Code='" + prv13Code + '\'' +
				", prv13Name='" + prv13Name + '\'' +
				", prv14Code='" + prv14Code + '\'' +
				", prv14Name='" + prv14Name + '\'' +
				", prv15Code='" + prv15Code + '\'' +
				", prv15Name='" + prv15Name + '\'' +
				", prv16Code='" + prv16Code + '\'' +
				", prv16Name='" + prv16Name + '\'' +
				", prv17Code='" + prv17Code + '\'' +
				", prv17Name='" + prv17Name + '\'' +
				", prv18Code='" + prv18Code + '\'' +
				", prv18Name='" + prv18Name + '\'' +
				", prv19Code='" + prv19Code + '\'' +
				", prv19Name='" + prv19Name + '\'' +
				", prv20Code='" + prv20Code + '\'' +
				", prv20Name='" + prv20Name + '\'' +
				", prv21Code='" + prv21Code + '\'' +
				", prv21Name='" + prv21Name + '\'' +
				", prv22Code='" + prv22Code + '\'' +
				", prv22Name='" + prv22Name + '\'' +
				", prv23Code='" + prv23Code + '\'' +
				", prv23Name='" + prv23Name + '\'' +
				", prv24Code='" + prv24Code + '\'' +
				", prv24Name='" + prv24Name + '\'' +
				", prv25Code='" + prv25Code + '\'' +
				", prv25Name='" + prv25Name + '\'' +
				", prv26Code='" + prv26Code + '\'' +
				", prv26Name='" + prv26Name + '\'' +
				", prv27Code='" + prv27Code + '\'' +
				", prv27Name='" + prv27Name + '\'' +
				", prv28Code='" + prv28Code + '\'' +
				", prv28Name='" + prv28Name + '\'' +
				", prv29Code='" + prv29Code + '\'' +
				", prv29Name='" + prv29Name + '\'' +
				", prv30Code='" + prv30Code + '\'' +
				", prv30Name='" + prv30Name + '\'' +
				'}';
	}

	/**
	 * Returns the creation date text exactly as stored. It is null until setCreatedOn runs, and
	 * its format is whatever the source supplied, because the class never parses it.
	 */
	public String getCreatedOn() {
		return createdOn;
	}

	/**
	 * Stores the reference as given, including null or an empty string. No date check is made, so
	 * text in any format is kept.
	 */
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * The modification date is free text like the creation date. Any ordering by this value is a
	 * string ordering, which agrees with time order only for a fixed-width, most-significant-first
	 * layout such as yyyy-MM-dd HH:mm:ss.
	 */
	public String getModifiedOn() {
		return modifiedOn;
	}

	/**
	 * Setting this leaves createdOn untouched. The two dates are independent, so nothing keeps the
	 * modification date at or after the creation date.
	 */
	public void setModifiedOn(String modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	/**
	 * The parent organization ID is separate from orgID, and the class holds no link between them,
	 * so any hierarchy check is up to the caller.
	 */
	public String getParentOrgID() {
		return parentOrgID;
	}

	public void setParentOrgID(String parentOrgID) {
		this.parentOrgID = parentOrgID;
	}

	/**
	 * The owning organization is held as three separate strings: ID, code and name. Updating one
	 * never updates the others, so a caller that switches organization must set all three to keep
	 * them consistent.
	 */
	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	/**
	 * Returns the organization code as stored, with no lookup against orgID.
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * The supplying organization has only a code and a name, with no ID field, unlike the owning
	 * organization.
	 */
	public String getSupplyOrgCode() {
		return supplyOrgCode;
	}

	public void setSupplyOrgCode(String supplyOrgCode) {
		this.supplyOrgCode = supplyOrgCode;
	}

	public String getSupplyOrgName() {
		return supplyOrgName;
	}

	public void setSupplyOrgName(String supplyOrgName) {
		this.supplyOrgName = supplyOrgName;
	}

	/**
	 * Returns the customer key as text. The class overrides neither equals nor hashCode, so two
	 * instances with the same custID are still unequal under Object identity, and deduplication by
	 * key must be done by the caller.
	 */
	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	/**
	 * custCode and custID are distinct fields, and setting one leaves the other as it was.
	 */
	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	/**
	 * The short name is stored on its own; it is never cut from custName, so it stays null unless
	 * set explicitly.
	 */
	public String getCustShortName() {
		return custShortName;
	}

	public void setCustShortName(String custShortName) {
		this.custShortName = custShortName;
	}

	/**
	 * The search code is not derived from either name field and stays null until setSearchCode is
	 * called.
	 */
	public String getSearchCode() {
		return searchCode;
	}

	public void setSearchCode(String searchCode) {
		this.searchCode = searchCode;
	}

	/**
	 * The customer category follows the same ID, code and name pattern as the organization, with
	 * the same need to set all three together.
	 */
	public String getCustCategoryID() {
		return custCategoryID;
	}

	public void setCustCategoryID(String custCategoryID) {
		this.custCategoryID = custCategoryID;
	}

	public String getCustCategoryCode() {
		return custCategoryCode;
	}

	public void setCustCategoryCode(String custCategoryCode) {
		this.custCategoryCode = custCategoryCode;
	}

	public String getCustCategoryName() {
		return custCategoryName;
	}

	public void setCustCategoryName(String custCategoryName) {
		this.custCategoryName = custCategoryName;
	}

	/**
	 * The trade category is a single string with no paired name field.
	 */
	public String getTradeCategory() {
		return tradeCategory;
	}

	public void setTradeCategory(String tradeCategory) {
		this.tradeCategory = tradeCategory;
	}

	/**
	 * The contact code and contact name are set separately, and neither is looked up from the
	 * other.
	 */
	public String getContactCode() {
		return contactCode;
	}

	public void setContactCode(String contactCode) {
		this.contactCode = contactCode;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * The location code and name form another independent pair. Setting them does not fill
	 * province or city.
	 */
	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * Province and city are plain text beside the location fields. A record can carry a location
	 * with null province and city, or the reverse.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * The currency code is free text, and no check against a currency list is made here.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * The getter and setter share the spelling currencuName with the field, so bean-property
	 * lookups and the toString key both use that exact name.
	 */
	public String getCurrencuName() {
		return currencuName;
	}

	public void setCurrencuName(String currencuName) {
		this.currencuName = currencuName;
	}

	/**
	 * The price list follows the ID, code and name pattern. Changing the ID alone leaves the old
	 * code and name in place.
	 */
	public String getPriceListID() {
		return priceListID;
	}

	public void setPriceListID(String priceListID) {
		this.priceListID = priceListID;
	}

	public String getPriceListCode() {
		return priceListCode;
	}

	public void setPriceListCode(String priceListCode) {
		this.priceListCode = priceListCode;
	}

	public String getPriceListName() {
		return priceListName;
	}

	public void setPriceListName(String priceListName) {
		this.priceListName = priceListName;
	}

	/**
	 * Tax is held as a code and a name only. The registration number in stateTaxNo is a separate
	 * field and is not tied to either.
	 */
	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getTaxName() {
		return taxName;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * Returns the tax registration number as stored text. Keeping it a String preserves any
	 * leading zeros or letters the source sends.
	 */
	public String getStateTaxNo() {
		return stateTaxNo;
	}

	public void setStateTaxNo(String stateTaxNo) {
		this.stateTaxNo = stateTaxNo;
	}

	/**
	 * For a primitive boolean the JavaBeans convention uses the is prefix, so the bean property
	 * name is effective_IsEffective. The value is false until set, which looks the same as an
	 * explicit false.
	 */
	public boolean isEffective_IsEffective() {
		return effective_IsEffective;
	}

	/**
	 * Takes a primitive boolean, so a null Boolean argument throws NullPointerException during
	 * unboxing before this body runs. The flag is never derived from the effective or disable
	 * dates, nor compared with them.
	 */
	public void setEffective_IsEffective(boolean effective_IsEffective) {
		this.effective_IsEffective = effective_IsEffective;
	}

	/**
	 * The effective date is free text with no default. A null here does not change what
	 * isEffective_IsEffective returns.
	 */
	public String getEffective_EffectiveDate() {
		return effective_EffectiveDate;
	}

	public void setEffective_EffectiveDate(String effective_EffectiveDate) {
		this.effective_EffectiveDate = effective_EffectiveDate;
	}

	public String getEffective_DisableDate() {
		return effective_DisableDate;
	}

	/**
	 * Stores the disable date as given, with no check that it falls after the effective date.
	 */
	public void setEffective_DisableDate(String effective_DisableDate) {
		this.effective_DisableDate = effective_DisableDate;
	}

	/**
	 * Custom slots 1 to 30 follow one pattern: a code string and a name string, each with its own
	 * getter and setter that read or write only that field. A pair is not kept in step, so setting
	 * a code leaves the matching name unchanged.
	 */
	public String getPrv1Code() {
		return prv1Code;
	}

	public void setPrv1Code(String prv1Code) {
		this.prv1Code = prv1Code;
	}

	public String getPrv1Name() {
		return prv1Name;
	}

	public void setPrv1Name(String prv1Name) {
		this.prv1Name = prv1Name;
	}

	/**
	 * Slot 2 works like slot 1; code and name must both be set if both are wanted in output.
	 */
	public String getPrv2Code() {
		return prv2Code;
	}

	public void setPrv2Code(String prv2Code) {
		this.prv2Code = prv2Code;
	}

	public String getPrv2Name() {
		return prv2Name;
	}

	public void setPrv2Name(String prv2Name) {
		this.prv2Name = prv2Name;
	}

	/**
	 * Slot 3 returns its stored code as is, null until setPrv3Code is called.
	 */
	public String getPrv3Code() {
		return prv3Code;
	}

	public void setPrv3Code(String prv3Code) {
		this.prv3Code = prv3Code;
	}

	public String getPrv3Name() {
		return prv3Name;
	}

	public void setPrv3Name(String prv3Name) {
		this.prv3Name = prv3Name;
	}

	/**
	 * Slot 4 has no link to the contact fields above; the two are stored and returned
	 * independently.
	 */
	public String getPrv4Code() {
		return prv4Code;
	}

	public void setPrv4Code(String prv4Code) {
		this.prv4Code = prv4Code;
	}

	public String getPrv4Name() {
		return prv4Name;
	}

	public void setPrv4Name(String prv4Name) {
		this.prv4Name = prv4Name;
	}

	public String getPrv5Code() {
		return prv5Code;
	}

	/**
	 * Accepts any text, so a value other than the two listed in the field comment is stored
	 * unchanged. prv5Name takes any text in the same way.
	 */
	public void setPrv5Code(String prv5Code) {
		this.prv5Code = prv5Code;
	}

	public String getPrv5Name() {
		return prv5Name;
	}

	public void setPrv5Name(String prv5Name) {
		this.prv5Name = prv5Name;
	}

	/**
	 * Slot 6 returns its code as stored; its name is read through getPrv6Name and is never filled
	 * from the code.
	 */
	public String getPrv6Code() {
		return prv6Code;
	}

	public void setPrv6Code(String prv6Code) {
		this.prv6Code = prv6Code;
	}

	public String getPrv6Name() {
		return prv6Name;
	}

	public void setPrv6Name(String prv6Name) {
		this.prv6Name = prv6Name;
	}

	/**
	 * From slot 7 on, the field comments give no meaning, and each getter returns null until its
	 * setter is called.
	 */
	public String getPrv7Code() {
		return prv7Code;
	}

	public void setPrv7Code(String prv7Code) {
		this.prv7Code = prv7Code;
	}

	public String getPrv7Name() {
		return prv7Name;
	}

	public void setPrv7Name(String prv7Name) {
		this.prv7Name = prv7Name;
	}

	public String getPrv8Code() {
		return prv8Code;
	}

	public void setPrv8Code(String prv8Code) {
		this.prv8Code = prv8Code;
	}

	public String getPrv8Name() {
		return prv8Name;
	}

	public void setPrv8Name(String prv8Name) {
		this.prv8Name = prv8Name;
	}

	public String getPrv9Code() {
		return prv9Code;
	}

	public void setPrv9Code(String prv9Code) {
		this.prv9Code = prv9Code;
	}

	public String getPrv9Name() {
		return prv9Name;
	}

	public void setPrv9Name(String prv9Name) {
		this.prv9Name = prv9Name;
	}

	/**
	 * Bean property names keep the digits as written, so getPrv10Code maps to the property
	 * prv10Code, the same key toString prints.
	 */
	public String getPrv10Code() {
		return prv10Code;
	}

	public void setPrv10Code(String prv10Code) {
		this.prv10Code = prv10Code;
	}

	public String getPrv10Name() {
		return prv10Name;
	}

	public void setPrv10Name(String prv10Name) {
		this.prv10Name = prv10Name;
	}

	public String getPrv11Code() {
		return prv11Code;
	}

	public void setPrv11Code(String prv11Code) {
		this.prv11Code = prv11Code;
	}

	public String getPrv11Name() {
		return prv11Name;
	}

	public void setPrv11Name(String prv11Name) {
		this.prv11Name = prv11Name;
	}

	public String getPrv12Code() {
		return prv12Code;
	}

	public void setPrv12Code(String prv12Code) {
		this.prv12Code = prv12Code;
	}

	public String getPrv12Name() {
		return prv12Name;
	}

	public void setPrv12Name(String prv12Name) {
		this.prv12Name = prv12Name;
	}

	public String getPrv13Code() {
		return prv13Code;
	}

	public void setPrv13Code(String prv13Code) {
		this.prv13Code = prv13Code;
	}

	public String getPrv13Name() {
		return prv13Name;
	}

	public void setPrv13Name(String prv13Name) {
		this.prv13Name = prv13Name;
	}

	public String getPrv14Code() {
		return prv14Code;
	}

	public void setPrv14Code(String prv14Code) {
		this.prv14Code = prv14Code;
	}

	public String getPrv14Name() {
		return prv14Name;
	}

	public void setPrv14Name(String prv14Name) {
		this.prv14Name = prv14Name;
	}

	public String getPrv15Code() {
		return prv15Code;
	}

	public void setPrv15Code(String prv15Code) {
		this.prv15Code = prv15Code;
	}

	public String getPrv15Name() {
		return prv15Name;
	}

	public void setPrv15Name(String prv15Name) {
		this.prv15Name = prv15Name;
	}

	/**
	 * Slot 16 follows the same code and name pattern, with no check on either value.
	 */
	public String getPrv16Code() {
		return prv16Code;
	}

	public void setPrv16Code(String prv16Code) {
		this.prv16Code = prv16Code;
	}

	public String getPrv16Name() {
		return prv16Name;
	}

	public void setPrv16Name(String prv16Name) {
		this.prv16Name = prv16Name;
	}

	public String getPrv17Code() {
		return prv17Code;
	}

	public void setPrv17Code(String prv17Code) {
		this.prv17Code = prv17Code;
	}

	public String getPrv17Name() {
		return prv17Name;
	}

	public void setPrv17Name(String prv17Name) {
		this.prv17Name = prv17Name;
	}

	public String getPrv18Code() {
		return prv18Code;
	}

	public void setPrv18Code(String prv18Code) {
		this.prv18Code = prv18Code;
	}

	public String getPrv18Name() {
		return prv18Name;
	}

	public void setPrv18Name(String prv18Name) {
		this.prv18Name = prv18Name;
	}

	public String getPrv19Code() {
		return prv19Code;
	}

	public void setPrv19Code(String prv19Code) {
		this.prv19Code = prv19Code;
	}

	public String getPrv19Name() {
		return prv19Name;
	}

	public void setPrv19Name(String prv19Name) {
		this.prv19Name = prv19Name;
	}

	public String getPrv20Code() {
		return prv20Code;
	}

	public void setPrv20Code(String prv20Code) {
		this.prv20Code = prv20Code;
	}

	public String getPrv20Name() {
		return prv20Name;
	}

	public void setPrv20Name(String prv20Name) {
		this.prv20Name = prv20Name;
	}

	/**
	 * Slot 21 is read and written only through this getter and setPrv21Code, with no side effects
	 * on other fields.
	 */
	public String getPrv21Code() {
		return prv21Code;
	}

	public void setPrv21Code(String prv21Code) {
		this.prv21Code = prv21Code;
	}

	public String getPrv21Name() {
		return prv21Name;
	}

	public void setPrv21Name(String prv21Name) {
		this.prv21Name = prv21Name;
	}

	public String getPrv22Code() {
		return prv22Code;
	}

	public void setPrv22Code(String prv22Code) {
		this.prv22Code = prv22Code;
	}

	public String getPrv22Name() {
		return prv22Name;
	}

	public void setPrv22Name(String prv22Name) {
		this.prv22Name = prv22Name;
	}

	public String getPrv23Code() {
		return prv23Code;
	}

	public void setPrv23Code(String prv23Code) {
		this.prv23Code = prv23Code;
	}

	public String getPrv23Name() {
		return prv23Name;
	}

	public void setPrv23Name(String prv23Name) {
		this.prv23Name = prv23Name;
	}

	public String getPrv24Code() {
		return prv24Code;
	}

	public void setPrv24Code(String prv24Code) {
		this.prv24Code = prv24Code;
	}

	public String getPrv24Name() {
		return prv24Name;
	}

	public void setPrv24Name(String prv24Name) {
		this.prv24Name = prv24Name;
	}

	public String getPrv25Code() {
		return prv25Code;
	}

	public void setPrv25Code(String prv25Code) {
		this.prv25Code = prv25Code;
	}

	public String getPrv25Name() {
		return prv25Name;
	}

	public void setPrv25Name(String prv25Name) {
		this.prv25Name = prv25Name;
	}

	/**
	 * Slot 26 behaves like every other slot: a direct read of one field.
	 */
	public String getPrv26Code() {
		return prv26Code;
	}

	public void setPrv26Code(String prv26Code) {
		this.prv26Code = prv26Code;
	}

	public String getPrv26Name() {
		return prv26Name;
	}

	public void setPrv26Name(String prv26Name) {
		this.prv26Name = prv26Name;
	}

	public String getPrv27Code() {
		return prv27Code;
	}

	public void setPrv27Code(String prv27Code) {
		this.prv27Code = prv27Code;
	}

	public String getPrv27Name() {
		return prv27Name;
	}

	public void setPrv27Name(String prv27Name) {
		this.prv27Name = prv27Name;
	}

	public String getPrv28Code() {
		return prv28Code;
	}

	public void setPrv28Code(String prv28Code) {
		this.prv28Code = prv28Code;
	}

	public String getPrv28Name() {
		return prv28Name;
	}

	public void setPrv28Name(String prv28Name) {
		this.prv28Name = prv28Name;
	}

	public String getPrv29Code() {
		return prv29Code;
	}

	public void setPrv29Code(String prv29Code) {
		this.prv29Code = prv29Code;
	}

	public String getPrv29Name() {
		return prv29Name;
	}

	public void setPrv29Name(String prv29Name) {
		this.prv29Name = prv29Name;
	}

	/**
	 * Slot 30 is the highest one. Adding a 31st needs a new field, a getter, a setter and a
	 * matching entry in toString.
	 */
	public String getPrv30Code() {
		return prv30Code;
	}

	public void setPrv30Code(String prv30Code) {
		this.prv30Code = prv30Code;
	}

	public String getPrv30Name() {
		return prv30Name;
	}

	/**
	 * Like every setter in the class, this returns void, so calls cannot be chained in the style
	 * of a builder.
	 */
	public void setPrv30Name(String prv30Name) {
		this.prv30Name = prv30Name;
	}
}
