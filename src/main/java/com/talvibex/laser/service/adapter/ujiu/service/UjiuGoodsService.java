/*
 * Declares two remotely callable goods synchronization operations, registered through ApiService
 * and ApiMethod annotations under service id ujiuGoodsService; the work is done by an implementing
 * class, and both operations can throw ApiException.
 */
package com.talvibex.laser.service.adapter.ujiu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * <p>
 * 对接u9商品service
 * </p>
 *
 */
@ApiService(id = "ujiuGoodsService", name = "对接u9商品", description = "对接u9商品")
public interface UjiuGoodsService {
    /**
     * 初始化
     */
    @ApiMethod(code = "omns.ujiu.saveGoodsSynchronization", name = "料品同步", paramStr = "", description = "初始化")
    void saveGoodsSynchronization() throws ApiException;

    /**
     * paramStr lists the argument names in declaration order; the times are plain strings, so any
     * format is left to the implementation.
     */
    @ApiMethod(code = "omns.ujiu.saveGoodsSynchronizationByDate", name = "料品同步", paramStr = "startTime,endTime,tenantCode", description = "料品同步按照时间")
    void saveGoodsSynchronizationByDate(String startTime, String endTime, String tenantCode) throws ApiException;

}
