/*
 * Holds one city code row as a serializable bean with an Integer id, two String fields and an
 * Integer state, each tagged with a ColumnName caption. Its setters store values exactly as
 * passed, with no trimming or null check.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosCityCodeDomain extends BaseDomain implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after a recompile, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    @ColumnName("自增列")
    private Integer cityCodeId;
    @ColumnName("地区码")
    private String cityCode;
    @ColumnName("地区名称")
    private String cityName;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getCityCodeId() {
        return cityCodeId;
    }

    public void setCityCodeId(Integer cityCodeId) {
        this.cityCodeId = cityCodeId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
