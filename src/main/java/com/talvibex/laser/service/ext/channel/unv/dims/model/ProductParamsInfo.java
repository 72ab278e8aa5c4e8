package com.talvibex.laser.service.ext.channel.unv.dims.model;

import lombok.Data;

/**
 * 产品参数
 */
@Data
public class ProductParamsInfo {
    /**
     * 产品编号
     */
    private String prodCode;

    /**
     * 成分分析
     */
    private String paramName;

    /**
     * 成分分析Value
     */
    private String paramValue;

    /**
     * 成分分析En
     */
    private String enParamName;

    /**
     * 成分分析EnValue
     */
    private String enParamValue;

}
