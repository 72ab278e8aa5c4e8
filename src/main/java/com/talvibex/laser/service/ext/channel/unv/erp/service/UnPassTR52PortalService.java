/*
 * Declares the bus operation that takes a send-goods order, finds its lines whose products have
 * not passed TR5, and writes them to the portal intermediate table. It returns a status or
 * response string instead of throwing.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;

@ApiService(id = "unPassTR52PortalService", name = "未过Tr5产品", description = "未过Tr5产品")
public interface UnPassTR52PortalService extends BaseService {

    /**
     * 遍历订单行表中未过tr5，写入portal中间表
     */
    @ApiMethod(code = "unverp.erpProductUntr5.unPassTR52Portal", name = "遍历订单行表中未过tr5，写入portal中间表", paramStr = "", description = "遍历订单行表中未过tr5，写入portal中间表")
    String UnPassTR52Portal(SgSendgoodsDomain sgSendgoodsDomain);
}
