/*
 * Plain data holder for a user data-permission rule; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

import lombok.Data;

/**
 * 用户数据权限规则实体
 */
@Data
public class UserDataPermissionRule {

    private Long id;
    private String userCode;
    private String userQuality;
    private String businessType;
    private String tenantCode;
    private Date createdAt;
    /**
     * Kept as unparsed text, and this class does no JSON validation.
     */
    private String ruleJson;
    private String originalJson;
}
