/*
 * Carries one highLightField string; Lombok @Data generates its accessors, and its equals leaves
 * out BaseDomain fields.
 */
package com.talvibex.laser.service.adapter.jd.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;

@Data
public class HighLightFieldDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -3382398136001783438L;

    /** 高亮字段范围 */
    private String highLightField;
}
