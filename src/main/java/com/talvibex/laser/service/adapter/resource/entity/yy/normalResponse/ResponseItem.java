/*
 * JAXB binding for one Item element of an answer, with SkuNo, then Result, then Note, in the order
 * propOrder fixes; all three are kept as text.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One Item of an Items answer, as YyItem: SkuNo, Result, Note.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item", propOrder = {"skuNo", "result", "note"})
public class ResponseItem {
    @XmlElement(name = "SkuNo")
    private String skuNo;
    // Result is a string, so checking an outcome means comparing text values, not numbers.
    @XmlElement(name = "Result")
    private String result;
    @XmlElement(name = "Note")
    private String note;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
