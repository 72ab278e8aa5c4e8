/*
 * Data holder that adds category, brand, property, spec, stock-location and contact fields to the
 * RsSku base, plus nested property, spec and file lists. Most fields are plain get/set pairs; the
 * material, five spec and five numbered property getters turn a null field into an empty string,
 * and the three spec-number getters recompute their BigDecimal from the matching spec text each
 * time they are read. Fields tagged with ColumnName carry a Chinese label through that annotation;
 * untagged fields carry none.
 */
package com.talvibex.laser.service.userrights.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userrights.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.userrights.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.userrights.domain.RsSpecValueDomain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Inherits the RsSku fields and accessors; the fields declared below are the ones this class adds.
 */
public class EsSku extends RsSku {
	private String dataPicpath;
	private String pntreeName;
	private String pntreeCode;
	private String brandCode;
	private String brandName;
	private String goodsProperty;
	private String classtreeName;
	private String propertiesName;
	/**
	 * The three lists and the map are stored and returned by reference, so a caller that changes a
	 * returned list changes this object's state.
	 */
	private List<RsPropertiesValueDomain> propertiesList;
	private List<RsSpecValueDomain> specList;
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	/**
	 * Map from a string key to a list of strings; the setter and getter pass the map through
	 * unchanged.
	 */
	private Map<String,List<String>> rsSpecValueMap;
	/**
	 * Each ColumnName annotation applies only to the field directly after it.
	 */
	@ColumnName("品名")
	private String partsnameName;
	@ColumnName("产地")
	private String productareaName;
	@ColumnName("材质")
	private String goodsMaterial;
	@ColumnName("规格")
	private String goodsSpec;
	/**
	 * Derived value: getGoodsSpecNum overwrites this field from goodsSpec on every read, so a
	 * value stored through the setter survives only until the next get.
	 */
	private BigDecimal goodsSpecNum;
	@ColumnName("规格1")
	private String goodsSpec1;
	/**
	 * Same derivation as goodsSpecNum, but from goodsSpec1.
	 */
	private BigDecimal goodsSpec1Num;
	@ColumnName("规格2")
	private String goodsSpec2;
	/**
	 * Same derivation as goodsSpecNum, but from goodsSpec2.
	 */
	private BigDecimal goodsSpec2Num;
	@ColumnName("规格3")
	private String goodsSpec3;
	/**
	 * goodsSpec3 to goodsSpec5 have no numeric counterpart; only goodsSpec, goodsSpec1 and
	 * goodsSpec2 get one.
	 */
	@ColumnName("规格4")
	private String goodsSpec4;
	@ColumnName("规格5")
	private String goodsSpec5;
	@ColumnName("物资属性1")
	private String goodsProperty1;
	@ColumnName("物资属性2")
	private String goodsProperty2;
	@ColumnName("物资属性3")
	private String goodsProperty3;
	@ColumnName("物资属性4")
	private String goodsProperty4;
	@ColumnName("物资属性5")
	private String goodsProperty5;
	/**
	 * Quantity and weight fields are BigDecimal and their getters return null when unset, unlike
	 * the spec and property strings.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;
	@ColumnName("数量单位")
	private String partsnameNumunit;
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	/**
	 * Held as a String, not as a number or boolean, so any comparison must be made on the text.
	 */
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	
	/**
	 * Area, warehouse and contact strings have plain accessors with no trimming or null
	 * replacement.
	 */
	@ColumnName("地区代码")
	private String areaCode;
	@ColumnName("地区名称")
	private String areaName;
	@ColumnName("仓库代码")
	private String warehouseCode;
	@ColumnName("仓库名称")
	private String warehouseName;
	@ColumnName("采购合同号")
	private String goodsContract;
	@ColumnName("联系人")
	private String  memberContact;
	@ColumnName("联系人电话")
	private String  memberContactPhone;
	@ColumnName("联系人QQ")
	private String  memberContactQq;
	
	/**
	 * goodsSort is a boxed Integer and may be null; unboxing it unchecked would throw
	 * NullPointerException.
	 */
	@ColumnName("排序")
	private Integer goodsSort;
	
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
	
	@ColumnName("原始商品代码")
	private String goodsCodeOld;
	
	/**
	 * Plain accessors up to getProductareaName return the field as stored, including null.
	 */
	public String getDataPicpath() {
		return dataPicpath;
	}
	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}
	public String getPntreeName() {
		return pntreeName;
	}
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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
	public String getGoodsProperty() {
		return goodsProperty;
	}
	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}
	public String getClasstreeName() {
		return classtreeName;
	}
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	public String getPropertiesName() {
		return propertiesName;
	}
	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}
	public List<RsPropertiesValueDomain> getPropertiesList() {
		return propertiesList;
	}
	public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
		this.propertiesList = propertiesList;
	}
	public List<RsSpecValueDomain> getSpecList() {
		return specList;
	}
	public void setSpecList(List<RsSpecValueDomain> specList) {
		this.specList = specList;
	}
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}
	public Map<String, List<String>> getRsSpecValueMap() {
		return rsSpecValueMap;
	}
	public void setRsSpecValueMap(Map<String, List<String>> rsSpecValueMap) {
		this.rsSpecValueMap = rsSpecValueMap;
	}
	public String getPartsnameName() {
		return partsnameName;
	}
	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}
	public String getProductareaName() {
		return productareaName;
	}
	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}
	/**
	 * Null becomes an empty string so callers can concatenate or compare without a null check; the
	 * field itself stays null, and the setter does not reject null.
	 */
	public String getGoodsMaterial() {
		return null==goodsMaterial?"":goodsMaterial;
	}
	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}
	/**
	 * Also read by getGoodsSpecNum, which therefore tests an empty string, never null, when
	 * goodsSpec is unset.
	 */
	public String getGoodsSpec() {
		return null==goodsSpec?"":goodsSpec;
	}
	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}
	/**
	 * Read by getGoodsSpec1Num; null becomes an empty string as for the other spec getters.
	 */
	public String getGoodsSpec1() {
		return null==goodsSpec1?"":goodsSpec1;
	}
	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}
	/**
	 * Read by getGoodsSpec2Num, with the same null-to-empty rule.
	 */
	public String getGoodsSpec2() {
		return null==goodsSpec2?"":goodsSpec2;
	}
	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}
	public String getGoodsSpec3() {
		return null==goodsSpec3?"":goodsSpec3;
	}
	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}
	public String getGoodsSpec4() {
		return null==goodsSpec4?"":goodsSpec4;
	}
	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}
	public String getGoodsSpec5() {
		return null==goodsSpec5?"":goodsSpec5;
	}
	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}
	/**
	 * Property getters 1 to 5 apply the same null-to-empty rule; the untagged getGoodsProperty
	 * above does not.
	 */
	public String getGoodsProperty1() {
		return null==goodsProperty1?"":goodsProperty1;
	}
	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}
	public String getGoodsProperty2() {
		return null==goodsProperty2?"":goodsProperty2;
	}
	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}
	public String getGoodsProperty3() {
		return null==goodsProperty3?"":goodsProperty3;
	}
	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}
	public String getGoodsProperty4() {
		return null==goodsProperty4?"":goodsProperty4;
	}
	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}
	public String getGoodsProperty5() {
		return null==goodsProperty5?"":goodsProperty5;
	}
	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}
	
	
	
	/**
	 * From here the getters return the raw field, so null passes through to the caller.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}
	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}
	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}
	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}
	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}
	public String getPricesetType() {
		return pricesetType;
	}
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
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
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	public String getGoodsContract() {
		return goodsContract;
	}
	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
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
	public Integer getGoodsSort() {
		return goodsSort;
	}
	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}
	public String getGinfoCode() {
		return ginfoCode;
	}
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}
	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}
	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
	}
	/**
	 * Recomputes on each call: if StringUtils.isNumeric accepts the spec text it is parsed into a
	 * BigDecimal, otherwise zero is used; the result is saved through the setter and then
	 * returned. If the check accepts "25" the result is 25, and any text the check rejects gives
	 * 0.
	 */
	public BigDecimal getGoodsSpecNum() {
		// getGoodsSpec is used rather than the field so null is never handed to isNumeric or the
		// BigDecimal constructor.
		if(StringUtils.isNumeric(getGoodsSpec())){
			// new BigDecimal keeps the text's scale, so "2.50", if accepted by the check, gives
			// 2.50 rather than 2.5.
			setGoodsSpecNum(new BigDecimal(getGoodsSpec()));
		}else{
			// The zero branch also overwrites any value set earlier through setGoodsSpecNum.
			setGoodsSpecNum(BigDecimal.ZERO);
		}
		return goodsSpecNum;
	}
	/**
	 * Any value set here is replaced the next time getGoodsSpecNum runs.
	 */
	public void setGoodsSpecNum(BigDecimal goodsSpecNum) {
		this.goodsSpecNum = goodsSpecNum;
	}
	/**
	 * Same recompute-and-store steps as getGoodsSpecNum, applied to goodsSpec1 and goodsSpec1Num.
	 */
	public BigDecimal getGoodsSpec1Num() {
		if(StringUtils.isNumeric(getGoodsSpec1())){
			setGoodsSpec1Num(new BigDecimal(getGoodsSpec1()));
		}else{
			setGoodsSpec1Num(BigDecimal.ZERO);
		}
		return goodsSpec1Num;
	}
	public void setGoodsSpec1Num(BigDecimal goodsSpec1Num) {
		this.goodsSpec1Num = goodsSpec1Num;
	}
	/**
	 * Same steps again for goodsSpec2; there is no such getter for goodsSpec3 to goodsSpec5.
	 */
	public BigDecimal getGoodsSpec2Num() {
		if(StringUtils.isNumeric(getGoodsSpec2())){
			setGoodsSpec2Num(new BigDecimal(getGoodsSpec2()));
		}else{
			setGoodsSpec2Num(BigDecimal.ZERO);
		}
		return goodsSpec2Num;
	}
	/**
	 * Overwritten by the next getGoodsSpec2Num call.
	 */
	public void setGoodsSpec2Num(BigDecimal goodsSpec2Num) {
		this.goodsSpec2Num = goodsSpec2Num;
	}
	
}
