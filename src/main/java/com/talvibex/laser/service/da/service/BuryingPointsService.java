/*
 * Declares two tracking-point operations exposed through @ApiService and @ApiMethod: one saves a
 * point from a map and may throw ParseException, and the other takes no input.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.text.ParseException;
import java.util.Map;

/**
 * 埋点
 */
@ApiService(id = "buryingPointsService",name = "埋点",description = "埋点")
public interface BuryingPointsService {


    @ApiMethod(code ="um.points.saveBuryingPoints",name ="埋点",paramStr = "map",description = "埋点")
    void saveBuryingPoints(Map<String,Object> map) throws ParseException;
    /**
     * Takes no arguments, which matches its empty paramStr.
     */
    @ApiMethod(code ="um.points.saveBuryingPointsTypes5",name ="拉取支付商品的埋点",paramStr = "",description = "埋点")
    void saveBuryingPointsTypes5();
}
