package com.talvibex.laser.service.distribution.bean;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class UmUser {
}
