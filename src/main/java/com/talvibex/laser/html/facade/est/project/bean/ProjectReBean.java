package com.talvibex.laser.html.facade.est.project.bean;

/**
 * A project as the project service lists it (pt.project.queryProjectPage answers PtProject).
 */
public class ProjectReBean extends com.talvibex.laser.service.project.model.PtProject {
}
