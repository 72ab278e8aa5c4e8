/*
 * Carries a range query as a field name with startIndex and endIndex bounds. The bounds are
 * strings, so they are never parsed here, and nothing checks that start is at most end.
 */
package com.talvibex.laser.service.adapter.jd.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;

@Data
public class RangeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 5153039436108412643L;

    /** 范围查询域 */
    private String rangeField;

    /** 范围查询起始值 */
    private String startIndex;

    /** 范围查询截至值 */
    private String endIndex;
}
