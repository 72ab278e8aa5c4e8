package com.talvibex.laser.service.ats.domain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionMemReDomain extends AtAuctionMemDomain {
}
