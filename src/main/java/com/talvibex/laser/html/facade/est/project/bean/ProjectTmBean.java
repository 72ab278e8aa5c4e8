package com.talvibex.laser.html.facade.est.project.bean;

/**
 * The pages' ProjectTmBean: the properties of the project service's PtProjectTmDomain (pt.project.*), as the pages send them.
 */
public class ProjectTmBean extends com.talvibex.laser.service.project.domain.PtProjectTmDomain {
}
