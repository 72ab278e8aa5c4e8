package com.talvibex.laser.html.facade.exchange.domian;

/** A spec group as the spec pages send and read it (rs.spec.*SpecGroup*): its domain. */
public class RsSpecGroupDomain extends com.talvibex.laser.service.resources.domain.RsSpecGroupDomain {

	private static final long serialVersionUID = 1L;
}
