/*
 * Maps the internal listing and delisting values to JD's listing states, giving each JD constant a
 * numeric code and an option-type string. getListingTypeForJd scans the constants for the one
 * bound to a given internal value.
 */
package com.talvibex.laser.service.finterface.client.jd.constant;

import com.talvibex.laser.service.finterface.iface.b2b.bean.ListingTypeEnum;

/**
 * @Description 京东上下架枚举类
 */
public enum JdListingTypeEnum {
	ONSALE(1,"onsale", ListingTypeEnum.LISTING),
	OFFSALE(2,"offsale",ListingTypeEnum.DELISTING);

	/**
	 * 京东上下架状态码
	 */
	private Integer code;
	/**
	 *  京东商品上下架类型
	 */
	private String optionType;
	/**
	 *  内部上下架枚举
	 */
	private ListingTypeEnum internalTypeEnum;

	JdListingTypeEnum(Integer code, String desc, ListingTypeEnum internalTypeEnum) {
		this.code = code;
		this.optionType = desc;
		this.internalTypeEnum = internalTypeEnum;
	}

	public Integer getCode(){
		return code;
	}

	public String getOptionType() {
		return optionType;
	}

	/**
	 * @param listingTypeEnum 内部上下架状态枚举
	 * @return 对应的京东上下架枚举
	 */
	public static JdListingTypeEnum getListingTypeForJd(ListingTypeEnum listingTypeEnum){
		for (JdListingTypeEnum typeEnum : JdListingTypeEnum.values()) {
			// A null argument never matches, because equals is called on the stored value, so it
			// ends in the exception below.
			if (typeEnum.internalTypeEnum.equals(listingTypeEnum)) {
				return typeEnum;
			}
		}
		throw new IllegalArgumentException("未匹配的销售状态");
	}

}
