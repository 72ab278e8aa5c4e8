/*
 * Generic result page: records holds the current page's items, with total, size, pages and current
 * describing the paging.
 */
package com.talvibex.laser.bus.ext.data.hl.response;

import lombok.Data;

import java.util.List;

@Data
public class PageDataVo<T> {

    private String countId;
    private long current;
    private boolean hitCount;
    /**
     * Boxed Long, so unlike the primitive counts it can be null.
     */
    private Long maxLimit;
    private boolean optimizeCountSql;
    private long pages;
    private List<T> records;
    private boolean searchCount;
    private long size;
    private long total;

}
