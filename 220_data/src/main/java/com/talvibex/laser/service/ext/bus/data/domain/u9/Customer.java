/*
 * Holds one customer record as plain mutable state: ninety-three String fields and one boolean,
 * each read or written through its own getter and setter with no validation, conversion or effect
 * on any other field. Callers fill an instance with setters after the implicit no-argument
 * constructor, so every String starts null and the boolean starts false until set. The only
 * derived output is toString, which joins most of the fields into one text line. Equality is
 * inherited from Object, so a HashSet keeps two instances with identical values as separate
 * entries.
 */
package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 *Description : 用户
 */
public class Customer {
    /**
     * The org, supply org and customer identifiers below are independent strings: the class never
     * derives a code or name from an ID, so updating one leaves its siblings as they were, and
     * keeping them consistent is up to the caller.
     */
    private String OrgID;    //: 账簿ID
    private String OrgCode;    //: 账簿编号
    private String OrgName;    //: 账簿名称
    private String SupplyOrgCode;    //: 供货账簿
    private String SupplyOrgName;    //: 供货账簿名称
    private String CustID;    //: 用户标识
    private String CustCode;    //: 用户编号
    private String CustName;    //: 用户名称
    private String CustShortName;    //: 用户简称
    private String SearchCode;    //: 查找码
    private String CustCategoryID;    //: 用户分类标识
    private String CustCategoryCode;    //: 用户分类编码
    private String CustCategoryName;    //: 用户分类名称
    private String TradeCategory;    //: 行业分类
    /**
     * Contact and location are held only as code/name strings, not as nested objects, so one
     * Customer carries a single contact and a single location.
     */
    private String ContactCode;    //: 联系人编号
    private String ContactName;    //: 联系人名称
    private String LocationCode;    //: 地址编号
    private String LocationName;    //: 地址名称
    /**
     * Province and City are free text; nothing checks that the city belongs to the province.
     */
    private String Province;    //: 省
    private String City;    //: 城市
    private String CurrencyCode;    //: 币种编号
    /**
     * The spelling CurrencuName is shared by the field, its getter, its setter and the toString
     * label, so renaming it means changing all four places together.
     */
    private String CurrencuName;    //: 币种名称
    /**
     * A price list is referenced by ID, code and name strings only; no price data lives in this
     * class.
     */
    private String PriceListID;    //: 价格表标识
    private String PriceListCode;    //: 价格表编号
    private String PriceListName;    //: 价格表名称
    /**
     * Tax fields are strings, so anything numeric in them must be parsed by the caller before use.
     */
    private String TaxCode;    //: 增值税率编号
    private String TaxName;    //: 增值税率名称
    private String StateTaxNo;    //: 纳税人识别号
    /**
     * Primitive boolean, so an instance that was never given this value reads false, making "not
     * supplied" look the same as "not effective".
     */
    private boolean Effective_IsEffective;    //: 生效状态
    /**
     * Both the effective and the disable date are stored unparsed; no format is enforced and
     * nothing checks their order, and comparing them as strings can mislead, since "9" sorts after
     * "10".
     */
    private String Effective_EffectiveDate;    //: 生效日期
    private String Effective_DisableDate;    //: 失效日期
    /**
     * Thirty numbered pairs follow, Prv1Code/Prv1Name through Prv30Code/Prv30Name; each field is
     * set on its own, so a code can exist without its name and the reverse.
     */
    private String Prv1Code;    //: 扩展属性1
    private String Prv1Name;    //: 扩展属性1
    private String Prv2Code;    //: 扩展属性2
    private String Prv2Name;    //: 扩展属性2
    private String Prv3Code;    //: 扩展属性3
    private String Prv3Name;    //: 扩展属性3
    private String Prv4Code;    //: 扩展属性4
    private String Prv4Name;    //: 扩展属性4
    private String Prv5Code;    //: 扩展属性5
    private String Prv5Name;    //: 扩展属性5
    private String Prv6Code;    //: 扩展属性6
    private String Prv6Name;    //: 扩展属性6
    private String Prv7Code;    //: 扩展属性7
    private String Prv7Name;    //: 扩展属性7
    private String Prv8Code;    //: 扩展属性8
    private String Prv8Name;    //: 扩展属性8
    private String Prv9Code;    //: 扩展属性9
    private String Prv9Name;    //: 扩展属性9
    private String Prv10Code;    //: 扩展属性10
    private String Prv10Name;    //: 扩展属性10
    private String Prv11Code;    //: 扩展属性11
    private String Prv11Name;    //: 扩展属性11
    private String Prv12Code;    //: 扩展属性12
    private String Prv12Name;    //: 扩展属性12
    private String Prv13Code;    //: 扩展属性13
    private String Prv13Name;    //: 扩展属性13
    private String Prv14Code;    //: 扩展属性14
    private String Prv14Name;    //: 扩展属性14
    private String Prv15Code;    //: 扩展属性15
    private String Prv15Name;    //: 扩展属性15
    private String Prv16Code;    //: 扩展属性16
    private String Prv16Name;    //: 扩展属性16
    private String Prv17Code;    //: 扩展属性17
    private String Prv17Name;    //: 扩展属性17
    private String Prv18Code;    //: 扩展属性18
    private String Prv18Name;    //: 扩展属性18
    private String Prv19Code;    //: 扩展属性19
    private String Prv19Name;    //: 扩展属性19
    private String Prv20Code;    //: 扩展属性20
    private String Prv20Name;    //: 扩展属性20
    private String Prv21Code;    //: 扩展属性21
    private String Prv21Name;    //: 扩展属性21
    private String Prv22Code;    //: 扩展属性22
    private String Prv22Name;    //: 扩展属性22
    private String Prv23Code;    //: 扩展属性23
    private String Prv23Name;    //: 扩展属性23
    private String Prv24Code;    //: 扩展属性24
    private String Prv24Name;    //: 扩展属性24
    private String Prv25Code;    //: 扩展属性25
    private String Prv25Name;    //: 扩展属性25
    private String Prv26Code;    //: 扩展属性26
    private String Prv26Name;    //: 扩展属性26
    private String Prv27Code;    //: 扩展属性27
    private String Prv27Name;    //: 扩展属性27
    private String Prv28Code;    //: 扩展属性28
    private String Prv28Name;    //: 扩展属性28
    private String Prv29Code;    //: 扩展属性29
    private String Prv29Name;    //: 扩展属性29
    private String Prv30Code;    //: 扩展属性30
    private String Prv30Name;    //: 扩展属性30
	/**
	 * CreatedOn, ModifiedOn and ParentOrgID have accessors like the rest but, unlike every earlier
	 * field, are absent from the toString output.
	 */
	private String CreatedOn;
	private String ModifiedOn;
	/**
	 * ParentOrgID is stored as a string like OrgID, but nothing here links the two or checks that
	 * a parent differs from the org itself.
	 */
	private String ParentOrgID;



	/**
	 * Accessors are not in field order: those for ParentOrgID and ModifiedOn come first and the
	 * CreatedOn pair comes last, so search by name rather than by position.
	 */
	public String getParentOrgID() {
		return ParentOrgID;
	}

	/**
	 * The parameter starts lowercase and the field uppercase, so the bare assignment reaches the
	 * field; a parameter spelled exactly like the field would assign to itself and leave the field
	 * unchanged, and every setter here relies on this same pattern.
	 */
	public void setParentOrgID(String parentOrgID) {
		ParentOrgID = parentOrgID;
	}

	public String getModifiedOn() {
		return ModifiedOn;
	}

	/**
	 * Only this setter changes ModifiedOn; calling any other setter leaves it as it was.
	 */
	public void setModifiedOn(String modifiedOn) {
		ModifiedOn = modifiedOn;
	}

	/**
	 * Under JavaBeans naming this getter exposes property orgID with a lowercase first letter
	 * while the field is OrgID, so a tool binding by property and one binding by field see
	 * different keys for the same value.
	 */
	public String getOrgID() {
		return OrgID;
	}

	/**
	 * Setters return void rather than this, so calls cannot be chained and each must be a separate
	 * statement.
	 */
	public void setOrgID(String orgID) {
		OrgID = orgID;
	}

	public String getOrgCode() {
		return OrgCode;
	}

	public void setOrgCode(String orgCode) {
		OrgCode = orgCode;
	}

	/**
	 * Strings are immutable, so handing out the stored reference gives callers no way to alter
	 * this record's value; only a setter can.
	 */
	public String getOrgName() {
		return OrgName;
	}

	public void setOrgName(String orgName) {
		OrgName = orgName;
	}

	public String getSupplyOrgCode() {
		return SupplyOrgCode;
	}

	public void setSupplyOrgCode(String supplyOrgCode) {
		SupplyOrgCode = supplyOrgCode;
	}

	public String getSupplyOrgName() {
		return SupplyOrgName;
	}

	public void setSupplyOrgName(String supplyOrgName) {
		SupplyOrgName = supplyOrgName;
	}

	/**
	 * A null or empty argument is stored as given; no setter here rejects or trims input, so an
	 * empty ID and a missing one differ only as empty versus null.
	 */
	public String getCustID() {
		return CustID;
	}

	public void setCustID(String custID) {
		CustID = custID;
	}

	public String getCustCode() {
		return CustCode;
	}

	public void setCustCode(String custCode) {
		CustCode = custCode;
	}

	public String getCustName() {
		return CustName;
	}

	public void setCustName(String custName) {
		CustName = custName;
	}

	/**
	 * Short name and full name are stored separately; the short form is never derived from
	 * CustName, so it stays null unless set.
	 */
	public String getCustShortName() {
		return CustShortName;
	}

	public void setCustShortName(String custShortName) {
		CustShortName = custShortName;
	}

	public String getSearchCode() {
		return SearchCode;
	}

	public void setSearchCode(String searchCode) {
		SearchCode = searchCode;
	}

	public String getCustCategoryID() {
		return CustCategoryID;
	}

	public void setCustCategoryID(String custCategoryID) {
		CustCategoryID = custCategoryID;
	}

	public String getCustCategoryCode() {
		return CustCategoryCode;
	}

	public void setCustCategoryCode(String custCategoryCode) {
		CustCategoryCode = custCategoryCode;
	}

	public String getCustCategoryName() {
		return CustCategoryName;
	}

	public void setCustCategoryName(String custCategoryName) {
		CustCategoryName = custCategoryName;
	}

	public String getTradeCategory() {
		return TradeCategory;
	}

	public void setTradeCategory(String tradeCategory) {
		TradeCategory = tradeCategory;
	}

	public String getContactCode() {
		return ContactCode;
	}

	public void setContactCode(String contactCode) {
		ContactCode = contactCode;
	}

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getLocationCode() {
		return LocationCode;
	}

	public void setLocationCode(String locationCode) {
		LocationCode = locationCode;
	}

	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	/**
	 * Currency code and name are not checked against each other or against any list, so a code
	 * paired with another currency's name is accepted.
	 */
	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	/**
	 * The getter keeps the CurrencuName spelling, so bean tools report the property as
	 * currencuName.
	 */
	public String getCurrencuName() {
		return CurrencuName;
	}

	public void setCurrencuName(String currencuName) {
		CurrencuName = currencuName;
	}

	public String getPriceListID() {
		return PriceListID;
	}

	public void setPriceListID(String priceListID) {
		PriceListID = priceListID;
	}

	public String getPriceListCode() {
		return PriceListCode;
	}

	public void setPriceListCode(String priceListCode) {
		PriceListCode = priceListCode;
	}

	public String getPriceListName() {
		return PriceListName;
	}

	public void setPriceListName(String priceListName) {
		PriceListName = priceListName;
	}

	public String getTaxCode() {
		return TaxCode;
	}

	public void setTaxCode(String taxCode) {
		TaxCode = taxCode;
	}

	public String getTaxName() {
		return TaxName;
	}

	public void setTaxName(String taxName) {
		TaxName = taxName;
	}

	public String getStateTaxNo() {
		return StateTaxNo;
	}

	/**
	 * Stored verbatim, with no length or checksum test, so spaces or lowercase letters pass
	 * through unchanged.
	 */
	public void setStateTaxNo(String stateTaxNo) {
		StateTaxNo = stateTaxNo;
	}

	/**
	 * Uses the is prefix, which JavaBeans introspection accepts only for a primitive boolean;
	 * changing the field to Boolean would make such tools look for getEffective_IsEffective
	 * instead.
	 */
	public boolean isEffective_IsEffective() {
		return Effective_IsEffective;
	}

	/**
	 * Takes a primitive, so a caller passing a null Boolean gets a NullPointerException from
	 * unboxing at the call site rather than storing null.
	 */
	public void setEffective_IsEffective(boolean effective_IsEffective) {
		Effective_IsEffective = effective_IsEffective;
	}

	public String getEffective_EffectiveDate() {
		return Effective_EffectiveDate;
	}

	/**
	 * Accepts any string, including one naming a day after the disable date; no cross-field check
	 * runs.
	 */
	public void setEffective_EffectiveDate(String effective_EffectiveDate) {
		Effective_EffectiveDate = effective_EffectiveDate;
	}

	public String getEffective_DisableDate() {
		return Effective_DisableDate;
	}

	public void setEffective_DisableDate(String effective_DisableDate) {
		Effective_DisableDate = effective_DisableDate;
	}

	/**
	 * Each Prv accessor touches only its own field: for example setPrv1Code("A") followed by
	 * getPrv1Name() still returns whatever Prv1Name held before, null on a fresh instance.
	 */
	public String getPrv1Code() {
		return Prv1Code;
	}

	public void setPrv1Code(String prv1Code) {
		Prv1Code = prv1Code;
	}

	public String getPrv1Name() {
		return Prv1Name;
	}

	public void setPrv1Name(String prv1Name) {
		Prv1Name = prv1Name;
	}

	public String getPrv2Code() {
		return Prv2Code;
	}

	public void setPrv2Code(String prv2Code) {
		Prv2Code = prv2Code;
	}

	public String getPrv2Name() {
		return Prv2Name;
	}

	public void setPrv2Name(String prv2Name) {
		Prv2Name = prv2Name;
	}

	public String getPrv3Code() {
		return Prv3Code;
	}

	public void setPrv3Code(String prv3Code) {
		Prv3Code = prv3Code;
	}

	public String getPrv3Name() {
		return Prv3Name;
	}

	public void setPrv3Name(String prv3Name) {
		Prv3Name = prv3Name;
	}

	public String getPrv4Code() {
		return Prv4Code;
	}

	public void setPrv4Code(String prv4Code) {
		Prv4Code = prv4Code;
	}

	public String getPrv4Name() {
		return Prv4Name;
	}

	public void setPrv4Name(String prv4Name) {
		Prv4Name = prv4Name;
	}

	public String getPrv5Code() {
		return Prv5Code;
	}

	public void setPrv5Code(String prv5Code) {
		Prv5Code = prv5Code;
	}

	public String getPrv5Name() {
		return Prv5Name;
	}

	public void setPrv5Name(String prv5Name) {
		Prv5Name = prv5Name;
	}

	public String getPrv6Code() {
		return Prv6Code;
	}

	public void setPrv6Code(String prv6Code) {
		Prv6Code = prv6Code;
	}

	public String getPrv6Name() {
		return Prv6Name;
	}

	public void setPrv6Name(String prv6Name) {
		Prv6Name = prv6Name;
	}

	public String getPrv7Code() {
		return Prv7Code;
	}

	public void setPrv7Code(String prv7Code) {
		Prv7Code = prv7Code;
	}

	public String getPrv7Name() {
		return Prv7Name;
	}

	public void setPrv7Name(String prv7Name) {
		Prv7Name = prv7Name;
	}

	public String getPrv8Code() {
		return Prv8Code;
	}

	public void setPrv8Code(String prv8Code) {
		Prv8Code = prv8Code;
	}

	public String getPrv8Name() {
		return Prv8Name;
	}

	public void setPrv8Name(String prv8Name) {
		Prv8Name = prv8Name;
	}

	public String getPrv9Code() {
		return Prv9Code;
	}

	public void setPrv9Code(String prv9Code) {
		Prv9Code = prv9Code;
	}

	public String getPrv9Name() {
		return Prv9Name;
	}

	public void setPrv9Name(String prv9Name) {
		Prv9Name = prv9Name;
	}

	/**
	 * Pair numbers are literal parts of the names, so there is no index-based access; code that
	 * loops over pairs 1 to 30 must call each accessor by name or use reflection.
	 */
	public String getPrv10Code() {
		return Prv10Code;
	}

	public void setPrv10Code(String prv10Code) {
		Prv10Code = prv10Code;
	}

	public String getPrv10Name() {
		return Prv10Name;
	}

	public void setPrv10Name(String prv10Name) {
		Prv10Name = prv10Name;
	}

	public String getPrv11Code() {
		return Prv11Code;
	}

	public void setPrv11Code(String prv11Code) {
		Prv11Code = prv11Code;
	}

	public String getPrv11Name() {
		return Prv11Name;
	}

	public void setPrv11Name(String prv11Name) {
		Prv11Name = prv11Name;
	}

	public String getPrv12Code() {
		return Prv12Code;
	}

	public void setPrv12Code(String prv12Code) {
		Prv12Code = prv12Code;
	}

	public String getPrv12Name() {
		return Prv12Name;
	}

	public void setPrv12Name(String prv12Name) {
		Prv12Name = prv12Name;
	}

	public String getPrv13Code() {
		return Prv13Code;
	}

	public void setPrv13Code(String prv13Code) {
		Prv13Code = prv13Code;
	}

	public String getPrv13Name() {
		return Prv13Name;
	}

	public void setPrv13Name(String prv13Name) {
		Prv13Name = prv13Name;
	}

	public String getPrv14Code() {
		return Prv14Code;
	}

	public void setPrv14Code(String prv14Code) {
		Prv14Code = prv14Code;
	}

	public String getPrv14Name() {
		return Prv14Name;
	}

	public void setPrv14Name(String prv14Name) {
		Prv14Name = prv14Name;
	}

	public String getPrv15Code() {
		return Prv15Code;
	}

	public void setPrv15Code(String prv15Code) {
		Prv15Code = prv15Code;
	}

	public String getPrv15Name() {
		return Prv15Name;
	}

	public void setPrv15Name(String prv15Name) {
		Prv15Name = prv15Name;
	}

	public String getPrv16Code() {
		return Prv16Code;
	}

	public void setPrv16Code(String prv16Code) {
		Prv16Code = prv16Code;
	}

	public String getPrv16Name() {
		return Prv16Name;
	}

	public void setPrv16Name(String prv16Name) {
		Prv16Name = prv16Name;
	}

	public String getPrv17Code() {
		return Prv17Code;
	}

	public void setPrv17Code(String prv17Code) {
		Prv17Code = prv17Code;
	}

	public String getPrv17Name() {
		return Prv17Name;
	}

	public void setPrv17Name(String prv17Name) {
		Prv17Name = prv17Name;
	}

	public String getPrv18Code() {
		return Prv18Code;
	}

	public void setPrv18Code(String prv18Code) {
		Prv18Code = prv18Code;
	}

	public String getPrv18Name() {
		return Prv18Name;
	}

	public void setPrv18Name(String prv18Name) {
		Prv18Name = prv18Name;
	}

	public String getPrv19Code() {
		return Prv19Code;
	}

	public void setPrv19Code(String prv19Code) {
		Prv19Code = prv19Code;
	}

	public String getPrv19Name() {
		return Prv19Name;
	}

	public void setPrv19Name(String prv19Name) {
		Prv19Name = prv19Name;
	}

	public String getPrv20Code() {
		return Prv20Code;
	}

	public void setPrv20Code(String prv20Code) {
		Prv20Code = prv20Code;
	}

	public String getPrv20Name() {
		return Prv20Name;
	}

	public void setPrv20Name(String prv20Name) {
		Prv20Name = prv20Name;
	}

	public String getPrv21Code() {
		return Prv21Code;
	}

	public void setPrv21Code(String prv21Code) {
		Prv21Code = prv21Code;
	}

	public String getPrv21Name() {
		return Prv21Name;
	}

	public void setPrv21Name(String prv21Name) {
		Prv21Name = prv21Name;
	}

	public String getPrv22Code() {
		return Prv22Code;
	}

	public void setPrv22Code(String prv22Code) {
		Prv22Code = prv22Code;
	}

	public String getPrv22Name() {
		return Prv22Name;
	}

	public void setPrv22Name(String prv22Name) {
		Prv22Name = prv22Name;
	}

	public String getPrv23Code() {
		return Prv23Code;
	}

	public void setPrv23Code(String prv23Code) {
		Prv23Code = prv23Code;
	}

	public String getPrv23Name() {
		return Prv23Name;
	}

	public void setPrv23Name(String prv23Name) {
		Prv23Name = prv23Name;
	}

	public String getPrv24Code() {
		return Prv24Code;
	}

	public void setPrv24Code(String prv24Code) {
		Prv24Code = prv24Code;
	}

	public String getPrv24Name() {
		return Prv24Name;
	}

	public void setPrv24Name(String prv24Name) {
		Prv24Name = prv24Name;
	}

	public String getPrv25Code() {
		return Prv25Code;
	}

	public void setPrv25Code(String prv25Code) {
		Prv25Code = prv25Code;
	}

	public String getPrv25Name() {
		return Prv25Name;
	}

	public void setPrv25Name(String prv25Name) {
		Prv25Name = prv25Name;
	}

	public String getPrv26Code() {
		return Prv26Code;
	}

	public void setPrv26Code(String prv26Code) {
		Prv26Code = prv26Code;
	}

	public String getPrv26Name() {
		return Prv26Name;
	}

	public void setPrv26Name(String prv26Name) {
		Prv26Name = prv26Name;
	}

	public String getPrv27Code() {
		return Prv27Code;
	}

	public void setPrv27Code(String prv27Code) {
		Prv27Code = prv27Code;
	}

	public String getPrv27Name() {
		return Prv27Name;
	}

	public void setPrv27Name(String prv27Name) {
		Prv27Name = prv27Name;
	}

	public String getPrv28Code() {
		return Prv28Code;
	}

	public void setPrv28Code(String prv28Code) {
		Prv28Code = prv28Code;
	}

	public String getPrv28Name() {
		return Prv28Name;
	}

	public void setPrv28Name(String prv28Name) {
		Prv28Name = prv28Name;
	}

	public String getPrv29Code() {
		return Prv29Code;
	}

	public void setPrv29Code(String prv29Code) {
		Prv29Code = prv29Code;
	}

	public String getPrv29Name() {
		return Prv29Name;
	}

	public void setPrv29Name(String prv29Name) {
		Prv29Name = prv29Name;
	}

	/**
	 * Pair 30 is the highest; a thirty-first would need two new fields, their getters and setters,
	 * and two toString entries, all added by hand.
	 */
	public String getPrv30Code() {
		return Prv30Code;
	}

	public void setPrv30Code(String prv30Code) {
		Prv30Code = prv30Code;
	}

	public String getPrv30Name() {
		return Prv30Name;
	}

	public void setPrv30Name(String prv30Name) {
		Prv30Name = prv30Name;
	}

	/**
	 * CreatedOn is a plain string that this class never sets by itself; a fresh instance returns
	 * null until setCreatedOn is called.
	 */
	public String getCreatedOn() {
		return CreatedOn;
	}

	public void setCreatedOn(String createdOn) {
		CreatedOn = createdOn;
	}

	/**
	 * The annotation makes the compiler reject this method if its signature stops matching
	 * Object.toString.
	 */
	@Override
	public String toString() {
		// Builds the text by concatenation in declaration order from OrgID to Prv30Name, quoting
		// every value: a fresh instance with only OrgID set to A1 gives Customer{OrgID='A1',
		// OrgCode='null', ... Effective_IsEffective='false', ...}. A null field prints as the word
		// null inside quotes, so it looks the same as the string "null", and quotes inside values
		// are not escaped, so a value a'b prints as 'a'b'.
		return "Customer{" +
				"OrgID='" + OrgID + '\'' +
				", OrgCode='" + OrgCode + '\'' +
				", OrgName='" + OrgName + '\'' +
				", SupplyOrgCode='" + SupplyOrgCode + '\'' +
				", SupplyOrgName='" + SupplyOrgName + '\'' +
				", CustID='" + CustID + '\'' +
				", CustCode='" + CustCode + '\'' +
				", CustName='" + CustName + '\'' +
				", CustShortName='" + CustShortName + '\'' +
				", SearchCode='" + SearchCode + '\'' +
				", CustCategoryID='" + CustCategoryID + '\'' +
				", CustCategoryCode='" + CustCategoryCode + '\'' +
				", CustCategoryName='" + CustCategoryName + '\'' +
				", TradeCategory='" + TradeCategory + '\'' +
				", ContactCode='" + ContactCode + '\'' +
				", ContactName='" + ContactName + '\'' +
				", LocationCode='" + LocationCode + '\'' +
				", LocationName='" + LocationName + '\'' +
				", Province='" + Province + '\'' +
				", City='" + City + '\'' +
				", CurrencyCode='" + CurrencyCode + '\'' +
				", CurrencuName='" + CurrencuName + '\'' +
				", PriceListID='" + PriceListID + '\'' +
				", PriceListCode='" + PriceListCode + '\'' +
				", PriceListName='" + PriceListName + '\'' +
				", TaxCode='" + TaxCode + '\'' +
				", TaxName='" + TaxName + '\'' +
				", StateTaxNo='" + StateTaxNo + '\'' +
				", Effective_IsEffective='" + Effective_IsEffective + '\'' +
				", Effective_EffectiveDate='" + Effective_EffectiveDate + '\'' +
				", Effective_DisableDate='" + Effective_DisableDate + '\'' +
				", Prv1Code='" + Prv1Code + '\'' +
				", Prv1Name='" + Prv1Name + '\'' +
				", Prv2Code='" + Prv2Code + '\'' +
				", Prv2Name='" + Prv2Name + '\'' +
				", Prv3Code='" + Prv3Code + '\'' +
				", Prv3Name='" + Prv3Name + '\'' +
				", Prv4Code='" + Prv4Code + '\'' +
				", Prv4Name='" + Prv4Name + '\'' +
				", Prv5Code='" + Prv5Code + '\'' +
				", Prv5Name='" + Prv5Name + '\'' +
				", Prv6Code='" + Prv6Code + '\'' +
				", Prv6Name='" + Prv6Name + '\'' +
				", Prv7Code='" + Prv7Code + '\'' +
				", Prv7Name='" + Prv7Name + '\'' +
				", Prv8Code='" + Prv8Code + '\'' +
				", Prv8Name='" + Prv8Name + '\'' +
				", Prv9Code='" + Prv9Code + '\'' +
				", Prv9Name='" + Prv9Name + '\'' +
				", Prv10Code='" + Prv10Code + '\'' +
				", Prv10Name='" + Prv10Name + '\'' +
				", Prv11Code='" + Prv11Code + '\'' +
				", Prv11Name='" + Prv11Name + '\'' +
				", Prv12Code='" + Prv12Code + '\'' +
				", Prv12Name='" + Prv12Name + '\'' +
				", Prv13Code='" + Prv13Code + '\'' +
				", Prv13Name='" + Prv13Name + '\'' +
				", Prv14Code='" + Prv14Code + '\'' +
				", Prv14Name='" + Prv14Name + '\'' +
				", Prv15Code='" + Prv15Code + '\'' +
				", Prv15Name='" + Prv15Name + '\'' +
				", Prv16Code='" + Prv16Code + '\'' +
				", Prv16Name='" + Prv16Name + '\'' +
				", Prv17Code='" + Prv17Code + '\'' +
				", Prv17Name='" + Prv17Name + '\'' +
				", Prv18Code='" + Prv18Code + '\'' +
				", Prv18Name='" + Prv18Name + '\'' +
				", Prv19Code='" + Prv19Code + '\'' +
				", Prv19Name='" + Prv19Name + '\'' +
				", Prv20Code='" + Prv20Code + '\'' +
				", Prv20Name='" + Prv20Name + '\'' +
				", Prv21Code='" + Prv21Code + '\'' +
				", Prv21Name='" + Prv21Name + '\'' +
				", Prv22Code='" + Prv22Code + '\'' +
				", Prv22Name='" + Prv22Name + '\'' +
				", Prv23Code='" + Prv23Code + '\'' +
				", Prv23Name='" + Prv23Name + '\'' +
				", Prv24Code='" + Prv24Code + '\'' +
				", Prv24Name='" + Prv24Name + '\'' +
				", Prv25Code='" + Prv25Code + '\'' +
				", Prv25Name='" + Prv25Name + '\'' +
				", Prv26Code='" + Prv26Code + '\'' +
				", Prv26Name='" + Prv26Name + '\'' +
				", Prv27Code='" + Prv27Code + '\'' +
				", Prv27Name='" + Prv27Name + '\'' +
				", Prv28Code='" + Prv28Code + '\'' +
				", Prv28Name='" + Prv28Name + '\'' +
				", Prv29Code='" + Prv29Code + '\'' +
				", Prv29Name='" + Prv29Name + '\'' +
				", Prv30Code='" + Prv30Code + '\'' +
				", Prv30Name='" + Prv30Name + '\'' +
				'}';
	}
}
