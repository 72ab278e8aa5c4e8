package com.talvibex.laser.service.at.domain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionruleReDomain extends AtAuctionruleDomain {
}
