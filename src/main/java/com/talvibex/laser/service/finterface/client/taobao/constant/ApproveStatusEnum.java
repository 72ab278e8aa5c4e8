/*
 * Maps a listing type to the status string used when fetching goods. Each constant pairs a
 * ListingTypeEnum with a status value, and getApproveStatusByListingType scans the constants in
 * declaration order and returns the first whose listing type equals the argument.
 */
package com.talvibex.laser.service.finterface.client.taobao.constant;

import com.talvibex.laser.service.finterface.iface.b2b.bean.ListingTypeEnum;

/**
 * 获取商品状态
 *
 */
public enum ApproveStatusEnum {

	ONSALE(ListingTypeEnum.LISTING, "onsale"), OFFSALE(ListingTypeEnum.DELISTING, "instock");

	private ApproveStatusEnum(ListingTypeEnum ownListingTypeEnum, String status) {
		this.ownListingTypeEnum = ownListingTypeEnum;
		this.status = status;
	}

	/**
	 * 拥有的listingType类型
	 */
	private ListingTypeEnum ownListingTypeEnum;

	/**
	 * 当前状态
	 */
	private String status;

	public static ApproveStatusEnum getApproveStatusByListingType(ListingTypeEnum listingTypeEnum) {
		for (ApproveStatusEnum approveStatusEnum : ApproveStatusEnum.values()) {
			// ownListingTypeEnum is never null, so a null argument simply fails every comparison.
			if (approveStatusEnum.ownListingTypeEnum.equals(listingTypeEnum))
				return approveStatusEnum;
		}
		// A null argument, or a listing type no constant owns, ends up here rather than returning
		// null.
		throw new IllegalArgumentException("未匹配到对应的销售状态");
	}

	public String getStatus() {
		return status;
	}

}
