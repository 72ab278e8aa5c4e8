/*
 * Carries one MCC mapping row as a serializable bean: a source mcc with its name, the destMcc
 * captioned as the mapped code, the destInstId captioned as the destination institution, an
 * Integer id and an Integer state. Setters store values exactly as passed, so whitespace or null
 * reaches the getters unchanged.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosRuleMccInfDomain extends BaseDomain implements Serializable {
    /**
     * An explicit value keeps the serialized form stable across recompiles; change it only when a
     * field change breaks old streams.
     */
    private static final long serialVersionUID = 1L;
    @ColumnName("自增列")
    private Integer ruleMccInfId;
    @ColumnName("MCC码")
    private String mcc;
    @ColumnName("MCC名称")
    private String mccName;
    @ColumnName("映射MCC码")
    private String destMcc;
    @ColumnName("目的机构")
    private String destInstId;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getRuleMccInfId() {
        return ruleMccInfId;
    }

    public void setRuleMccInfId(Integer ruleMccInfId) {
        this.ruleMccInfId = ruleMccInfId;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getDestMcc() {
        return destMcc;
    }

    public void setDestMcc(String destMcc) {
        this.destMcc = destMcc;
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        this.destInstId = destInstId;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
