package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;

/**
 * 未过Tr5的产品
 *
 */
@ApiService(id="erpTrFiveService",name="未过Tr5产品",description="未过Tr5产品")
public interface ErpTrFiveService extends BaseService {

    /**
     * 遍历订单行表中未过tr5，写入portal中间表
     *
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "unverp.trFive.unPassTrFiveCheckPortal", name = "遍历订单行表中未过tr5，写入portal中间表", paramStr = "", description = "遍历订单行表中未过tr5，写入portal中间表")
    public String unPassTrFiveCheckPortal(SgSendgoodsDomain sgSendgoodsDomain);

}
