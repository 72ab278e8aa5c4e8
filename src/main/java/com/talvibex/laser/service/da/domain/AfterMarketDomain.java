package com.talvibex.laser.service.da.domain;

/**
 * The request of the video channel's after-sale list: the page (offset, limit) and the after-sale status.
 */
public class AfterMarketDomain {

    private Integer offset;
    private Integer limit;
    private Integer status;

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
