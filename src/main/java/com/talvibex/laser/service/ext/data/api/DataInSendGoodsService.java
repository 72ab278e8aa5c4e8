/*
 * Declares the shipment sync contract, in which all four methods return String. A state change
 * takes a Map<String, Object>, and create and update take an SgSendgoodsReDomain. A separate
 * logistics call records shipment tracking through an SgSendgoodsLogDomain.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsReDomain;

import java.util.Map;

/**
 * Codes use the prefix data.inSendGoods, so data.inSendGoods.saveSendGoods stays distinct from
 * data.inGoods.saveSendGoods, even though both Java methods are named saveSendGoods.
 */
@ApiService(id = "dataInSendGoodsService", name = "发货单", description = "外向内同步")
public interface DataInSendGoodsService {

    /**
     * 入口编号：data.inSendGoods.saveSendGoodsState
     * 发货状态变更
     */
    @ApiMethod(code = "data.inSendGoods.saveSendGoodsState", name = "发货状态变更", paramStr = "map", description = "")
    String saveSendGoodsState(Map<String, Object> map);

    /**
     * 入口编号：data.inSendGoods.saveSendGoods
     * 发货新增
     */
    @ApiMethod(code = "data.inSendGoods.saveSendGoods", name = "发货新增", paramStr = "sgSendgoodsReDomain", description = "")
    String saveSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain);
    /**
     * 入口编号：data.inSendGoods.updateSendGoods
     * 发货修改
     */
    @ApiMethod(code = "data.inSendGoods.updateSendGoods", name = "发货修改", paramStr = "sgSendgoodsReDomain", description = "")
    String updateSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain);

    /**
     * 入口编号：data.inSendGoods.saveSendGoodsLog
     * 发货物流
     */
    @ApiMethod(code = "data.inSendGoods.saveSendGoodsLog", name = "发货物流", paramStr = "sgSendgoodsLogDomain", description = "")
    String saveSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);
}
