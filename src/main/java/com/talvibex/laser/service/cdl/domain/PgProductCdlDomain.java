package com.talvibex.laser.service.cdl.domain;

/**
 * A CDL base goods row as pg.pgProductCdl.saveProductCdlBatch takes it, with the pack nature and
 * variant the pull reads.
 */
public class PgProductCdlDomain extends com.talvibex.laser.service.pg.domain.PgProductCdlDomain {

	private static final long serialVersionUID = 1L;

	private String itemNature;
	private String variantCn;

	public String getItemNature() {
		return itemNature;
	}

	public void setItemNature(String itemNature) {
		this.itemNature = itemNature;
	}

	public String getVariantCn() {
		return variantCn;
	}

	public void setVariantCn(String variantCn) {
		this.variantCn = variantCn;
	}
}
