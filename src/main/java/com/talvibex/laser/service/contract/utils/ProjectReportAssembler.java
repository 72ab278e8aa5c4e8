/*
 * Converts between the report domain object and the report model by copying same-named properties
 * with Spring's BeanUtils.
 */
package com.talvibex.laser.service.contract.utils;

import com.talvibex.laser.service.contract.domain.ProjectReportDomain;
import com.talvibex.laser.service.contract.model.ProjectReport;

import org.springframework.beans.BeanUtils;

public class ProjectReportAssembler {
    
    /**
     * A null domain makes copyProperties throw IllegalArgumentException rather than return null.
     */
    public static ProjectReport toEntity(ProjectReportDomain domain) {
        ProjectReport entity = new ProjectReport();
        BeanUtils.copyProperties(domain, entity);
        return entity;
    }
    
    public static ProjectReportDomain toDomain(ProjectReport entity) {
        ProjectReportDomain domain = new ProjectReportDomain();
        BeanUtils.copyProperties(entity, domain);
        return domain;
    }
}
