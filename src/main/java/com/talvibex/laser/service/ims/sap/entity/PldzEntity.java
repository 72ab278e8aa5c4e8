package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

/**
     * 品类定制 
     */
@Data
public class PldzEntity {
    
    /**
     * 物料定制码
     */
    private String MATCL;
    /**
     * 中文名称
     */
    private String LTEXT;
}
