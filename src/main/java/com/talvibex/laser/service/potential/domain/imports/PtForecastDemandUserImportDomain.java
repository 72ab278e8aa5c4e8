/*
 * Holds one imported row that links a user to a forecast: the forecast summary code, user code,
 * user name and memo, each tagged with @ColumnName carrying its column label. It extends
 * BaseDomain, is Serializable, and only stores and returns the values, with no checks.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 * PtForecastDemandUserImportDomain 预测单用户相关信息表导入
 *
 */
public class PtForecastDemandUserImportDomain extends BaseDomain implements Serializable {
    
    /*
    *备注
    */
    @ColumnName("备注")
    private String memo;

    /*
    *预测单编号
    */
    @ColumnName("预测单编号")
    private String forecastSummaryCode;

    /*
    *用户编码
    */
    @ColumnName("用户编码")
    private String fsUserCode;

    /*
    *用户名称
    */
    @ColumnName("用户名称")
    private String fsUserName;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Carries the same column label as the forecast summary code of the material import, but no
     * code here ties the two together or checks that the code exists.
     */
    public String getForecastSummaryCode() {
        return forecastSummaryCode;
    }

    public void setForecastSummaryCode(String forecastSummaryCode) {
        this.forecastSummaryCode = forecastSummaryCode;
    }

    public String getFsUserCode() {
        return fsUserCode;
    }

    public void setFsUserCode(String fsUserCode) {
        this.fsUserCode = fsUserCode;
    }

    public String getFsUserName() {
        return fsUserName;
    }

    public void setFsUserName(String fsUserName) {
        this.fsUserName = fsUserName;
    }
}
