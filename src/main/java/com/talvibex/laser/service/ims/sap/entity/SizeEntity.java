package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
 * 尺码
 */
@Data
public class SizeEntity {
    /**
     * 平台规格码
     */
    private String ZPGNR;
    /**
     * 尺码
     */
    private String JSIZE;
    /**
     * 尺码描述 
     */
    private String SIZET;
}
