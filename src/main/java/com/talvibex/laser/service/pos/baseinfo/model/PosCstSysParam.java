/*
 * Mutable bean for one system parameter row: owner, key, type and value strings with descr,
 * reserve and memo, two Date stamps, an Integer id and an Integer state. All seven String setters
 * trim and keep null as null, while the Date and Integer setters store the given object unchanged.
 * The class defines no equals or hashCode, so two instances with equal fields are still different
 * objects in sets and maps.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosCstSysParam {
    private Integer cstSysParamId;

    private String ownerMysqlkey;

    private String keyMysqlkey;

    private String typeMysqlkey;

    private String valueMysqlkey;

    private String descr;

    private String reserve;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getCstSysParamId() {
        return cstSysParamId;
    }

    public void setCstSysParamId(Integer cstSysParamId) {
        this.cstSysParamId = cstSysParamId;
    }

    public String getOwnerMysqlkey() {
        return ownerMysqlkey;
    }

    public void setOwnerMysqlkey(String ownerMysqlkey) {
        this.ownerMysqlkey = ownerMysqlkey == null ? null : ownerMysqlkey.trim();
    }

    public String getKeyMysqlkey() {
        return keyMysqlkey;
    }

    public void setKeyMysqlkey(String keyMysqlkey) {
        // Because of trimming, " timeout " and "timeout" are stored as the same key and read back
        // equal from getKeyMysqlkey.
        this.keyMysqlkey = keyMysqlkey == null ? null : keyMysqlkey.trim();
    }

    public String getTypeMysqlkey() {
        return typeMysqlkey;
    }

    public void setTypeMysqlkey(String typeMysqlkey) {
        this.typeMysqlkey = typeMysqlkey == null ? null : typeMysqlkey.trim();
    }

    public String getValueMysqlkey() {
        return valueMysqlkey;
    }

    public void setValueMysqlkey(String valueMysqlkey) {
        // The value is held as text whatever typeMysqlkey says. Nothing here parses it or checks
        // it against the type, and trimming also removes deliberate leading or trailing spaces.
        this.valueMysqlkey = valueMysqlkey == null ? null : valueMysqlkey.trim();
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr == null ? null : descr.trim();
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve == null ? null : reserve.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
