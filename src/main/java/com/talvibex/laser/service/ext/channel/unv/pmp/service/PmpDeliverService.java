/*
 * Declares the PMP delivery service contract: look up delivery times and logistics entries by
 * contract number, run a batch job that copies those values onto sub-order ship records, insert an
 * order header, and count port arrivals from a parameter map. Each method carries an ApiMethod
 * code, and its paramStr names the argument; it is empty for the no-argument batch method.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpOrderHeaderInfo;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id pmpDeliverService, which is the id callers use to
 * reach it.
 */
@ApiService(id = "pmpDeliverService", name = "发货时间", description = "发货时间")
public interface PmpDeliverService extends BaseService {

    /**
     * 根据contactNo获取pmp发货时间信息
     * @param contactNo
     * @return
     */
    @ApiMethod(code = "unvpmp.PmpDeliver.getPmpDeliverByContactNo", name = "根据contactNo获取pmp发货时间信息", paramStr = "contactNo", description = "根据contactNo获取pmp发货时间信息")
    public PmpDeliverInfo getPmpDeliverByContactNo(String contactNo);
    /**
     * 根据contactNo获取pmp物流单号信息
     * @param contactNo
     * @return
     */
    @ApiMethod(code = "unvpmp.PmpDeliverWuliu.getPmpDeliverByContactNo", name = "根据contactNo获取pmp物流单号信息", paramStr = "contactNo", description = "根据contactNo获取物流单号信息")
    public List<PmpDeliverWuliuInfo> getPmpDeliverWuliuByContactNo(String contactNo);

    /**
     * 根据contactNo获取PMP的物流信息并修改子订单的发货时间字段
     * @return
     */
    @ApiMethod(code = "unvpmp.PmpDeliverWuliu.timeToUpdateSonOrderShipDate", name = "定时任务更新子订单发货时间数据", paramStr = "", description = "定时任务更新子订单发货时间数据")
    public String timeToUpdateSonOrderShipDate();

    /**
     * Takes a single header object, named pmpOrderHeaderInfo in paramStr, and returns nothing.
     */
    @ApiMethod(code = "unvpmp.PmpDeliver.insertPmpOrderHeaderInfo", name = "插入PMP子单头信息", paramStr = "pmpOrderHeaderInfo", description = "插入PMP子单头信息")
    public void insertPmpOrderHeaderInfo(PmpOrderHeaderInfo pmpOrderHeaderInfo);

    /**
     * Takes a map of query values and returns the count as an Integer.
     */
    @ApiMethod(code = "unvpmp.PmpDeliver.getArrivalPortNumber", name = "获得PMP到港数量", paramStr = "map", description = "获得PMP到港数量")
    public Integer getArrivalPortNumber(Map<String,Object> map);
}
