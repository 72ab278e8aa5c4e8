package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcChannelReportSon {

}
