package com.talvibex.laser.html.facade.est.project.bean;

import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;

/**
 * A project's company as the pages read it (pt.project.queryProjectCpPage): the project service's PtProjectCpDomain.
 */
public class ProjectCpReBean extends PtProjectCpDomain {
}
