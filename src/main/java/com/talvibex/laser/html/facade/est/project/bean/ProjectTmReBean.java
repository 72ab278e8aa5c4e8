package com.talvibex.laser.html.facade.est.project.bean;

import com.talvibex.laser.html.facade.est.project.domain.PtProjectTmDomain;

/**
 * A project's team as the pages read it (pt.project.queryProjectTmPage): the project service's PtProjectTmDomain.
 */
public class ProjectTmReBean extends PtProjectTmDomain {
}
