package com.talvibex.laser.service.at.model;

import java.io.Serializable;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AuctionGinfoVOExample implements Serializable {
	private static final long serialVersionUID = 1L;
}
