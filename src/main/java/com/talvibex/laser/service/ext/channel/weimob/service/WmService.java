/*
 * Declares a service registered through ApiService as wmService, whose five operations are each
 * exposed through ApiMethod under a code beginning cmc.weimob. sendWm takes only a tenant code;
 * the other four take a contract domain. Every method returns a String and declares ApiException.
 */
package com.talvibex.laser.service.ext.channel.weimob.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractDomain;

@ApiService(id="wmService",name="微盟相关",description = "微盟相关")
public interface WmService {

    /**
     * 微盟接口：成长值推送
     * */
    @ApiMethod(code = "cmc.weimob.sendWm", name = " 成长值推送", paramStr = "tenantCode",description = "")
    String sendWm(String tenantCode) throws ApiException;


    /**
     * 短信推送
     */
    @ApiMethod(code = "cmc.weimob.sendMns", name = " 短信推送", paramStr = "ocContractDomain",description = "")
    String sendMns(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 勋章挂件推送
     */
    @ApiMethod(code = "cmc.weimob.batchModify", name = " 勋章挂件推送", paramStr = "ocContractDomain",description = "")
    String batchModify(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单推送
     */
    @ApiMethod(code = "cmc.weimob.sendSaveContract", name = " 订单推送", paramStr = "ocContractDomain",description = "")
    String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * Takes the same contract domain as sendSaveContract but is published under its own code, so a
     * caller selects it by that code, not by its argument.
     */
    @ApiMethod(code = "cmc.weimob.sendSaveContractQr", name = " 订单推送B端", paramStr = "ocContractDomain",description = "")
    String sendSaveContractQr(OcContractDomain ocContractDomain) throws ApiException;

}
