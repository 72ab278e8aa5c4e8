/*
 * Its single method takes its inputs as an untyped String-to-Object map, so the compiler does not
 * enforce which keys are present. It returns the price as a BigDecimal and declares no checked
 * exception.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 三一配件商城
 * <p>
 * 同步crm价格到三一配件商城
 *
 */

@ApiService(id = "sanyCompMallSynPriceService", name = "同步crm价格到三一配件商城", description = "")
public interface SanyCompMallSynPriceService {

    @ApiMethod(code = "sany.crm.part.price", name = "同步crm价格到三一配件商城", paramStr = "map", description = "")
    BigDecimal synCrmPriceToSanyMall(Map<String, Object> map);
}
