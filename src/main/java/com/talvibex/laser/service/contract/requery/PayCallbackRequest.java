package com.talvibex.laser.service.contract.requery;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PayCallbackRequest {
}
