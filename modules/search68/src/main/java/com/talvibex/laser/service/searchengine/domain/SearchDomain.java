/*
 * A serializable bean that carries one Elasticsearch query's criteria. It holds tenant and
 * business type, exact and non-exact term lists, range lists, grouping maps, bool and paging maps,
 * sorting, highlight fields, price and sales bounds, and a query type. It has only getters and
 * setters, so whatever code builds the search request decides how each field is used.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 对应es查询条件
 */
public class SearchDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 3388702366604729722L;
    
    //短语匹配
    public final static String match_phrase = "match_phrase";

    //租户
    private  String tenantCode;

    //bizType
    private  String bizType;

    //匹配方式
    private  String searchType;

    //精准查询
    private List<AccurateQueryDomain> accurateQueryList;

    //非精准查询
    private List<AccurateQueryDomain> notaccurateQueryList;

    //个性化分组条件
    private Map<String,Object> groupListMap;
    
    /**
     * Untyped map kept next to groupListMap; the keys and values it holds are set by callers, not
     * checked here.
     */
    private Map<String,Object> groupNumMap;
    
    //范围查询
    private List<RangeDomain> rangeList;

    //bool条件
    private Map<String,Object> boolMap;

    //page 条件
    private Map<String,Object> pageMap;

    /**
     * Sorting settings for the query, left null unless a caller sets them.
     */
    private  SortDomain sortDomain;

    /**
     * Fields whose matches are to be highlighted, one entry per field.
     */
    private List<HighLightFieldDomain> highLightFieldList;

    /**
     * The boxed Double lets the lower price bound be null, which is distinct from a bound of 0.
     */
    private  Double minPrice;

    /**
     * Upper price bound, also nullable so an unset bound is not mistaken for 0.
     */
    private  Double maxPrice;

    //最小销量
    private Double minNum;

    //最大销量
    private Double maxNum;
    
    //查询方式
    private String queryType;

    /**
     * Returns the stored map itself, not a copy, so a caller that edits it changes this object's
     * criteria.
     */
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

    /**
     * The stored list is returned by reference; adding to it changes the query this object
     * describes.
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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * Returns the non-exact term list, which has the same element type as the exact list.
     */
    public List<AccurateQueryDomain> getNotaccurateQueryList() {
        return notaccurateQueryList;
    }

    public void setNotaccurateQueryList(List<AccurateQueryDomain> notaccurateQueryList) {
        this.notaccurateQueryList = notaccurateQueryList;
    }

}
