/*
 * Courier details read by fastjson from the carrier_driver_* keys, with Lombok's @Data supplying
 * the accessors.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Longitude and latitude are held as strings, so callers must parse them before doing any
 * coordinate math; a missing key leaves its field null.
 */
@Data
public class GetKnightInfoRes {

    /**
     * 骑士ID
     */
    @JSONField(name = "carrier_driver_id")
    private String carrierDriverId;

    /**
     * 骑士名
     */
    @JSONField(name = "carrier_driver_name")
    private String carrierDriverName;

    /**
     * 骑士电话
     */
    @JSONField(name = "carrier_driver_phone")
    private String carrierDriverPhone;

    /**
     * 骑士当前经度
     */
    @JSONField(name = "carrier_driver_longitude")
    private String carrierDriverLongitude;

    /**
     * 骑士当前纬度
     */
    @JSONField(name = "carrier_driver_latitude")
    private String carrierDriverLatitude;
}
