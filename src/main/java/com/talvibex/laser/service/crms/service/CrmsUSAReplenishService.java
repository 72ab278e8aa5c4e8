/*
 * Declares a service contract with one bulk insert for replenishment schedule rows, taking a list
 * of CrmsUSAReplenish entries and returning an int.
 */
package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.model.CrmsUSAReplenish;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 * Registered under id crmsUSAReplenishService; paramStr names the method's single list argument.
 */
@ApiService(id = "crmsUSAReplenishService", name = "美洲补货时间相关服务", description = "美洲补货时间相关服务")
public interface CrmsUSAReplenishService extends BaseService {

    /**
     *  美洲补货时间表批量新增
     * @param replenishList List<CrmsUSAReplenish>:补货时间表集合
     */
    @ApiMethod(code = "crms.USAReplenish.saveBatch", name = "美洲补货时间表批量新增", paramStr = "replenishList", description = "美洲补货时间表批量新增")
    public int saveBatch(List<CrmsUSAReplenish> replenishList);
}
