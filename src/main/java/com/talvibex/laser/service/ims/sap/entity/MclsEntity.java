package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 物料组
 */
@Data
public class MclsEntity {
    /**
     * 编码
     */
    private String MATKL;

    /**
     * 物料组描述
     */
    private String WGBEZ;
}
