package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 波段
 */
@Data
public class Mvgr3Entity {
    /**
     * 波段编码
     */
    private String MVGR3;

    /**
     * 波段描述
     */
    private String BEZEI;
}
