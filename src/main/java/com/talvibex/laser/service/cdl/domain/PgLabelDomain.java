package com.talvibex.laser.service.cdl.domain;

/**
 * A selection label as the label service (pg.pgLabel.*) takes it, with the JD link the price
 * tracking sets.
 */
public class PgLabelDomain extends com.talvibex.laser.service.pg.domain.PgLabelDomain {

	private static final long serialVersionUID = 1L;

	private String labelJdlink;

	public String getLabelJdlink() {
		return labelJdlink;
	}

	public void setLabelJdlink(String labelJdlink) {
		this.labelJdlink = labelJdlink;
	}
}
