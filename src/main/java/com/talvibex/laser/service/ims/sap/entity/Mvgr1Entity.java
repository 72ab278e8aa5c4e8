package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 季节
 */
@Data
public class Mvgr1Entity {

    /**
     * 季节编码
     */
    private String MVGR1;

    /**
     * 季节描述
     */
    private String BEZEI;

}
