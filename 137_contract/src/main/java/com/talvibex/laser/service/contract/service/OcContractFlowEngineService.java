/*
 * Declares the order-flow engine contract that the service bus publishes as
 * ocContractFlowEngineService, as signatures only. Each of its thirteen operations returns a List
 * of OcCflowPprocessDomain, whatever its input. The inputs are a whole OcContractDomain to start
 * or change an order, a bill code with a tenant code and a map of extra values, one or many
 * OcContractSettlDomain records for payment receipt, a list of GoodsSendNumBean for shipped
 * quantities, or a list of OcContractGoodsDomain for vouchers. The map arguments have no fixed
 * keys in the signatures, so callers and the implementation must agree on them.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

@ApiService(id = "ocContractFlowEngineService", name = "订单引擎", description = "订单引擎服务")
public interface OcContractFlowEngineService extends BaseService {

    /**
     * 订单启动
     * 
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveContractEngineStart", name = "订单启动", paramStr = "ocContractDomain", description = "订单启动")
    public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain);

    /**
     * 订单下一步
     * 
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveContracNext", name = "订单下一步", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
    public List<OcCflowPprocessDomain> saveContractNext(String contractBillcode, String tenantCode, Map<String, Object> map);
    /**
     * 订单回退
     * 
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveContracBack", name = "订单回退", paramStr = "contractBillcode,tenantCode,map", description = "订单回退")
    public List<OcCflowPprocessDomain> saveContractBack(String contractBillcode, String tenantCode, Map<String, Object> map);

    /**
     * 订单节点
     * 
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveFlowNode", name = "订单节点", paramStr = "ocCflowPprocessReDomain", description = "订单节点")
    public List<OcCflowPprocessDomain> saveFlowNode(OcCflowPprocessDomain ocCflowPprocessReDomain);

    /**
     * 订单下一步
     * 
     * @param contractBbillcode
     * @param tenantCode
     * @param map
     * @return
     */

    @ApiMethod(code = "oc.contractFlowEngine.saveContractBatchNext", name = "订单下一步", paramStr = "contractBbillcode,tenantCode,map", description = "订单下一步")
    public List<OcCflowPprocessDomain> saveContractBatchNext(String contractBbillcode, String tenantCode, Map<String, Object> map);

    /**
     * 结算到款处理
     * 
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveOffPayOk", name = "到款确认", paramStr = "ocContractSettlDomain", description = "到款确认")
    public List<OcCflowPprocessDomain> saveOffPayOk(OcContractSettlDomain ocContractSettlDomain);

    /**
     * 结算到款处理
     * 
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.saveOffPayOkBatch", name = "批量到款确认", paramStr = "ocContractSettlDomainList", description = "批量到款确认")
    public List<OcCflowPprocessDomain> saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList);

    /**
     * 实发数量
     * 
     * @param goodsSendNumBeanList
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.updateTopNum", name = "实发数量回调", paramStr = "goodsSendNumBeanList", description = "实发数量）")
    public List<OcCflowPprocessDomain> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList);

    /**
     * 生成凭证
     * 
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.sendFina", name = "生成凭证", paramStr = "ocContractGoodsDomainList", description = "生成凭证")
    public List<OcCflowPprocessDomain> sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList);

    /**
     * 订单修改下一步
     * 
     * @param ocContract
     * @param nextflag
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractFlowEngine.updateContractNext", name = "订单修改下一步", paramStr = "ocContractDomain,nextflag", description = "")
    public List<OcCflowPprocessDomain> updateContractNext(OcContractDomain ocContract, boolean nextflag) throws ApiException;

    /**
     * 订单修改
     * 
     * @param ocContract
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.updateContract", name = "订单修改", paramStr = "ocContractDomain", description = "订单修改")
    public List<OcCflowPprocessDomain> updateContract(OcContractDomain ocContract);

    /**
     * 实发数量，不处理金额
     * 
     * @param goodsSendNumBeanList
     * @return
     */
    @ApiMethod(code = "oc.contractFlowEngine.updateTopNumNoRefund", name = "回调实发数量，不处理金额", paramStr = "goodsSendNumBeanList", description = "实发数量，不处理金额")
    public List<OcCflowPprocessDomain> updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList);

    /**
     * 
     * 订单修改
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    
    @ApiMethod(code = "oc.contractFlowEngine.saveContractEdit", name = "订单修改", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
    public List<OcCflowPprocessDomain> saveContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map);
}
