package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatalistDomain;

import java.util.List;

/**
 * 描述：发货推送基础服务
 */
@ApiService(id = "sgSendgoodsDataBaseService", name = "发货信息推送", description = "发货信息推送服务")
public interface SgSendgoodsDataBaseService extends BaseService {
    /**
     * 描述：发货推送流水明细批量新增
     *
     */
    @ApiMethod(code = "sg.sendgoodsDataBase.sendSaveDatalistListBatch", name = "发货信息推送流水明细批量新增", paramStr = "sgSendgoodsDatalistDomainList", description = "发货信息推送流水明细批量新增")
    String sendSaveDatalistListBatch(List<SgSendgoodsDatalistDomain> sgSendgoodsDatalistDomainList) throws ApiException;

}
