package com.talvibex.laser.service.resources.client.crm;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.math.BigDecimal;

/**
 * @Description 核心系统的crm的接口
 */
@ApiService(id = "sanyCompMallSynPriceService", name = "同步crm价格到三一配件商城", description = "")
public interface SanyCompMallSynPriceService {

    /**
     * 同步商品在crm中的价格到三一配件商城
     * @param requestNo： 请求编号+"/"+ 店铺销售组织（可选）
     */
    @ApiMethod(code = "sany.goods.crm.part.syncPrice", name = "同步商品crm价格到三一配件商城",paramStr = "paramNo",description = "")
    public BigDecimal synCrmPriceToSanyMall(String requestNo);
}
