package com.talvibex.laser.service.finterface.iface.b2b.bean;

/**
 * The platform's own listing states of goods, which the channel enums (JdListingTypeEnum,
 * ApproveStatusEnum) map to their channel's states.
 */
public enum ListingTypeEnum {

	/** on sale */
	LISTING,

	/** off sale */
	DELISTING
}
