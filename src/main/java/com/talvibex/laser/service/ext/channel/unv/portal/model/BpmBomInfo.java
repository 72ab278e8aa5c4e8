/*
 * Plain mutable bean holding an item code and a date, both as raw Strings that are never parsed or
 * checked.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

public class BpmBomInfo {
    /**
     * 物料编码
     */
    private String item;
    /**
     * 申请时间
     */
    private String itemSkDate;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemSkDate() {
        return itemSkDate;
    }

    public void setItemSkDate(String itemSkDate) {
        this.itemSkDate = itemSkDate;
    }
}
