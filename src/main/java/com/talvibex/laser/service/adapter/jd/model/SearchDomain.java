/*
 * Carries the parameters of one search request: tenant code and business type, exact-match and
 * range conditions, a map of compound conditions, paging and sort settings, highlight fields and
 * an optional price window. Callers fill it through setters and readers take values back through
 * getters; nothing is validated or defaulted, so every getter may return null. equals and hashCode
 * compare the ten fields declared here by value and ignore any state held by BaseDomain, and
 * toString prints the same ten fields.
 */
package com.talvibex.laser.service.adapter.jd.model;

import com.talvibex.laser.service.searchengine.domain.SortDomain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchDomain extends BaseDomain implements Serializable {
    /**
     * Pinned serial version; if it changes, instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3388702366604729722L;

    private String tenantCode;                      //租户编码
    private String bizType;
    private List<AccurateQueryDomain> accurateQueryList; //精确查询
    private List<RangeDomain> rangeList;                //范围查询
    /**
     * Values are untyped and keyed by string, so readers must cast each value; this class imposes
     * no fixed set of keys.
     */
    private Map<String, Object> boolMap;                //复合查询
    /**
     * Paging settings as a free-form map; its keys and any defaults are decided by whoever reads
     * it, not here.
     */
    private Map<String, Object> pageMap;                        //分页
    private SortDomain sortDomain;                          //排序
    private List<HighLightFieldDomain> highLightFieldList;
    /**
     * Price bounds are boxed so null can mean no bound; nothing here checks that minPrice is at
     * most maxPrice.
     */
    private Double minPrice;
    private Double maxPrice;

    public String getTenantCode() {
        return tenantCode;
    }

    public String getBizType() {
        return bizType;
    }

    public List<AccurateQueryDomain> getAccurateQueryList() {
        return accurateQueryList;
    }

    public List<RangeDomain> getRangeList() {
        return rangeList;
    }

    public Map<String, Object> getBoolMap() {
        return boolMap;
    }

    public Map<String, Object> getPageMap() {
        return pageMap;
    }

    public SortDomain getSortDomain() {
        return sortDomain;
    }

    public List<HighLightFieldDomain> getHighLightFieldList() {
        return highLightFieldList;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
        this.accurateQueryList = accurateQueryList;
    }

    public void setRangeList(List<RangeDomain> rangeList) {
        this.rangeList = rangeList;
    }

    public void setBoolMap(Map<String, Object> boolMap) {
        this.boolMap = boolMap;
    }

    public void setPageMap(Map<String, Object> pageMap) {
        this.pageMap = pageMap;
    }

    public void setSortDomain(SortDomain sortDomain) {
        this.sortDomain = sortDomain;
    }

    public void setHighLightFieldList(List<HighLightFieldDomain> highLightFieldList) {
        this.highLightFieldList = highLightFieldList;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchDomain)) return false;
        SearchDomain other = (SearchDomain) o;
        // Asks the other object whether it accepts this class; a subclass that overrides canEqual
        // to require its own type makes this return false, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        Object this$tenantCode = this.getTenantCode();
        Object other$tenantCode = other.getTenantCode();
        // Null-safe comparison used for every field: two nulls match, a null against a value does
        // not, otherwise the field's own equals decides.
        if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode)) return false;
        Object this$bizType = this.getBizType();
        Object other$bizType = other.getBizType();
        if (this$bizType == null ? other$bizType != null : !this$bizType.equals(other$bizType)) return false;
        Object this$accurateQueryList = this.getAccurateQueryList();
        Object other$accurateQueryList = other.getAccurateQueryList();
        // Lists compare element by element in order, so the same conditions listed in a different
        // order make two searches unequal.
        if (this$accurateQueryList == null ? other$accurateQueryList != null : !this$accurateQueryList.equals(other$accurateQueryList))
            return false;
        Object this$rangeList = this.getRangeList();
        Object other$rangeList = other.getRangeList();
        if (this$rangeList == null ? other$rangeList != null : !this$rangeList.equals(other$rangeList)) return false;
        Object this$boolMap = this.getBoolMap();
        Object other$boolMap = other.getBoolMap();
        if (this$boolMap == null ? other$boolMap != null : !this$boolMap.equals(other$boolMap)) return false;
        Object this$pageMap = this.getPageMap();
        Object other$pageMap = other.getPageMap();
        if (this$pageMap == null ? other$pageMap != null : !this$pageMap.equals(other$pageMap)) return false;
        Object this$sortDomain = this.getSortDomain();
        Object other$sortDomain = other.getSortDomain();
        if (this$sortDomain == null ? other$sortDomain != null : !this$sortDomain.equals(other$sortDomain))
            return false;
        Object this$highLightFieldList = this.getHighLightFieldList();
        Object other$highLightFieldList = other.getHighLightFieldList();
        if (this$highLightFieldList == null ? other$highLightFieldList != null : !this$highLightFieldList.equals(other$highLightFieldList))
            return false;
        Object this$minPrice = this.getMinPrice();
        Object other$minPrice = other.getMinPrice();
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while two NaN values
        // are equal.
        if (this$minPrice == null ? other$minPrice != null : !this$minPrice.equals(other$minPrice)) return false;
        Object this$maxPrice = this.getMaxPrice();
        Object other$maxPrice = other.getMaxPrice();
        if (this$maxPrice == null ? other$maxPrice != null : !this$maxPrice.equals(other$maxPrice)) return false;
        return true;
    }

    /**
     * Accepts SearchDomain or any subclass; a subclass adding its own fields would override this
     * to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SearchDomain;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals, so equal objects hash alike; a field added to
        // one method must be added to the other. Each step is result times 59 plus the field's
        // hash, with 43 for null: with every field null the first two steps give 1*59+43=102 and
        // 102*59+43=6061. Overflow wraps silently, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
        Object $bizType = this.getBizType();
        result = result * PRIME + ($bizType == null ? 43 : $bizType.hashCode());
        Object $accurateQueryList = this.getAccurateQueryList();
        result = result * PRIME + ($accurateQueryList == null ? 43 : $accurateQueryList.hashCode());
        Object $rangeList = this.getRangeList();
        result = result * PRIME + ($rangeList == null ? 43 : $rangeList.hashCode());
        Object $boolMap = this.getBoolMap();
        result = result * PRIME + ($boolMap == null ? 43 : $boolMap.hashCode());
        Object $pageMap = this.getPageMap();
        result = result * PRIME + ($pageMap == null ? 43 : $pageMap.hashCode());
        Object $sortDomain = this.getSortDomain();
        result = result * PRIME + ($sortDomain == null ? 43 : $sortDomain.hashCode());
        Object $highLightFieldList = this.getHighLightFieldList();
        result = result * PRIME + ($highLightFieldList == null ? 43 : $highLightFieldList.hashCode());
        Object $minPrice = this.getMinPrice();
        result = result * PRIME + ($minPrice == null ? 43 : $minPrice.hashCode());
        Object $maxPrice = this.getMaxPrice();
        result = result * PRIME + ($maxPrice == null ? 43 : $maxPrice.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested lists, maps and domain objects print through their own toString, and null fields
        // appear as the text null.
        return "SearchDomain(tenantCode=" + this.getTenantCode() + ", bizType=" + this.getBizType() + ", accurateQueryList=" + this.getAccurateQueryList() + ", rangeList=" + this.getRangeList() + ", boolMap=" + this.getBoolMap() + ", pageMap=" + this.getPageMap() + ", sortDomain=" + this.getSortDomain() + ", highLightFieldList=" + this.getHighLightFieldList() + ", minPrice=" + this.getMinPrice() + ", maxPrice=" + this.getMaxPrice() + ")";
    }
}
