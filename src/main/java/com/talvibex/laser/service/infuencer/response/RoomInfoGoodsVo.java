package com.talvibex.laser.service.infuencer.response;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class RoomInfoGoodsVo {

}
