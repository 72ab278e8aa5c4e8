package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractDomain;

/**
 * ts相关
 *
 */
@ApiService(id = "tsService", name = "ts相关", description = "ts相关")
public interface TsService {

    /**
     * 新增
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsTs.saveNewData", name = "ts新增", paramStr = "ocContractDomain", description = "ts新增")
    String saveNewData(OcContractDomain ocContractDomain)throws ApiException;

}
