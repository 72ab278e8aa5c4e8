/*
 * Bean for one page of a list answer: an error code and message, a list of id strings, and a
 * has_more flag.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

/**
 * The video channel's after-sale list page: the after-sale ids and whether more pages follow.
 */
public class AfterDomain {

    private Integer errcode;
    private String errmsg;
    /**
     * The snake_case names are kept as they stand. Renaming them changes the property names that
     * any name-based binder derives from these accessors.
     */
    private List<String> after_sales_orders;
    /**
     * has_more is a boxed Boolean that starts null, so a paging loop must handle null as well as
     * false.
     */
    private Boolean has_more;

    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<String> getAfter_sales_orders() {
        return after_sales_orders;
    }

    public void setAfter_sales_orders(List<String> after_sales_orders) {
        this.after_sales_orders = after_sales_orders;
    }

    public Boolean getHas_more() {
        return has_more;
    }

    public void setHas_more(Boolean has_more) {
        this.has_more = has_more;
    }
}
