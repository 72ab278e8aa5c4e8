/*
 * Declares the settlement service exposed through ESB annotations, with two query methods that
 * share one signature: a free-form map plus member and tenant codes, returning a typed QueryResult
 * of either store settlement records or bank statement records.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementDomain;

import java.util.Map;

@ApiService(id="disSettingService", name="结算", description="")
public interface DisSettingService {
    /**
     * The paramStr value lists the parameter names in signature order.
     */
    @ApiMethod(code = "cmc.disSetting.querySetting", name = "获取门店结算信息", paramStr = "map,memberCode,tenantCode", description = "")
    QueryResult<DisStatementDomain> querySetting(Map<String,Object> map, String memberCode, String tenantCode);

    @ApiMethod(code = "cmc.disSetting.queryBank", name = "获取银行流水", paramStr = "map,memberCode,tenantCode", description = "")
    QueryResult<DisStatementBankDomain> queryBank(Map<String,Object> map, String memberCode, String tenantCode);
}
