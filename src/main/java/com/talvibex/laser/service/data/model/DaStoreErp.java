package com.talvibex.laser.service.data.model;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaStoreErp {
}
