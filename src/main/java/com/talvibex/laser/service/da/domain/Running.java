package com.talvibex.laser.service.da.domain;

/**
 * The request of the video channel's funds flow list: the day (yyyyMMdd) and the page.
 */
public class Running {

    private String date;
    private Integer page_num;
    private Integer page_size;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getPage_num() {
        return page_num;
    }

    public void setPage_num(Integer page_num) {
        this.page_num = page_num;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
