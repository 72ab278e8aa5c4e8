package com.talvibex.laser.service.customer.model;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustclueMonth {

}
