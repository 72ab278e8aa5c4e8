package com.talvibex.laser.service.id.domain;

/**
 * The answer of a pushed order, user or marketing record (单据关系中间表): appmanage's OcReorderDomain,
 * read by the id services under their own package.
 */
public class OcReorderDomain extends com.talvibex.laser.service.esb.appmanage.domain.OcReorderDomain {

	private static final long serialVersionUID = 1L;
}
