package com.talvibex.laser.service.cdl.model;

/**
 * A CDL goods master (RPC) row as pg.pgProductMasterCdl.queryProductMasterCdlPage answers it.
 */
public class PgProductMasterCdl extends com.talvibex.laser.service.pg.model.PgProductMasterCdl {
}
