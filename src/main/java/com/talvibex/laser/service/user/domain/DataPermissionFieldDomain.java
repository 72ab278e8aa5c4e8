/*
 * Plain Lombok @Data holder: Lombok generates the getters, setters, equals, hashCode and toString
 * for these eight fields, and the class adds no other logic.
 */
package com.talvibex.laser.service.user.domain;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DataPermissionFieldDomain {

    private Long id;
    private String bizType;
    private String fieldCode;
    private String fieldName;
    private String dbColumn;
    private String opType;
    private String tenantCode;
    private LocalDateTime createAt;
}
