package com.talvibex.laser.html.facade.cp.bean;

/**
 * A recharge as the recharge list shows it: the recharge service's record (cp.recharge.*).
 */
public class CpRecharge extends com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge {

}
