/*
 * Declares the SFC database calls used by SfcProductServiceImpl, which runs callWeightFunction
 * under a batch number and then reads that batch's rows through getSfcProductWeight.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.dao;

import com.talvibex.laser.service.ext.channel.unv.sfc.model.SfcProductWeight;
import com.talvibex.laser.service.ext.channel.unv.sfc.model.SnVersionMac;

import java.util.List;
import java.util.Map;

public interface SfcProductMapper {
    /**
     * 获得原型机体积和重量
     */
    public List<SfcProductWeight> getSfcProductWeight(String pBatchNumber);


    /**
     * 调用原型机体积和重量的function
     */
    public String callWeightFunction(Map<String,Object> param);


    /**
     * 获得原型机条码软硬件信息
     */
    public SnVersionMac getSnVersionMacBySn(String sn);


}
