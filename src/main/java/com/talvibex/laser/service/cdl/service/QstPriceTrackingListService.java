package com.talvibex.laser.service.cdl.service;

import com.talvibex.laser.service.cdl.domain.QstPriceTrackingListDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 *
 * @Description：宝洁京东价RPC
 */
@ApiService(id = "qstPriceTrackingListService", name = "宝洁京东价RPC", description = "宝洁京东价RPC服务")
public interface QstPriceTrackingListService extends BaseService {

    /**
     * 宝洁京东价RPC批量新增
     *
     * @param qstPriceTrackingListDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "pg.qstPriceTrackingList.savetPriceTrackingListBatch", name = "宝洁京东价RPC批量新增", paramStr = "qstPriceTrackingListDomainList", description = "宝洁京东价RPC批量新增")
    String savetPriceTrackingListBatch(List<QstPriceTrackingListDomain> qstPriceTrackingListDomainList) throws ApiException;

    /**
     * 批量删除宝洁京东价RPC
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.qstPriceTrackingList.deleteBatch", name = "批量删除宝洁京东价RPC", paramStr = "", description = "批量删除宝洁京东价RPC")
    void deleteBatch() throws ApiException;


    /**
     * 宝洁京东价RPC批量新增
     *
     * @throws ApiException
     */

    @ApiMethod(code = "pg.qstPriceTrackingList.saveRPCBatch", name = "宝洁京东价RPC批量新增", paramStr = "", description = "宝洁京东价RPC批量新增")
    String saveRPCBatch() throws ApiException;


}
