/*
 * Holds one user label's name, code, type, sort value, remark, URL and labelOCode as strings.
 * Lombok generates accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.service.openapi.dto.label;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 用于用户标签接口数据传递
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelDTO implements Serializable {
    /**
     * The all-args constructor takes fields in this declared order, so reordering them changes its
     * parameters.
     */
    private String labelName;
    private String labelCode;
    private String labelType;
    private String labelSort;
    private String labelRemark;
    private String labelUrl;
    private String labelOCode;
}
