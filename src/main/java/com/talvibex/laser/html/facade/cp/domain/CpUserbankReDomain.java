package com.talvibex.laser.html.facade.cp.domain;

/** A member's bank account (cp.userbank.*). */
public class CpUserbankReDomain extends com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank {
}
