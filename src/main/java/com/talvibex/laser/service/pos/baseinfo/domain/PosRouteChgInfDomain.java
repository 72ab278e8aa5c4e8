/*
 * Carries one route-change record as a serializable bean extending BaseDomain: a destination
 * institution, the original destination id, a change flag and the destination id after switching,
 * plus creation and modification fields. Setters store values unchecked, so nothing here ties
 * chgDestId to chgFlag; the flag and both destination ids can be set in any combination.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosRouteChgInfDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialVersionUID of 1L; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, null until set.
     */
    @ColumnName("自增列")
    private Integer routeChgInfId;

    /**
     * 目的方机构代码
     */
    @ColumnName("机构代码")
    private String destInstId;

    /**
     * 原目的ID
     */
    @ColumnName("原目的id")
    private String dftDestId;

    /**
     * 切换标志
     */
    @ColumnName("切换标志")
    private String chgFlag;

    /**
     * 切换后目的ID
     */
    @ColumnName("切换后目的ID")
    private String chgDestId;

    /**
     * 保留域
     */
    @ColumnName("保留域")
    private String reserved;

    /**
     * 创建时间
     */
    @ColumnName("创建时间2")
    private String createtime;

    private String createoprid;

    /**
     * Modification time is a String like createtime, so no date format is enforced.
     */
    private String moditime;

    private String modioprid;

    public Integer getRouteChgInfId() {
        return routeChgInfId;
    }

    public void setRouteChgInfId(Integer routeChgInfId) {
        this.routeChgInfId = routeChgInfId;
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        this.destInstId = destInstId;
    }

    public String getDftDestId() {
        return dftDestId;
    }

    public void setDftDestId(String dftDestId) {
        this.dftDestId = dftDestId;
    }

    public String getChgFlag() {
        return chgFlag;
    }

    public void setChgFlag(String chgFlag) {
        this.chgFlag = chgFlag;
    }

    public String getChgDestId() {
        return chgDestId;
    }

    public void setChgDestId(String chgDestId) {
        this.chgDestId = chgDestId;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreateoprid() {
        return createoprid;
    }

    public void setCreateoprid(String createoprid) {
        this.createoprid = createoprid;
    }

    public String getModitime() {
        return moditime;
    }

    public void setModitime(String moditime) {
        this.moditime = moditime;
    }

    public String getModioprid() {
        return modioprid;
    }

    public void setModioprid(String modioprid) {
        this.modioprid = modioprid;
    }
}
