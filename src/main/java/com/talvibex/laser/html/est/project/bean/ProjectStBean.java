package com.talvibex.laser.html.est.project.bean;

/**
 * The est pages' ProjectStBean: the properties of the project service's PtProjectStDomain (pt.project.*), as the pages send them.
 */
public class ProjectStBean extends com.talvibex.laser.service.project.domain.PtProjectStDomain {
}
