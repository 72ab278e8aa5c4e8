package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.model.CrmsEURReplenish;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 * Exposed through the ESB as crmsEURReplenishService. saveBatch takes the whole replenishment-time
 * list in one call and returns a plain int, unlike the CrmsChannelSend lists returned by the other
 * crms services.
 */
@ApiService(id = "crmsEURReplenishService", name = "欧洲补货时间相关服务", description = "欧洲补货时间相关服务")
public interface CrmsEURReplenishService extends BaseService {

    /**
     *  欧洲补货时间表批量新增
     * @param replenishList List<CrmsEURReplenish>:补货时间表集合
     */
    @ApiMethod(code = "crms.EURReplenish.saveBatch", name = "欧洲补货时间表批量新增", paramStr = "replenishList", description = "欧洲补货时间表批量新增")
    public int saveBatch(List<CrmsEURReplenish> replenishList);
}
