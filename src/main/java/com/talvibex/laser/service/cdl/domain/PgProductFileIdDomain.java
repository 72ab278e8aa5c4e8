package com.talvibex.laser.service.cdl.domain;

/**
 * A goods picture's file id as pg.pgProductFileId.saveProductFileIdBatch takes it.
 */
public class PgProductFileIdDomain extends com.talvibex.laser.service.pg.domain.PgProductFileIdDomain {

	private static final long serialVersionUID = 1L;
}
