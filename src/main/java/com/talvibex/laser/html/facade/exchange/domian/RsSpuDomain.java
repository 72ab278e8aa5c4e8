package com.talvibex.laser.html.facade.exchange.domian;

/** A goods SPU as the pages send it to the resources service (rs.spu.saveSpu, updateSpu): its domain. */
public class RsSpuDomain extends com.talvibex.laser.service.resources.domain.RsSpuDomain {

	private static final long serialVersionUID = 1L;
}
