package com.talvibex.laser.service.ats.model;

import java.io.Serializable;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleAuctionEnrollfile implements Serializable {
	private static final long serialVersionUID = 1L;
}
