package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 *  大分类
 */
@Data
public class LclsEntity {

    /**
     * 编码
     */
    private String LABOR;

    /**
     * 描述
     */
    private String LBTXT;
}
