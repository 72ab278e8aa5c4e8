/*
 * Lombok @Data row of a field dictionary, with a Long id, string columns for bizType, fieldCode,
 * fieldName, dbColumn, opType and tenantCode, and a LocalDateTime createAt.
 */
package com.talvibex.laser.service.user.model;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 数据权限字段字典实体类
 */
@Data
public class DataPermissionField implements Serializable {

    private Long id;
    private String bizType;
    private String fieldCode;
    private String fieldName;
    private String dbColumn;
    private String opType;
    private String tenantCode;
    private LocalDateTime createAt;
}
