package com.talvibex.laser.service.ext.channel.be.domain;

/**
 * The body of a "be" gateway answer (BeResult.body).
 */
public class BeResultBean {
}
