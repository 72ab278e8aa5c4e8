/*
 * Describes a sort: a field name with its order and unmapped type, plus an optional nested sort
 * and a list of further SortDomain entries. This makes the structure recursive, so one root object
 * can carry several sort keys or sub-sorts. Every member is a plain accessor that stores or
 * returns the reference as given.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class SortDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -2390230856784651631L;

    NestedSortDomain nestedSortDomain;

    /**
     * The elements are SortDomain objects themselves. Code that walks this list must recurse to
     * reach every level.
     */
    List<SortDomain> sortDomainList;

    //排序列名
    private String sortField;
    //排序方式
    private String order;

    /**
     * Kept as a raw string. No set of allowed values is enforced here.
     */
    private String unmappedType;




    //子级钻取
    public NestedSortDomain getNestedSortDomain() {
        return nestedSortDomain;
    }

    public void setNestedSortDomain(NestedSortDomain nestedSortDomain) {
        this.nestedSortDomain = nestedSortDomain;
    }

    public List<SortDomain> getSortDomainList() {
        return sortDomainList;
    }

    public void setSortDomainList(List<SortDomain> sortDomainList) {
        this.sortDomainList = sortDomainList;
    }

    public String getUnmappedType() {
        return unmappedType;
    }

    public void setUnmappedType(String unmappedType) {
        this.unmappedType = unmappedType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }


}
