/*
 * Generic holder for one page of records of type T plus its paging counters; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.service.ext.bus.data.response;

import lombok.Data;

import java.util.List;

@Data
public class PageDataVo<T> {
    private String countId;
    private long current;
    private boolean hitCount;
    /**
     * Boxed Long, so it can be null, unlike the primitive counters, which default to zero.
     */
    private Long maxLimit;
    private boolean optimizeCountSql;
    private long pages;
    private List<T> records;
    private boolean searchCount;
    private long size;
    private long total;
}
