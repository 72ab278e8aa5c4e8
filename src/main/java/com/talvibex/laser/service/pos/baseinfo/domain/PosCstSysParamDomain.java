/*
 * Carries one parameter record with owner, key, type and value strings as a serializable bean
 * extending BaseDomain, made of private fields with plain getters and setters. Each field carries
 * a @ColumnName label string. The setters store values exactly as given with no validation, so
 * null or empty strings pass straight through.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosCstSysParamDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class edits;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer, so it stays null until a value is set, unlike a primitive int.
     */
    @ColumnName("自增列")
    private Integer cstSysParamId;

    /**
     * 属主
     */
    @ColumnName("属主2属主（不允许修改），N")
    private String ownerMysqlkey;
    /**
     * 键
     */
    @ColumnName("键2键，N")
    private String keyMysqlkey;
    /**
     * 状态类型
     */
    @ColumnName("状态类型2")
    private String typeMysqlkey;
    /**
     * 键值
     */
    @ColumnName("键值2N，键值")
    private String valueMysqlkey;
    /**
     * 描述
     */
    @ColumnName("描述2Y，描述")
    private String descr;

    /**
     * Free-form String with no setter checks, like every other field here.
     */
    @ColumnName("保留字段")
    private String reserve;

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
        this.ownerMysqlkey = ownerMysqlkey;
    }

    public String getKeyMysqlkey() {
        return keyMysqlkey;
    }

    public void setKeyMysqlkey(String keyMysqlkey) {
        this.keyMysqlkey = keyMysqlkey;
    }

    public String getTypeMysqlkey() {
        return typeMysqlkey;
    }

    public void setTypeMysqlkey(String typeMysqlkey) {
        this.typeMysqlkey = typeMysqlkey;
    }

    public String getValueMysqlkey() {
        return valueMysqlkey;
    }

    public void setValueMysqlkey(String valueMysqlkey) {
        this.valueMysqlkey = valueMysqlkey;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
