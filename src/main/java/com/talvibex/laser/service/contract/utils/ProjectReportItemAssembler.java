/*
 * Converts between report item domain objects and models by copying matching bean properties in
 * either direction.
 */
package com.talvibex.laser.service.contract.utils;

import com.talvibex.laser.service.contract.domain.ProjectReportItemDomain;
import com.talvibex.laser.service.contract.model.ProjectReportItem;

import org.springframework.beans.BeanUtils;

public class ProjectReportItemAssembler {
    
    /**
     * Only properties with matching names and compatible types are copied; others stay at their
     * defaults.
     */
    public static ProjectReportItem toEntity(ProjectReportItemDomain domain) {
        ProjectReportItem entity = new ProjectReportItem();
        BeanUtils.copyProperties(domain, entity);
        return entity;
    }
    
    public static ProjectReportItemDomain toDomain(ProjectReportItem entity) {
        ProjectReportItemDomain domain = new ProjectReportItemDomain();
        BeanUtils.copyProperties(entity, domain);
        return domain;
    }
}
