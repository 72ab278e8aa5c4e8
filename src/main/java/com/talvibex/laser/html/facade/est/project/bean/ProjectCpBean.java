package com.talvibex.laser.html.facade.est.project.bean;

/**
 * The pages' ProjectCpBean: the properties of the project service's PtProjectCpDomain (pt.project.*), as the pages send them.
 */
public class ProjectCpBean extends com.talvibex.laser.service.project.domain.PtProjectCpDomain {
}
