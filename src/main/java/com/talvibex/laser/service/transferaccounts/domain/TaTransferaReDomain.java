package com.talvibex.laser.service.transferaccounts.domain;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class TaTransferaReDomain extends TaTransferaDomain {


}
