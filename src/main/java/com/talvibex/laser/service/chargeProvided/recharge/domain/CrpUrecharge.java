package com.talvibex.laser.service.chargeProvided.recharge.domain;

/**
 * The credit recharge row as the crp service answers it (crp.send.queryCrpUrechargePage) and takes
 * it back (crp.send.updateCrpUrecharge): every property of the row, so an update keeps its id and tenant.
 */
public class CrpUrecharge extends com.talvibex.laser.service.crp.model.CrpUrecharge {
}
