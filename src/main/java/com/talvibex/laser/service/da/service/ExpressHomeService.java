/*
 * Declares two pickup-express settings operations under da.express codes: a paged query that
 * returns a SupQueryResult of ExpressHomeDomian, and an update that takes a map.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.express.ExpressHomeDomian;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "expressHomeService", name = "上门取件快递设置", description = "订单")
public interface ExpressHomeService {

    @ApiMethod(code = "da.express.queryExpressHomePage",name = "获取上门取件分页设置", paramStr = "map",description = "获取上门取件分页设置")
    SupQueryResult<ExpressHomeDomian> queryExpressHomePage(Map<String, Object> paramMap);

    /**
     * Returns nothing, so a caller learns of a failure only through an exception.
     */
    @ApiMethod(code = "da.express.updateExpressHome",name = "修改上门取件设置", paramStr = "expressHome",description = "修改上门取件设置")
    void updateExpressHome(Map<String, Object> stringObjectMap);
}
