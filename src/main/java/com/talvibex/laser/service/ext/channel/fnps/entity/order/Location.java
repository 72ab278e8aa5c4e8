package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A point of a delivery area's boundary.
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class Location {
	/**
	 * 经度
	 */
	@JSONField(name = "longitude")
	private double longitude;

	/**
	 * 纬度
	 */
	@JSONField(name = "latitude")
	private double latitude;

}
