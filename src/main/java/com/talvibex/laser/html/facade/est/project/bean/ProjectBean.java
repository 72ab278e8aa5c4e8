package com.talvibex.laser.html.facade.est.project.bean;

/**
 * The developer pages' ProjectBean: the properties of the project service's PtProjectDomain (pt.project.saveProject), as the pages send them.
 */
public class ProjectBean extends com.talvibex.laser.service.project.domain.PtProjectDomain {
}
