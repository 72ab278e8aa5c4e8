/*
 * Holds the settings of one search request as a serializable bean made only of getters and
 * setters. It carries tenant and business type, a search action, two lists of exact-match
 * conditions, range conditions, and loosely typed maps for the bool, query, grouping and paging
 * parts. It also carries sort and highlight settings, three pairs of numeric bounds, and collapse
 * and date options. Nothing here checks, defaults or links the fields. Any logic that reads them
 * must handle nulls itself, except goodsBuyType, which is a primitive.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * For Java serialization to succeed, every value reached through these fields must itself be
 * serializable, including whatever is put into the Object-valued maps at runtime.
 */
public class SearchDomain extends BaseDomain implements Serializable{
	
	/**
	 * This matches StoreDomain's value, which causes no clash because each class checks its own
	 * id. Changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 3388702366604729722L;
	/**
	 * This is a shared constant naming a phrase-match query type. No code in this class reads it.
	 */
	public static final String match_phrase="match_phrase";
	private String tenantCode;//企业编码 $(tenantCode)s
	private String bizType;//业务类型 $(bizType)s
	private String searchType;//查询 动作 $(searchType)s  query(频道数据查看);data(按数据代码)；bizid（按业务id）；其他([包含])
	/**
	 * Both this list and notaccurateQueryList hold AccurateQueryDomain elements. This class gives
	 * them no different meaning, so the code that reads them decides how each is used.
	 */
	private List<AccurateQueryDomain> accurateQueryList;
	private List<AccurateQueryDomain> notaccurateQueryList;
	private List<RangeDomain> rangeList;
	/**
	 * The values are typed only as Object, so nothing here checks their keys or shapes. A wrong
	 * entry surfaces only where a consumer reads it.
	 */
	private Map<String, Object> boolMap;
	private Map<String, Object> queryMap;
	private Map<String, Object> groupListMap;
	private Map<String, Object> groupNumMap;
	private Map<String, Object> pageMap;
	private SortDomain sortDomain;//排序对象
	private List<HighLightFieldDomain> highLightFieldList;//高亮字段
	/**价格区间**/
	private Double  minPrice;
	/**
	 * Each min/max pair may be null on either side, and nothing here ensures the minimum is not
	 * greater than the maximum.
	 */
	private Double  maxPrice;
	/**参考货号**/
	private Double  minRefrice;
	private Double  maxRefrice;

	
	/**
	 * These accessors sit above the fields they use, which Java allows because field order inside
	 * a class does not affect access.
	 */
	public Double getMinNum() {
		return minNum;
	}

	public void setMinNum(Double minNum) {
		this.minNum = minNum;
	}

	public Double getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(Double maxNum) {
		this.maxNum = maxNum;
	}

	private Double  minNum;
	private Double  maxNum;

	private String queryType;
	/**
	 * As a primitive int it defaults to 0 and cannot be null, unlike every other setting here.
	 */
	private int goodsBuyType;
	private List<String> goodsBuyCodeStr;

	
	private String condition;
	private String colorNumber;
	/**
	 * The flag is kept as a String rather than a Boolean, so its accepted values are set by
	 * whatever code reads it.
	 */
	private String shouldFlag;

	private String collapseStr;

	/**
	 * Each key maps to a list of strings. The list contents are not parsed or checked here.
	 */
	private Map<String, List<String>> dateListMap;



	
	public Map<String, Object> getQueryMap() {
		return queryMap;
	}

	public void setQueryMap(Map<String, Object> queryMap) {
		this.queryMap = queryMap;
	}

	public Map<String, Object> getGroupListMap() {
		return groupListMap;
	}

	public void setGroupListMap(Map<String, Object> groupListMap) {
		this.groupListMap = groupListMap;
	}

	public Map<String, Object> getGroupNumMap() {
		return groupNumMap;
	}

	public void setGroupNumMap(Map<String, Object> groupNumMap) {
		this.groupNumMap = groupNumMap;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	/**
	 * The getter hands back the stored list itself, so a caller that adds or removes items changes
	 * this request.
	 */
	public List<AccurateQueryDomain> getAccurateQueryList() {
		return accurateQueryList;
	}

	public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
		this.accurateQueryList = accurateQueryList;
	}

	public List<RangeDomain> getRangeList() {
		return rangeList;
	}

	public void setRangeList(List<RangeDomain> rangeList) {
		this.rangeList = rangeList;
	}

	public Map<String, Object> getBoolMap() {
		return boolMap;
	}

	public void setBoolMap(Map<String, Object> boolMap) {
		this.boolMap = boolMap;
	}

	public Map<String, Object> getPageMap() {
		return pageMap;
	}

	public void setPageMap(Map<String, Object> pageMap) {
		this.pageMap = pageMap;
	}

	public SortDomain getSortDomain() {
		return sortDomain;
	}

	public void setSortDomain(SortDomain sortDomain) {
		this.sortDomain = sortDomain;
	}

	public List<HighLightFieldDomain> getHighLightFieldList() {
		return highLightFieldList;
	}

	public void setHighLightFieldList(List<HighLightFieldDomain> highLightFieldList) {
		this.highLightFieldList = highLightFieldList;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public Double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public Double getMinRefrice() {
		return minRefrice;
	}

	public void setMinRefrice(Double minRefrice) {
		this.minRefrice = minRefrice;
	}

	public Double getMaxRefrice() {
		return maxRefrice;
	}

	public void setMaxRefrice(Double maxRefrice) {
		this.maxRefrice = maxRefrice;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public List<AccurateQueryDomain> getNotaccurateQueryList() {
		return notaccurateQueryList;
	}

	public void setNotaccurateQueryList(List<AccurateQueryDomain> notaccurateQueryList) {
		this.notaccurateQueryList = notaccurateQueryList;
	}

	public int getGoodsBuyType() {
		return goodsBuyType;
	}

	public void setGoodsBuyType(int goodsBuyType) {
		this.goodsBuyType = goodsBuyType;
	}

	public List<String> getGoodsBuyCodeStr() {
		return goodsBuyCodeStr;
	}

	public void setGoodsBuyCodeStr(List<String> goodsBuyCodeStr) {
		this.goodsBuyCodeStr = goodsBuyCodeStr;
	}

	public String getColorNumber() {
		return colorNumber;
	}

	public void setColorNumber(String colorNumber) {
		this.colorNumber = colorNumber;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getShouldFlag() {
		return shouldFlag;
	}

	public void setShouldFlag(String shouldFlag) {
		this.shouldFlag = shouldFlag;
	}

	public String getCollapseStr() {
		return collapseStr;
	}

	public void setCollapseStr(String collapseStr) {
		this.collapseStr = collapseStr;
	}

	public Map<String, List<String>> getDateListMap() {
		return dateListMap;
	}

	public void setDateListMap(Map<String, List<String>> dateListMap) {
		this.dateListMap = dateListMap;
	}


}
