package com.talvibex.laser.html.facade.pt.bean;

/** A project's release to a tenant as the pages send it (pt.project.saveProjectRelation): the service's domain. */
public class PtProjectRelationDomain extends com.talvibex.laser.service.project.domain.PtProjectRelationDomain {

	private static final long serialVersionUID = 1L;
}
