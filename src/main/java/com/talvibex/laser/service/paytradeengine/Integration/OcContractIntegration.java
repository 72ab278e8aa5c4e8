/*
 * Sends a ContractDivDomain to the oc.contractEngine.sendSaveContractDiv service through the
 * internal router, with the domain serialized to JSON under the key contractDivDomain. The call
 * returns nothing to its caller.
 */
package com.talvibex.laser.service.paytradeengine.Integration;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.domain.ContractDivDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class OcContractIntegration extends BaseServiceImpl {

    public void sendSaveContractDiv(ContractDivDomain contractDivDomain) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractDivDomain", JsonUtil.buildNormalBinder().toJson(contractDivDomain));
        try {
            logger.info("调用oc.contractEngine.sendSaveContractDiv，input："+paramMap.toString());
            getInternalRouter().inInvoke("oc.contractEngine.sendSaveContractDiv", "1.0", "0", paramMap);
        } catch (Exception t) {
            // Errors are only logged and the method returns normally either way, so callers cannot
            // tell whether the save went through.
            logger.error("invoke oc.contractEngine.sendSaveContractDiv error,reason：", t);
        }
    }


}
