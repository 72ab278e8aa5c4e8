/*
 * Holds one color code and its Chinese text; Lombok generates the accessors.
 */
package com.talvibex.laser.service.ims.sap.entity;

import lombok.Data;

@Data
public class ColorEntity {
    /**
     * 颜色
     */
    private String J_3ACOL;
    /**
     * 中文描述
     */
    private String TEXT;
}
