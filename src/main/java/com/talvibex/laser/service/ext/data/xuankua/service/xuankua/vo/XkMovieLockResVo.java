/*
 * Holds the single tradeno string; Lombok generates its getter and setter.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import lombok.Data;

@Data
public class XkMovieLockResVo {

    /**
     * 外部锁场ID
     */
    private String tradeno;

}
