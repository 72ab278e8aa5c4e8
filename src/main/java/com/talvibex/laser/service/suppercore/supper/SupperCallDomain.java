package com.talvibex.laser.service.suppercore.supper;

/**
 * A call waited on by a sync future; its callers only pass it on.
 */
public class SupperCallDomain {

}
