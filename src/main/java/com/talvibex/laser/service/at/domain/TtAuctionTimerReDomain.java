package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class TtAuctionTimerReDomain extends BaseDomain {
}
