package com.talvibex.laser.service.crp.domain;

/**
 * A recharge record as the recharge service answers it (the bridges' recharge pull reads it).
 */
public class CpRechargeReDomain extends CpRechargeDomain {

	private static final long serialVersionUID = 1L;

}
