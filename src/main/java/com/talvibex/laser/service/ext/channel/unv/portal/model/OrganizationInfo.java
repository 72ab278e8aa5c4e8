package com.talvibex.laser.service.ext.channel.unv.portal.model;

import lombok.Data;

/**
 * <p>组织架构</p>
 *
 **/
@Data
public class OrganizationInfo {

    /**
     * 部门编码
     */
    private String organizationCode;
    /**
     * 部门名称
     */
    private String organizationName;

    /**
     * 上级单位编码
     */
    private String parentOrganizationCode;
}
