package com.talvibex.laser.html.facade.exchange.domian;

/** A spec tied to an SPU as the SPU pages send and read it (rs.specRelation.*): its domain. */
public class RsSpecRelationDomain extends com.talvibex.laser.service.resources.domain.RsSpecRelationDomain {

	private static final long serialVersionUID = 1L;
}
