/*
 * Gathers the inputs for one search request into a single serializable bean. These are the tenant
 * and data type; exact-match, exclusion and nested and-group conditions built from
 * AccurateQueryDomain; range, sort, highlight and paging settings; grouping maps; numeric bounds;
 * and a query-type code. Nothing here builds or runs a query, and the setters store what they are
 * given without checks or copies. Reference fields stay null until set, so readers must treat null
 * as absent.
 */
package com.talvibex.laser.service.ext.skshu.domain.es;

import com.talvibex.laser.service.searchengine.domain.SortDomain;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 3388702366604729722L;

    /**
     * A public constant that callers can compare against or pass on as a match mode; because it is
     * static, it is not part of the serialized state.
     */
    public static final String match_phrase = "match_phrase";

    // 租户号
    private String tenantCode;

    // 数据类型 暂定0商品数据 1店铺数据 2平台数据 3供应商数据
    private String bizType;

    // 搜索类型（模糊搜索 精确搜索）
    private String searchType;

    // 精准搜索字段list
    private List<AccurateQueryDomain> accurateQueryList;

    // 排除字段list
    private List<AccurateQueryDomain> notaccurateQueryList;

    // 区间搜索字段组合
    private List<com.talvibex.laser.service.searchengine.domain.RangeDomain> rangeList;

    // bool查询集合
    private Map<String, Object> boolMap;

    // 分组
    private Map<String, Object> groupListMap;

    // 分组查询
    private Map<String, Object> groupNumMap;

    // 并列and组合 搜索条件
    private List<List<AccurateQueryDomain>> complexAndGroups;

    // 分页map
    private Map<String, Object> pageMap;

    // 排序字段组合
    private SortDomain sortDomain;

    // 高亮字段
    private List<com.talvibex.laser.service.searchengine.domain.HighLightFieldDomain> highLightFieldList;

    // 最小店铺数量
    private Double minNum;

    // 最大店铺数量
    private Double maxNum;

    // 最低购买数量
    private Double minPrice;

    // 最高购买数量
    private Double maxPrice;

    // 查询类型
    // 0组合查询,1纯ES综合搜索,2纯ES区间搜索 3分组查询不分页 4按产品分组查询
    // 默认选择精确和模糊搜索 当这些字段为0或者为空 选择参数1
    // 当所有条件查询参通过全textget出现乱码 选3
    private String queryType;

    /**
     * This is a primitive int, so it reads 0 when never set, while the other fields read null.
     */
    private int goodsBuyType;

    // 搜索无权限编码list
    private  List<String>  goodsBuyCodeStr;

    private String shouldFlag;

    private String collapseStr;

    /**
     * Each inner list is one group of AccurateQueryDomain conditions, and the outer list collects
     * the groups. For example, [[a, b], [c]] holds two groups: the first with two conditions and
     * the second with one.
     */
    public List<List<AccurateQueryDomain>> getComplexAndGroups() {
        return complexAndGroups;
    }

    public void setComplexAndGroups(List<List<AccurateQueryDomain>> complexAndGroups) {
        this.complexAndGroups = complexAndGroups;
    }

    /**
     * The grouping maps and the paging map are untyped String-to-Object maps. Their key names and
     * value types are agreed only with the code that builds the query, and nothing here checks
     * them.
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

    /**
     * The four numeric bounds are boxed Doubles, so null can mean no bound while 0.0 is a real
     * bound.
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

    public List<com.talvibex.laser.service.searchengine.domain.RangeDomain> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<com.talvibex.laser.service.searchengine.domain.RangeDomain> rangeList) {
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

    /**
     * The full package name is needed because a class with the same simple name sits in this
     * package; without it, the list would hold the local HighLightFieldDomain instead.
     */
    public List<com.talvibex.laser.service.searchengine.domain.HighLightFieldDomain> getHighLightFieldList() {
        return highLightFieldList;
    }

    public void setHighLightFieldList(List<com.talvibex.laser.service.searchengine.domain.HighLightFieldDomain> highLightFieldList) {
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

    /**
     * Stored as a String, so the codes noted on the field are compared as text, e.g. "1" rather
     * than the int 1. Any default for a null or empty value is chosen by the reader, not here.
     */
    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * Uses the same element type as the exact-match list, so a condition can be moved between the
     * two lists unchanged.
     */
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

    /**
     * Returns the stored list itself, so callers that add codes to it change this request too.
     */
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
