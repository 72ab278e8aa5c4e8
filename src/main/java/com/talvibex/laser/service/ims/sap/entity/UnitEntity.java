package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 单位
 */
@Data
public class UnitEntity {
    /**
     * 单位编码
     */
    private String MSEHI;

    /**
     * 单位描述
     */
    private String MSEHT;
}
