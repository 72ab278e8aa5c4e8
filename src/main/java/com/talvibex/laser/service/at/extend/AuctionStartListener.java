package com.talvibex.laser.service.at.extend;

import com.talvibex.laser.service.auction.job.model.AtAuction;

/**
 * 112_at: told when an auction's start time comes (AuctionTimerAction).
 */
public interface AuctionStartListener {
	void auctionStart(AtAuction auction);
}
