/*
 * Describes one search request as plain properties: tenant and business type, exact-match and
 * exclusion lists, ranges, raw bool and query maps, aggregation maps, grouped and/or conditions,
 * paging, sort, highlight fields, price and number bounds, and several flags. There is no logic
 * here; every accessor only reads or replaces its field. Nothing is defaulted except the int
 * goodsBuyType, so a null field means the caller never supplied that criterion.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchDomain extends BaseDomain implements Serializable{
    private static final long serialVersionUID = 3388702366604729722L;

    /**
     * A public name for the phrase-match query kind, reachable as SearchDomain.match_phrase. Its
     * value is the same text as the constant's own name.
     */
    public static final String match_phrase = "match_phrase";

    /**
     * 租户编码
     */
    private String tenantCode;

    /**
     * 业务类型
     */
    private String bizType;

    /**
     * 搜索类型
     */
    private String searchType;

    //精确查询
    private List<AccurateQueryDomain> accurateQueryList;
    //排除条件
    private List<AccurateQueryDomain> notaccurateQueryList;
    //范围查找
    private List<RangeDomain> rangeList;

    //bool 查询条件
    private Map<String, Object> boolMap;
    /**
     * An untyped map of query parts. Its keys and values are not checked here, so their meaning
     * rests entirely on the code that reads them.
     */
    private Map<String, Object> queryMap;
    //字段聚合列表
    private Map<String, Object> groupListMap;
    //字段聚合计数
    private Map<String, Object> groupNumMap;
    //复杂 and/or 条件分组
    private List<List<AccurateQueryDomain>> complexAndGroups;

    /**
     * Paging parameters as a free-form map. No key names are defined or validated in this class.
     */
    private Map<String, Object> pageMap;

    /**
     * This is the root of the sort specification. Because SortDomain holds a list of further
     * SortDomain entries and a nested sort, this one field can describe several sort keys.
     */
    private SortDomain sortDomain;

    /**
     * Each highlight request is stored as a list entry. A null list and an empty list are kept
     * distinct, since the setter stores whatever reference it is given.
     */
    private List<HighLightFieldDomain> highLightFieldList;

    /**
     * The price bounds are boxed Doubles, so either bound can be absent (null) on its own. No
     * check here keeps minPrice at or below maxPrice.
     */
    private Double minPrice;

    private Double maxPrice;

    /**
     * The number bounds follow the same rule as the price bounds: each may be null on its own, and
     * their order is not enforced.
     */
    private Double minNum;

    private Double maxNum;

    //查询类型
    private String queryType;

    /**
     * A primitive int defaults to 0. Unlike the boxed fields, an unset value therefore cannot be
     * told apart from an explicit 0.
     */
    private int goodsBuyType;
    /**
     * 品类直购
     */
    private List<String> goodsBuyCodeStr;

    /**
     * 多色字段
     */
    private String colorNumber;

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

    /**
     * A free-form condition string. It is declared after its accessors, which is legal, since
     * field order inside a class does not affect access.
     */
    private String condition;
    /**
     * should 条件标记
     */
    private String shouldFlag;

    /**
     * 折叠字段
     */
    private String collapseStr;

    /**
     * The outer list holds the groups and each inner list holds the exact-match conditions of one
     * group, as the field's note on and/or grouping describes. The list reference passes through
     * without copying.
     */
    public List<List<AccurateQueryDomain>> getComplexAndGroups() {
        return complexAndGroups;
    }

    public void setComplexAndGroups(List<List<AccurateQueryDomain>> complexAndGroups) {
        this.complexAndGroups = complexAndGroups;
    }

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

}
