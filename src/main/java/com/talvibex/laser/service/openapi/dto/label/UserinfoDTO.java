/*
 * Holds a brand owner's userinfo code and company name.
 */
package com.talvibex.laser.service.openapi.dto.label;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

/**
 * 品牌商DTO
 */
@Data
@AllArgsConstructor
public class UserinfoDTO implements Serializable {
    private String userinfoCode;
    private String userinfoCompName;

    /**
     * Explicit no-arg constructor, since Lombok adds only the two-field one here. Both fields
     * start null.
     */
    public UserinfoDTO() {
    }
}
