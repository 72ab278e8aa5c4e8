/*
 * Binds one delivery area through fastjson: its id and the list of latitude-longitude points under
 * the "ranges" key, with Lombok supplying accessors and equality.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class Range {
	/**
	 * 区域id
	 */
	@JSONField(name = "range_id")
	private long rangeId;

	/**
	 * 区域经纬度数组
	 */
	@JSONField(name = "ranges")
	private List<Location> ranges;

}
