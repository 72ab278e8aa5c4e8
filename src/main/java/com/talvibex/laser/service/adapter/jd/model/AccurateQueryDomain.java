/*
 * Carries exact-match query input: a field name with either one value or a list of values. Lombok
 * @Data generates the accessors and an equals that leaves out BaseDomain fields.
 */
package com.talvibex.laser.service.adapter.jd.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AccurateQueryDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -6528991365330448502L;

    /** 查询域 */
    private String accurateField;

    /** 查询域值 */
    private String accurateFieldValue;

    /** 多值查询参数 */
    private List<String> accurateFieldValues;
}
