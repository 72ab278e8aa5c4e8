package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 小分类
 */
@Data
public class SclsEntity {

    /**
     * 编码
     */
    private String EXTWG;

    /**
     * 描述
     */
    private String EWBEZ;
}
