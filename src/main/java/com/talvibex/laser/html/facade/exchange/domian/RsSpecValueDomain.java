package com.talvibex.laser.html.facade.exchange.domian;

/** A spec value of an SPU as the goods resource pages send and read it (rs.spec.*SpecValue*): its domain. */
public class RsSpecValueDomain extends com.talvibex.laser.service.resources.domain.RsSpecValueDomain {

	private static final long serialVersionUID = 1L;
}
