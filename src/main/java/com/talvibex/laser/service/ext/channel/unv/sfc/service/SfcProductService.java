/*
 * Exposes the SFC product lookups as ESB API methods: each @ApiMethod code names the routed call,
 * and paramStr lists the argument names in the order the Java parameters take.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.unv.sfc.model.SfcProductWeight;
import com.talvibex.laser.service.ext.channel.unv.sfc.model.SnVersionMac;

@ApiService(id="sfcProductService",name="SFC获得原型机体积和重量",description="SFC获得原型机体积和重量")
public interface SfcProductService {

    @ApiMethod(code = "unvsfc.sfcProduct.getSfcProducWeightVolume",name = "SFC获得原型机体积和重量",paramStr = "productCode,userLoginId",description = "SFC获得原型机体积和重量")
    public SfcProductWeight getSfcProducWeightVolume(String productCode, String userLoginId);

    /**
     * Takes no arguments and returns a status string, either "success" or "error", rather than
     * data.
     */
    @ApiMethod(code = "unvsfc.sfcProduct.timingUpdateSfcProducWeightVolume",name = "定时更新原型机体积和重量",paramStr = "",description = "定时更新原型机体积和重量")
    public String timingUpdateSfcProducWeightVolume();

    /**
     * A blank sn or a lookup error gives null, not an empty object.
     */
    @ApiMethod(code = "unvsfc.sfcProduct.getSnVersionAndMacInfo",name = "SFC获得条码软硬件版本",paramStr = "sn",description = "SFC获得条码软硬件版本")
    public SnVersionMac getSnVersionAndMacInfo(String sn);
}
