/*
 * Declares the service contract registered through the ESB annotations for creating a
 * corporation's staff records. Calls with method code omns.rs.yfSaveCorp are routed to saveCorp,
 * which takes one parameter named xml.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.adapter.resource.entity.JsonRootBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 福利金员工创建接口
 */
@ApiService(name = "YfSaveCorp", id = "福利金员工创建接口")
public interface YfSaveCorpService {

    @ApiMethod(code = "omns.rs.yfSaveCorp", name = "新增商品", paramStr = "xml", description = "新增商品")
    public String saveCorp(JsonRootBean jsonRootBean) throws ApiException;
}
