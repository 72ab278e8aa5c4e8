package com.talvibex.laser.html.facade.exchange.domian;

/** A spec as the spec and SPU pages send and read it (rs.spec.*Spec): its domain. */
public class RsSpecDomain extends com.talvibex.laser.service.resources.domain.RsSpecDomain {

	private static final long serialVersionUID = 1L;
}
