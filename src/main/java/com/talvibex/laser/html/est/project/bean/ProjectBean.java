package com.talvibex.laser.html.est.project.bean;

/**
 * The est pages' ProjectBean: the properties of the project service's PtProjectDomain (pt.project.*), as the pages send them.
 */
public class ProjectBean extends com.talvibex.laser.service.project.domain.PtProjectDomain {
}
