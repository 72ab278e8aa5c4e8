package com.talvibex.laser.service.cdl.domain;

/**
 * A CDL goods master (RPC) row as pg.pgProductMasterCdl.saveProductMasterCdlBatch takes it, with
 * the item status the pull filters on.
 */
public class PgProductMasterCdlDomain extends com.talvibex.laser.service.pg.domain.PgProductMasterCdlDomain {

	private static final long serialVersionUID = 1L;

	private String fpcItemStatus;

	public String getFpcItemStatus() {
		return fpcItemStatus;
	}

	public void setFpcItemStatus(String fpcItemStatus) {
		this.fpcItemStatus = fpcItemStatus;
	}
}
