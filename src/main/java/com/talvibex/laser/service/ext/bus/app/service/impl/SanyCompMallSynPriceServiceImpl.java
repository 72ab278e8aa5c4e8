/*
 * Fetches a spare-part price from the CRM side for the part mall. The single service method reads
 * requestNo and shopSaleOrg from the parameter map and asks getMaterialPriceFromCrmToPartMall for
 * the price under the active Spring profile. It returns the price carried in the response's
 * productPrice, and any failure of the call surfaces as a RuntimeException that includes the
 * request number.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.ext.bus.app.client.SapClient;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.MaterialPriceResp;
import com.talvibex.laser.service.ext.bus.app.service.SanyCompMallSynPriceService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SanyCompMallSynPriceServiceImpl implements SanyCompMallSynPriceService {

    private static final SupperLogUtil logger = new SupperLogUtil(SanyCompMallSynPriceServiceImpl.class);

    private static final String SYS_CODE = "SanyCompMallSynPriceServiceImpl.";

    /**
     * Defaults to uat when spring.profiles.active is not set.
     */
    @Value("${spring.profiles.active:uat}")
    private String profilesActive;

    @Override
    public BigDecimal synCrmPriceToSanyMall(Map<String, Object> params) {
        logger.info(SYS_CODE, "从crm获取配件商品价格开始,params:" + params.toString() + "profilesActive:" + profilesActive);

        // Both values are cast directly, so a non-String entry fails with ClassCastException
        // before any request is made; a missing entry is passed on as null.
        String requestNo = (String) params.get("requestNo");
        String shopSaleOrg = (String) params.get("shopSaleOrg");
        logger.info(SYS_CODE, "==========从crm获取配件商品价格开始,requestNo:" + requestNo + "============");

        MaterialPriceResp resp = new MaterialPriceResp();
        try {
            // The active profile is passed so the client can choose the environment; failures are
            // logged and rethrown to the caller.
            resp = SapClient.getMaterialPriceFromCrmToPartMall(profilesActive, requestNo,shopSaleOrg);
        } catch (Exception e) {
            logger.error(SYS_CODE, "从crm获取配件商品价格失败,异常:" + e);
            throw new RuntimeException("从crm获取配件商品价格失败,requestNo:" + requestNo, e);
        }
        logger.info(SYS_CODE, "===============从crm获取配件商品价格结束,requestNo:" + requestNo + "response:" + resp);
        // A null response or a null productPrice returns BigDecimal.ZERO, so a caller cannot tell
        // a missing price from a price of zero. A productPrice whose price is null is returned as
        // null.
        if (Objects.nonNull(resp) && Objects.nonNull(resp.getProductPrice())){
            return resp.getProductPrice().getPrice();
        } else {
            logger.info(SYS_CODE, "=========暂无该商品价格在crm,requestNo:" + requestNo +"============");
        }
        return BigDecimal.ZERO;
    }
}
