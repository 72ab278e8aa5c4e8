package com.talvibex.laser.html.facade.est.project.bean;

import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;

/** A company's project as pt.project.queryProjectCpPage answers it. */
public class ProjectCpReBean extends PtProjectCpDomain {

	private static final long serialVersionUID = 1L;
}
