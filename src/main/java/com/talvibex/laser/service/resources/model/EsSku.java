/*
 * Holds one SKU record as a flat bean that extends RsSku with extra lists, flags and derived
 * values used alongside it. Most parent-named properties are redeclared here as private fields,
 * and their accessors read and write those fields, so values set through this class live in its
 * own fields rather than in RsSku's. Plain getters and setters move data in and out. A group of
 * string getters turn null into an empty string. The three spec-number getters recompute their
 * field from the matching spec string on every call. No method depends on another being called
 * first.
 */
package com.talvibex.laser.service.resources.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.resources.domain.PmPromotionInDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EsSku extends RsSku {
	//库存
	private int storeNum ;

    //规格
	private List<RsSpecValueDomain> rsSpecValueList;

    //属性值
	private List<RsPropertiesValueDomain> propertiesValueList;
	//预售定金标记
	private int pmflag;

	/**
	 * Codes paired with goodsWhNameStr by name. The two lists are set on their own, so nothing
	 * here keeps them the same length or index order; callers that zip them must keep that
	 * themselves.
	 */
	private List<String> goodsWhCodeStr; //商品采购主体 code 集
	/**
	 * List of SKU numbers, stored and returned as given without copying.
	 */
	private List<String> skuNoList;
	private  List<String> goodsWhNameStr ;//商品采购主体 名称 集

	/**
	 * Names paired with goodsShopCodeStr. As with the warehouse lists, no code here keeps the pair
	 * aligned.
	 */
	private List<String> goodsShopNameStr;//商品销售主体名称 集
	private List<String> goodsShopCodeStr;//商品销售主体 code 集
	
	/**
	 * A single pre-joined string stored as given. This class never builds it from propertiesList
	 * or the other property lists, so it can disagree with them if one is changed without the
	 * other.
	 */
	private String propertiesName; //拼接 的sku 属性

	private List<RsPropertiesValueDomain> propertiesList;

	private List<RsSpecValueDomain> specList ;

	/**
	 * Map from a string key to a list of strings, holding spec values grouped by key. The class
	 * only stores the reference and builds nothing into it.
	 */
	private Map<String,List<String>> rsSpecValueMap; //封装对应的规格属性

	/**
	 * Cache for the numeric form of goodsSpec. getGoodsSpecNum overwrites it on every read, so its
	 * stored value only matters between a set and the next get.
	 */
	private BigDecimal goodsSpecNum;	//规格的数据类型 值

	/**
	 * Numeric form of goodsSpec1, recomputed and overwritten by getGoodsSpec1Num in the same way
	 * as goodsSpecNum.
	 */
	private BigDecimal goodsSpec1Num;	//规格1
	
	/**
	 * Numeric form of goodsSpec2, recomputed and overwritten by getGoodsSpec2Num.
	 */
	private BigDecimal goodsSpec2Num;	//规格2

	/**
	 * Kept next to pricesetNprice as a separate value. Nothing here compares the two or fills one
	 * from the other.
	 */
	private BigDecimal oldPricesetNprice;//原商品价格

	/**
	 * Stored as given. No code here checks it against pricesetNprice or pricesetBaseprice.
	 */
	private BigDecimal minPricesetNprice ;//最低销售价

	/**
	 * List of untyped string-to-object maps. Callers must agree on the keys and value types,
	 * because nothing here checks them.
	 */
	private List<Map<String,Object>> pmbaseFlag;

	/**
	 * Tags as plain strings, kept apart from rsGoodsRtagDomainList. The two are not synced.
	 */
	private List<String> rsGoodsRtagList;

	private List<RsGoodsRtagDomain> rsGoodsRtagDomainList;

	private List<PmPromotionInDomain> pmPromotionDomainList;

	/**
	 * Nullable Integer, so null, meaning never set, is different from 0.
	 */
	private Integer flagSearch; //搜索标记

	/**
	 * Nullable Integer like flagSearch, so callers must handle null before unboxing to int.
	 */
	private Integer flagAddCar; //添加购物车标记

	private String classtreeFullName;

	/**
	 * Primitive int that defaults to 0. goodsBuyNameStr and goodsBuyCodeStr below are parallel
	 * lists that, as with the other name and code pairs, are not kept aligned here.
	 */
	private int goodsBuyType;
	private List<String> goodsBuyNameStr; 
	private List<String> goodsBuyCodeStr;

	/**
	 * Returns the stored list reference itself, not a copy. Changing the returned list changes
	 * this object, and this holds for every list and map getter in the class.
	 */
	public List<RsSpecValueDomain> getRsSpecValueList() {
		return rsSpecValueList;
	}

	public void setRsSpecValueList(List<RsSpecValueDomain> rsSpecValueList) {
		this.rsSpecValueList = rsSpecValueList;
	}

	public List<RsPropertiesValueDomain> getPropertiesValueList() {
		return propertiesValueList;
	}

	public void setPropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) {
		this.propertiesValueList = propertiesValueList;
	}

	public int getStoreNum() {
		return storeNum;
	}

	public void setStoreNum(int storeNum) {
		this.storeNum = storeNum;
	}

	public List<String> getRsGoodsRtagList() {
		return rsGoodsRtagList;
	}

	public void setRsGoodsRtagList(List<String> rsGoodsRtagList) {
		this.rsGoodsRtagList = rsGoodsRtagList;
	}

	public List<RsGoodsRtagDomain> getRsGoodsRtagDomainList() {
		return rsGoodsRtagDomainList;
	}

	public void setRsGoodsRtagDomainList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) {
		this.rsGoodsRtagDomainList = rsGoodsRtagDomainList;
	}

	public List<PmPromotionInDomain> getPmPromotionDomainList() {
		return pmPromotionDomainList;
	}

	public void setPmPromotionDomainList(List<PmPromotionInDomain> pmPromotionDomainList) {
		this.pmPromotionDomainList = pmPromotionDomainList;
	}

	public int getPmflag() {
		return pmflag;
	}

	public void setPmflag(int pmflag) {
		this.pmflag = pmflag;
	}

	public List<String> getSkuNoList() {
		return skuNoList;
	}

	public void setSkuNoList(List<String> skuNoList) {
		this.skuNoList = skuNoList;
	}

	public List<String> getGoodsWhCodeStr() {
		return goodsWhCodeStr;
	}

	public void setGoodsWhCodeStr(List<String> goodsWhCodeStr) {
		this.goodsWhCodeStr = goodsWhCodeStr;
	}

	public List<String> getGoodsWhNameStr() {
		return goodsWhNameStr;
	}

	public void setGoodsWhNameStr(List<String> goodsWhNameStr) {
		this.goodsWhNameStr = goodsWhNameStr;
	}

	public List<String> getGoodsShopNameStr() {
		return goodsShopNameStr;
	}

	public void setGoodsShopNameStr(List<String> goodsShopNameStr) {
		this.goodsShopNameStr = goodsShopNameStr;
	}

	public List<String> getGoodsShopCodeStr() {
		return goodsShopCodeStr;
	}

	public void setGoodsShopCodeStr(List<String> goodsShopCodeStr) {
		this.goodsShopCodeStr = goodsShopCodeStr;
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
	 * Turns null into an empty string, so callers that concatenate or compare this value never get
	 * null. The setter still stores null as given.
	 */
	public String getGoodsMaterial() {
		return null==goodsMaterial?"":goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	/**
	 * Returns an empty string for null. getGoodsSpecNum depends on this, so StringUtils.isNumeric
	 * always receives a non-null string from here.
	 */
	public String getGoodsSpec() {
		return null==goodsSpec?"":goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	/**
	 * goodsSpec1 through goodsSpec5 all use the same null-to-empty rule as getGoodsSpec.
	 * getGoodsSpec1Num and getGoodsSpec2Num depend on it in the same way.
	 */
	public String getGoodsSpec1() {
		return null==goodsSpec1?"":goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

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
	 * goodsProperty1 through goodsProperty5 return an empty string when null. The title field
	 * goodsProperty, read by getGoodsProperty, does not, and can return null.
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

	@Override
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	@Override
	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	@Override
	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	@Override
	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	/**
	 * Market-price display flag kept as a string, labelled as 0 for hide and 1 for show. It is not
	 * checked against those values here.
	 */
	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}

	@Override
	public String getPricesetType() {
		return pricesetType;
	}

	@Override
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

	@Override
	public String getGinfoCode() {
		return ginfoCode;
	}

	@Override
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
	 * Derives the number from the spec string each time it is called. If StringUtils.isNumeric
	 * accepts the text, for example "12", the field is set to new BigDecimal("12") and returned.
	 * Otherwise, including when goodsSpec is null and so read as an empty string, the field is set
	 * to BigDecimal.ZERO. Because the field is written on every read, a value put in with
	 * setGoodsSpecNum does not survive the next call to this getter.
	 */
	public BigDecimal getGoodsSpecNum() {
		if(StringUtils.isNumeric(this.getGoodsSpec())){
			this.setGoodsSpecNum(new BigDecimal(this.getGoodsSpec()));
		}else{
			this.setGoodsSpecNum(BigDecimal.ZERO);
		}
		return goodsSpecNum;
	}

	/**
	 * Sets the cache field only. The next getGoodsSpecNum call replaces it with a value parsed
	 * from goodsSpec, so to change the result, change goodsSpec instead.
	 */
	public void setGoodsSpecNum(BigDecimal goodsSpecNum) {
		this.goodsSpecNum = goodsSpecNum;
	}

	/**
	 * Same steps as getGoodsSpecNum, applied to goodsSpec1. Numeric text is parsed into a
	 * BigDecimal; any other text, or a null spec read as an empty string, gives ZERO. The result
	 * is written back into goodsSpec1Num before it is returned.
	 */
	public BigDecimal getGoodsSpec1Num() {
		if(StringUtils.isNumeric(this.getGoodsSpec1())){
			this.setGoodsSpec1Num(new BigDecimal(this.getGoodsSpec1()));
		}else{
			this.setGoodsSpec1Num(BigDecimal.ZERO);
		}

		return goodsSpec1Num;
	}

	/**
	 * Like setGoodsSpecNum, this value is overwritten by the next getGoodsSpec1Num call.
	 */
	public void setGoodsSpec1Num(BigDecimal goodsSpec1Num) {
		this.goodsSpec1Num = goodsSpec1Num;
	}

	/**
	 * Same parse-or-zero steps for goodsSpec2. The cached field is overwritten on every call, so
	 * setGoodsSpec2Num has no effect that lasts past the next read.
	 */
	public BigDecimal getGoodsSpec2Num() {
		if(StringUtils.isNumeric(this.getGoodsSpec2())){
			this.setGoodsSpec2Num(new BigDecimal(this.getGoodsSpec2()));
		}else{
			this.setGoodsSpec2Num(BigDecimal.ZERO);
		}
		return goodsSpec2Num;
	}

	/**
	 * Overwritten by getGoodsSpec2Num on its next call, as with the other spec-number setters.
	 */
	public void setGoodsSpec2Num(BigDecimal goodsSpec2Num) {
		this.goodsSpec2Num = goodsSpec2Num;
	}

	public BigDecimal getOldPricesetNprice() {
		return oldPricesetNprice;
	}

	public void setOldPricesetNprice(BigDecimal oldPricesetNprice) {
		this.oldPricesetNprice = oldPricesetNprice;
	}

	public BigDecimal getMinPricesetNprice() {
		return minPricesetNprice;
	}

	public void setMinPricesetNprice(BigDecimal minPricesetNprice) {
		this.minPricesetNprice = minPricesetNprice;
	}

	/**
	 * Returns the list of untyped maps as stored, so entries are not checked for keys or types.
	 */
	public List<Map<String, Object>> getPmbaseFlag() {
		return pmbaseFlag;
	}

	public void setPmbaseFlag(List<Map<String, Object>> pmbaseFlag) {
		this.pmbaseFlag = pmbaseFlag;
	}

	/**
	 * Accessors for the fields with a 1 suffix keep a second set of quantities next to the main
	 * ones, such as goodsNum1 next to goodsNum. Nothing here converts one into the other using
	 * goodsUnitstr.
	 */
	@Override
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	@Override
	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	@Override
	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	@Override
	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	@Override
	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}

	@Override
	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}

	@Override
	public BigDecimal getGoodsAhnum1() {
		return goodsAhnum1;
	}

	@Override
	public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
		this.goodsAhnum1 = goodsAhnum1;
	}

	@Override
	public BigDecimal getGoodsHangnum1() {
		return goodsHangnum1;
	}

	@Override
	public void setGoodsHangnum1(BigDecimal goodsHangnum1) {
		this.goodsHangnum1 = goodsHangnum1;
	}

	@Override
	public BigDecimal getGoodsTopnum1() {
		return goodsTopnum1;
	}

	@Override
	public void setGoodsTopnum1(BigDecimal goodsTopnum1) {
		this.goodsTopnum1 = goodsTopnum1;
	}

	@Override
	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}

	@Override
	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}

	@Override
	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	@Override
	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	@Override
	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	@Override
	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	@Override
	public String getPricesetPro() {
		return pricesetPro;
	}

	@Override
	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}

	/**
	 * Declared part-way through the class. Java allows this, so field position has no effect on
	 * behaviour.
	 */
	private List<RsResourceGoodsDomain> goodsList;

	public List<RsResourceGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	private List<RsGoodsShopDomain> rsGoodsShopDomainList;

	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	private List<RsGoodsWhDomain> rsGoodsWhDomainList;

	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}

	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}

	/**
	 * Redeclares the parent's dataState property. The overridden accessors below read and write
	 * this private field.
	 */
	private Integer dataState;

	@Override
	public Integer getDataState() {
		return dataState;
	}

	@Override
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getClasstreeFullName() {
		return classtreeFullName;
	}

	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
	}

	/**
	 * Holds Integer ids rather than codes. It is only stored and returned here.
	 */
	private List<Integer> delSkuId;

	public List<Integer> getDelSkuId() {
		return delSkuId;
	}

	public void setDelSkuId(List<Integer> delSkuId) {
		this.delSkuId = delSkuId;
	}

	private List<RsGoodsFileDomain> rsGoodsFileDomainList;

	@Override
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	@Override
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	private List<RsGoodsRelDomain> rsGoodsRelDomainList;

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	/**
	 * List of RsSkuDomain held next to this record's own SKU fields. Nothing here fills it from or
	 * syncs it with them.
	 */
	private List<RsSkuDomain> rsSkuDomainList;

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	private List<RsSpecValueDomain> rsSpecValueDomainList;

	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
	}

	@ColumnName("自增列")
	private Integer goodsId;

	@ColumnName("批号")
	private String goodsBillbatch;

	@ColumnName("SPU代码")
	private String spuCode;

	@ColumnName("物流模板代码")
	private String freightTemCode;

	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("物权用户代码")
	private String memberMcode;

	@ColumnName("物权用户名称")
	private String memberMname;

	@ColumnName("开始时间")
	private Date goodsSdate;

	@ColumnName("结束时间")
	private Date goodsEdate;

	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;

	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("供应商代码")
	private String memberCcode;

	@ColumnName("供应商名称")
	private String memberCname;

	@ColumnName("商品代码")
	private String goodsCode;

	@ColumnName("老商品代码")
	private String goodsOldcode;

	/**
	 * Nullable Integer. Its label gives 0 as not on sale and 1 as on sale, but the setter stores
	 * any value it is given.
	 */
	@ColumnName("业务状态(0未上架1上架)")
	private Integer dataOpbillstate;

	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;

	@ColumnName("商品名称")
	private String goodsName;

	@ColumnName("定时上架时间")
	private Date goodsThdate;

	@ColumnName("有效日期")
	private Date goodsOdate;

	@ColumnName("挂牌日期")
	private Date goodsHdate;

	/**
	 * Source code kept as a String, not a number or enum. The label lists the allowed codes, but
	 * the setter does no checking.
	 */
	@ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
	private String goodsOrigin;

	/**
	 * Standard-product flag stored as a string, labelled as 0 for no and 1 for yes. No parsing
	 * happens here.
	 */
	@ColumnName("是否标品0不是1是")
	private String goodsSp;

	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;

	/**
	 * Two-digit type code kept as a string, so "00" and "0" are different values. Only the label
	 * lists the codes.
	 */
	@ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
	private String goodsType;

	@ColumnName("品类代码")
	private String pntreeCode;

	@ColumnName("大类")
	private String pntreeName;

	@ColumnName("分类代码")
	private String classtreeCode;

	@ColumnName("商品分类名称")
	private String classtreeName;

	@ColumnName("商铺分类代码")
	private String classtreeShopcode;

	private String classtreeShopname;

	@ColumnName("品名")
	private String partsnameName;

	@ColumnName("产地")
	private String productareaName;

	/**
	 * Read through getGoodsMaterial, which turns null into an empty string. The field itself can
	 * still hold null.
	 */
	@ColumnName("材质")
	private String goodsMaterial;

	@ColumnName("显示商品名称")
	private String goodsShowname;

	@ColumnName("渠道名称")
	private String channelName;

	@ColumnName("显示货号/商品编码")
	private String goodsShowno;

	/**
	 * Source string for getGoodsSpecNum. Whatever is stored here decides that getter's result on
	 * every call.
	 */
	@ColumnName("规格")
	private String goodsSpec;

	@ColumnName("规格1")
	private String goodsSpec1;

	@ColumnName("规格2")
	private String goodsSpec2;

	@ColumnName("规格3")
	private String goodsSpec3;

	@ColumnName("规格4")
	private String goodsSpec4;

	@ColumnName("规格5")
	private String goodsSpec5;

	/**
	 * Title property. Its getter does not coerce null, unlike goodsProperty1 through
	 * goodsProperty5.
	 */
	@ColumnName("物资属性(标题)")
	private String goodsProperty;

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
	 * BigDecimal quantities such as this can be null when unset. This class does not default any
	 * of them to zero.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;

	@ColumnName("单重")
	private BigDecimal goodsOneweight;

	@ColumnName("重量")
	private BigDecimal goodsWeight;

	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;

	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;

	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;

	@ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;

	@ColumnName("品牌CODE")
	private String brandCode;

	@ColumnName("品牌名称")
	private String brandName;

	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;

	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;

	/**
	 * Group-buy cap quantity. Its auxiliary counterpart goodsTopnum1 is stored on its own further
	 * down.
	 */
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;

	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;

	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;

	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;

	@ColumnName("数量单位")
	private String partsnameNumunit;

	@ColumnName("重量单位")
	private String partsnameWeightunit;

	/**
	 * Main selling price. The other price fields after it are separate values, and nothing here
	 * derives one from another.
	 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;

	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;

	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;

	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;

	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;

	/**
	 * Sale-mode flag kept as a string, labelled as 0 for negotiated and 1 for not negotiated.
	 */
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;

	@ColumnName("积分")
	private BigDecimal pricesetRefrice;

	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;

	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;

	@ColumnName("地区代码")
	private String areaCode;

	@ColumnName("地区名称")
	private String areaName;

	@ColumnName("频道名称")
	private String mschannelName;

	@ColumnName("频道代码")
	private String mschannelCode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("仓库名称")
	private String warehouseName;

	@ColumnName("采购合同号")
	private String goodsContract;

	@ColumnName("图片地址URL")
	private String dataPic;

	@ColumnName("图片物理地址")
	private String dataPicpath;

	@ColumnName("联系人")
	private String memberContact;

	@ColumnName("联系人电话")
	private String memberContactPhone;

	@ColumnName("联系人QQ")
	private String memberContactQq;

	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("销售渠道代码")
	private String channelCode;

	@ColumnName("排序")
	private Integer goodsSort;

	@ColumnName("商家商品编码")
	private String goodsNo;

	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;

	@ColumnName("外系统代码")
	private String goodsEocode;

	@ColumnName("原始商品代码")
	private String goodsCodeOld;

	@ColumnName("资源类别")
	private String goodsClass;

	@ColumnName("安全数量")
	private BigDecimal goodsSenum;

	@ColumnName("安全重量")
	private BigDecimal goodsSeweight;

	@ColumnName("指定买家")
	private String memberBcode;

	@ColumnName("指定卖家")
	private String memberBname;

	@ColumnName("版本号")
	private Integer channelVer;

	@ColumnName("三方同步版本号")
	private Integer channelTver;

	private String pricesetCurrency;

	@ColumnName("辅币种")
	private String pricesetCurrency1;

	@ColumnName("资源描述")
	private String goodsRemark;

	@ColumnName("资源描述")
	private String goodsWebremark;



	/**
	 * Labelled as 0 for range, 1 for discount and 2 for price. It is a plain string, and no
	 * pricing maths uses it in this class.
	 */
	@ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
	private String pricesetPro;

	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;

	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;

	/**
	 * Auxiliary quantity fields with a 1 suffix, paired with partsnameNumunit1 as their unit.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;

	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;

	@ColumnName("辅助商品数量1")
	private BigDecimal goodsSupplynum1;

	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum1;

	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum1;

	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum1;

	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum1;

	/**
	 * Returns a nullable Integer, so unboxing it without a null check throws NullPointerException
	 * on a record that has no id.
	 */
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsBillbatch() {
		return goodsBillbatch;
	}

	public void setGoodsBillbatch(String goodsBillbatch) {
		this.goodsBillbatch = goodsBillbatch;
	}

	@Override
	public String getSpuCode() {
		return spuCode;
	}

	@Override
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	@Override
	public String getFreightTemCode() {
		return freightTemCode;
	}

	@Override
	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	@Override
	public String getMemberCode() {
		return memberCode;
	}

	@Override
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@Override
	public String getMemberMcode() {
		return memberMcode;
	}

	@Override
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	@Override
	public String getMemberMname() {
		return memberMname;
	}

	@Override
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	@Override
	public Date getGoodsSdate() {
		return goodsSdate;
	}

	@Override
	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}

	@Override
	public Date getGoodsEdate() {
		return goodsEdate;
	}

	@Override
	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	/**
	 * Returns a Date, even though the label describes a number of days. No conversion happens
	 * here.
	 */
	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	@Override
	public String getMemberName() {
		return memberName;
	}

	@Override
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	@Override
	public String getMemberCcode() {
		return memberCcode;
	}

	@Override
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@Override
	public String getMemberCname() {
		return memberCname;
	}

	@Override
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	@Override
	public String getGoodsCode() {
		return goodsCode;
	}

	@Override
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Override
	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	@Override
	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	@Override
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	@Override
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	@Override
	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	@Override
	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	@Override
	public String getGoodsName() {
		return goodsName;
	}

	@Override
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Date getGoodsThdate() {
		return goodsThdate;
	}

	public void setGoodsThdate(Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}

	public Date getGoodsOdate() {
		return goodsOdate;
	}

	public void setGoodsOdate(Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}

	public Date getGoodsHdate() {
		return goodsHdate;
	}

	public void setGoodsHdate(Date goodsHdate) {
		this.goodsHdate = goodsHdate;
	}

	@Override
	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	@Override
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	@Override
	public String getGoodsSp() {
		return goodsSp;
	}

	@Override
	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	@Override
	public String getGoodsPro() {
		return goodsPro;
	}

	@Override
	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	@Override
	public String getGoodsType() {
		return goodsType;
	}

	@Override
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	@Override
	public String getPntreeCode() {
		return pntreeCode;
	}

	@Override
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	@Override
	public String getPntreeName() {
		return pntreeName;
	}

	@Override
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	@Override
	public String getClasstreeCode() {
		return classtreeCode;
	}

	@Override
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	@Override
	public String getClasstreeName() {
		return classtreeName;
	}

	@Override
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	@Override
	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	@Override
	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	@Override
	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	@Override
	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	@Override
	public String getGoodsShowname() {
		return goodsShowname;
	}

	@Override
	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	@Override
	public String getChannelName() {
		return channelName;
	}

	@Override
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	@Override
	public String getGoodsShowno() {
		return goodsShowno;
	}

	@Override
	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	/**
	 * Unlike getGoodsProperty1 through getGoodsProperty5, this getter returns null as stored.
	 */
	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	@Override
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	@Override
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	@Override
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	@Override
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	@Override
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	@Override
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	@Override
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	@Override
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	@Override
	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	@Override
	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	@Override
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	@Override
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	@Override
	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	@Override
	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@Override
	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	@Override
	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	@Override
	public String getBrandCode() {
		return brandCode;
	}

	@Override
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	@Override
	public String getBrandName() {
		return brandName;
	}

	@Override
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	@Override
	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}

	@Override
	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	@Override
	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}

	@Override
	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}

	@Override
	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	@Override
	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	@Override
	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	@Override
	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	@Override
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	@Override
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	@Override
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	@Override
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	@Override
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	@Override
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@Override
	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	@Override
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	@Override
	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	@Override
	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	@Override
	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	@Override
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	@Override
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	@Override
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	@Override
	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	@Override
	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	@Override
	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	@Override
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	@Override
	public String getMschannelName() {
		return mschannelName;
	}

	@Override
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	@Override
	public String getMschannelCode() {
		return mschannelCode;
	}

	@Override
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	@Override
	public String getDataPic() {
		return dataPic;
	}

	@Override
	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	@Override
	public String getTenantCode() {
		return tenantCode;
	}

	@Override
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Override
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	@Override
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	@Override
	public String getChannelCode() {
		return channelCode;
	}

	@Override
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@Override
	public String getGoodsNo() {
		return goodsNo;
	}

	@Override
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	@Override
	public String getGoodsEocode() {
		return goodsEocode;
	}

	@Override
	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	@Override
	public String getGoodsClass() {
		return goodsClass;
	}

	@Override
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	@Override
	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	@Override
	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	@Override
	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	@Override
	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
	}

	@Override
	public String getMemberBcode() {
		return memberBcode;
	}

	@Override
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	@Override
	public String getMemberBname() {
		return memberBname;
	}

	@Override
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * Reads saleChannel, which is declared near the end of the class. Field order does not matter
	 * in Java.
	 */
	@Override
	public String getSaleChannel() {
		return saleChannel;
	}

	@Override
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	@Override
	public Integer getChannelVer() {
		return channelVer;
	}

	@Override
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	@Override
	public Integer getChannelTver() {
		return channelTver;
	}

	@Override
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	@Override
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	@Override
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	@Override
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	@Override
	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	/**
	 * Both remark fields share the same label but are stored and returned separately.
	 */
	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	/**
	 * Reads freightTemName, a field with no label, next to freightTemCode. Nothing here looks up
	 * the name from the code.
	 */
	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}

	private String freightTemName;
	
	private String saleChannel;
	
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	
	
	/**
	 * Kept as the raw string. The label describes how number and weight units relate, but this
	 * class never splits or applies it.
	 */
	@ColumnName("单位转换关系 数量单位：数量单位1：重量单位")
	private String goodsUnitstr;
	
	/**
	 * Raw string for a weight range. It is not parsed into bounds here.
	 */
	@ColumnName("重量区间")
	private String goodsWeightstr;

	@Override
	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}

	@Override
	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}

	@Override
	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	@Override
	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	@Override
	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	@Override
	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	/**
	 * Returns the primitive int, so an unset buy type reads as 0.
	 */
	public int getGoodsBuyType() {
		return goodsBuyType;
	}

	public void setGoodsBuyType(int goodsBuyType) {
		this.goodsBuyType = goodsBuyType;
	}

	public List<String> getGoodsBuyNameStr() {
		return goodsBuyNameStr;
	}

	public void setGoodsBuyNameStr(List<String> goodsBuyNameStr) {
		this.goodsBuyNameStr = goodsBuyNameStr;
	}

	public List<String> getGoodsBuyCodeStr() {
		return goodsBuyCodeStr;
	}

	public void setGoodsBuyCodeStr(List<String> goodsBuyCodeStr) {
		this.goodsBuyCodeStr = goodsBuyCodeStr;
	}

	/**
	 * Nullable Integer getter. Callers must check for null before unboxing it.
	 */
	public Integer getFlagSearch() {
		return flagSearch;
	}

	public void setFlagSearch(Integer flagSearch) {
		this.flagSearch = flagSearch;
	}

	public Integer getFlagAddCar() {
		return flagAddCar;
	}

	public void setFlagAddCar(Integer flagAddCar) {
		this.flagAddCar = flagAddCar;
	}

	/**
	 * Has no access modifier, so it is package-private. Other classes in this package can read or
	 * replace it directly without going through the accessors below.
	 */
	List<RsGoodsPriceDomain> rsGoodsPriceDomainList;

	/**
	 * Returns the list reference stored in the package-private field, which may have been set
	 * directly rather than through the setter.
	 */
	public List<RsGoodsPriceDomain> getRsGoodsPriceDomainList() {
		return rsGoodsPriceDomainList;
	}

	public void setRsGoodsPriceDomainList(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) {
		this.rsGoodsPriceDomainList = rsGoodsPriceDomainList;
	}
}
