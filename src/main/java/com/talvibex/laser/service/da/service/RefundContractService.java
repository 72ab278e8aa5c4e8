package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 售后单 服务类
 *
 */
@ApiService(id = "refundContractService", name = "退单", description = "退单")
public interface RefundContractService {


    /**
     * 获取售后列表分页
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.refundContract.queryContractAfterSale", name = "获取售后列表", paramStr = "map", description = "获取售后列表")
    public QueryResult<OcRefund> queryOrderPage(Map<String, Object> map);

}
