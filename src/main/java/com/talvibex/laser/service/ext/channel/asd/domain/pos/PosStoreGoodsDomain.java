/*
 * Holds one stock row for one item at one organisation: opening, inbound, outbound, sales and
 * closing quantities for a date, plus a last-change time. Each field has @JsonProperty, so Jackson
 * reads and writes it under exactly its field name, even where the accessors are named
 * getfLastChTime and setfLastChTime. The row quantities stay as strings as received. fQuantity is
 * a separate Float that the twelve-argument constructor never sets.
 */
package com.talvibex.laser.service.ext.channel.asd.domain.pos;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosStoreGoodsDomain extends BaseDomain implements Serializable {
    /**
     * The JSON key matches the field name exactly, so changing an annotation value changes the
     * wire format for everything that sends or reads this row.
     */
    @JsonProperty(value = "ffilialeNo")
    private String ffilialeNo;//message 组织编码
    @JsonProperty(value = "ffilialeName")
    private String ffilialeName;//message 组织名称
    @JsonProperty(value = "foptdatestr")
    private String foptdatestr;//message 日期
    /**
     * This is a boxed Integer, so a missing key leaves it null rather than zero.
     */
    @JsonProperty(value = "fmaterielID")
    private Integer fmaterielID;//message 固定码
    @JsonProperty(value = "fmaterielNo")
    private String fmaterielNo;//message 商品编码
    @JsonProperty(value = "fmaterielName")
    private String fmaterielName;//message 商品名称
    /**
     * The quantity columns are kept as text, so any arithmetic on them must parse them first and
     * handle null or non-numeric values.
     */
    @JsonProperty(value = "ffirstQty")
    private String ffirstQty;//message 起初库存
    @JsonProperty(value = "freveQty")
    private String freveQty;//message 入库
    @JsonProperty(value = "fexpdQty")
    private String fexpdQty;//message 出库
    @JsonProperty(value = "fsaleQty")
    private String fsaleQty;//message 销售
    @JsonProperty(value = "ffinalQty")
    private String ffinalQty;//message 库存结余
    @JsonProperty(value = "fLastChTime")
    private String fLastChTime;//message 最后修改时间
    /**
     * Unlike the string quantities above, this is a Float, and it is null unless setfQuantity is
     * called or the input JSON has the key.
     */
    @JsonProperty(value = "fQuantity")
    private Float fQuantity;//message 数量 (304_yz's store pull sets and reads it)

    /**
     * Lets a JSON mapper create an empty row before filling its fields.
     */
    public PosStoreGoodsDomain() {
    }

    /**
     * Sets the twelve text and id fields in declaration order and leaves fQuantity null, so
     * callers that need it must call setfQuantity afterwards.
     */
    public PosStoreGoodsDomain(String ffilialeNo, String ffilialeName, String foptdatestr, Integer fmaterielID, String fmaterielNo, String fmaterielName,
                               String ffirstQty, String freveQty,String fexpdQty,
                               String fsaleQty, String ffinalQty, String fLastChTime) {
        this.ffilialeNo = ffilialeNo;
        this.ffilialeName = ffilialeName;
        this.foptdatestr = foptdatestr;
        this.fmaterielID = fmaterielID;
        this.fmaterielNo = fmaterielNo;
        this.fmaterielName = fmaterielName;
        this.ffirstQty = ffirstQty;
        this.freveQty = freveQty;
        this.fexpdQty = fexpdQty;
        this.fsaleQty = fsaleQty;
        this.ffinalQty = ffinalQty;
        this.fLastChTime = fLastChTime;
    }

    public String getFfilialeNo() {
        return ffilialeNo;
    }

    public void setFfilialeNo(String ffilialeNo) {
        this.ffilialeNo = ffilialeNo;
    }

    public String getFfilialeName() {
        return ffilialeName;
    }

    public void setFfilialeName(String ffilialeName) {
        this.ffilialeName = ffilialeName;
    }

    public String getFoptdatestr() {
        return foptdatestr;
    }

    public void setFoptdatestr(String foptdatestr) {
        this.foptdatestr = foptdatestr;
    }

    public Integer getFmaterielID() {
        return fmaterielID;
    }

    public void setFmaterielID(Integer fmaterielID) {
        this.fmaterielID = fmaterielID;
    }

    public String getFmaterielNo() {
        return fmaterielNo;
    }

    public void setFmaterielNo(String fmaterielNo) {
        this.fmaterielNo = fmaterielNo;
    }

    public String getFmaterielName() {
        return fmaterielName;
    }

    public void setFmaterielName(String fmaterielName) {
        this.fmaterielName = fmaterielName;
    }

    public String getFfirstQty() {
        return ffirstQty;
    }

    public void setFfirstQty(String ffirstQty) {
        this.ffirstQty = ffirstQty;
    }

    public String getFreveQty() {
        return freveQty;
    }

    public void setFreveQty(String freveQty) {
        this.freveQty = freveQty;
    }

    public String getFexpdQty() {
        return fexpdQty;
    }

    public void setFexpdQty(String fexpdQty) {
        this.fexpdQty = fexpdQty;
    }

    public String getFsaleQty() {
        return fsaleQty;
    }

    public void setFsaleQty(String fsaleQty) {
        this.fsaleQty = fsaleQty;
    }

    public String getFfinalQty() {
        return ffinalQty;
    }

    public void setFfinalQty(String ffinalQty) {
        this.ffinalQty = ffinalQty;
    }

    public String getfLastChTime() {
        return fLastChTime;
    }

    public void setfLastChTime(String fLastChTime) {
        this.fLastChTime = fLastChTime;
    }


    /**
     * Returns null when neither the JSON nor a setter supplied a value, so unboxing it directly
     * can throw.
     */
    public Float getfQuantity() {
        return fQuantity;
    }

    public void setfQuantity(Float fQuantity) {
        this.fQuantity = fQuantity;
    }
}
