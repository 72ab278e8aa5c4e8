package com.talvibex.laser.html.userbank.bean;

/** A member's bank card as the bank-card pages show and save it (cp.userbank.*): the service's model. */
public class UserbankDomain extends com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank {
}
