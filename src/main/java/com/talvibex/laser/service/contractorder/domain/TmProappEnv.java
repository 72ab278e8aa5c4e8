package com.talvibex.laser.service.contractorder.domain;

/**
 * The tenant's application settings as cached under TmProappEnv-tenant-ProappCode; the contract
 * service's own bean.
 */
public class TmProappEnv extends com.talvibex.laser.service.contract.domain.TmProappEnv {

}
