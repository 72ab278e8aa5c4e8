/*
 * Converts between report item order domain objects and models with Spring's BeanUtils, passing
 * null through as null.
 */
package com.talvibex.laser.service.contract.utils;

import com.talvibex.laser.service.contract.domain.ProjectReportItemOrderDomain;
import com.talvibex.laser.service.contract.model.ProjectReportItemOrder;

import org.springframework.beans.BeanUtils;

/**
 * 报表详情订单转换器
 */
public class ProjectReportItemOrderAssembler {

    /**
     * 转换为Model
     */
    public static ProjectReportItemOrder toEntity(ProjectReportItemOrderDomain domain) {
        // Returning null here keeps copyProperties from rejecting a null source.
        if (domain == null) {
            return null;
        }
        ProjectReportItemOrder entity = new ProjectReportItemOrder();
        BeanUtils.copyProperties(domain, entity);
        return entity;
    }

    /**
     * 转换为Domain
     */
    public static ProjectReportItemOrderDomain toDomain(ProjectReportItemOrder entity) {
        // A null model gives a null domain, so callers must handle a null result.
        if (entity == null) {
            return null;
        }
        ProjectReportItemOrderDomain domain = new ProjectReportItemOrderDomain();
        BeanUtils.copyProperties(entity, domain);
        return domain;
    }
}
