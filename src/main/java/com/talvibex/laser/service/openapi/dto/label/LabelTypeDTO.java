/*
 * Holds a label type's code and name alongside ltypePCode and ltypePName, all strings. Lombok
 * provides accessors and a constructor taking the fields in declared order.
 */
package com.talvibex.laser.service.openapi.dto.label;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 用户标签接口响应
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelTypeDTO implements Serializable {
    private String ltypeCode;
    private String ltypePCode;
    private String ltypeName;
    private String ltypePName;
}
