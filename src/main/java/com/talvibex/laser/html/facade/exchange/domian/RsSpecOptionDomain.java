package com.talvibex.laser.html.facade.exchange.domian;

/** A spec option as the spec pages send and read it (rs.spec.*SpecOption*): its domain. */
public class RsSpecOptionDomain extends com.talvibex.laser.service.resources.domain.RsSpecOptionDomain {

	private static final long serialVersionUID = 1L;
}
