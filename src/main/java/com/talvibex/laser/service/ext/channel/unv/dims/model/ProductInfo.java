/*
 * Lombok-generated data holder for one product record, with Chinese and English names and
 * descriptions, plus an attached list of parameter entries.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.model;

import lombok.Data;

import java.util.List;

@Data
public class ProductInfo {
    /**
     * 系统编号
     */
    private Integer systemCode;


    /**
     * 产品编号
     */
    private String productCode;


    /**
     * 产品名称
     */
    private String productName;


    /**
     * 产品英文名
     */
    private String enProductName;


    /**
     * 简要描述
     */
    private String content;



    /**
     * 英文简要描述
     */
    private String enContent;


    /**
     * 规格信息
     */
    private String sizeContent;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 业务线
     */
    private String bu;

    /**
     * 参数属性
     */
    private List<ProductParamsInfo> paramsList;
}
