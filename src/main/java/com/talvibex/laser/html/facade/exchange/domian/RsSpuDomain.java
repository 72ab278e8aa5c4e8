package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A goods SPU as the pages send it to the resources service (rs.spu.saveSpu, updateSpu): its domain; specCodes is the
 * SPU page's comma-separated list of the specs ticked for it (025's SpuCon ties each to the SPU by rs.specRelation).
 */
public class RsSpuDomain extends com.talvibex.laser.service.resources.domain.RsSpuDomain {

	private static final long serialVersionUID = 1L;

	private String specCodes;

	public String getSpecCodes() {
		return specCodes;
	}

	public void setSpecCodes(String specCodes) {
		this.specCodes = specCodes;
	}
}
