/*
 * Moves contracts through their business flow and starts approval workflows for them. Most send
 * methods ask OcContractFlowEngineService to save one flow transition (start, next, edit, back,
 * batch next or update). When that returns a non-empty list of process steps, they wrap the list
 * in a PprocessPutThread, together with the "ocContractService" bean from the Spring context, and
 * add it to the shared PprocessService pool. Payment callbacks only advance the flow for one
 * accepted trade state, and updateContractSubMoney and sendUpdateNewContractRefund also end by
 * advancing it. sendActivitiData builds an ActCommonDomain and calls the remote process-activation
 * service. The collaborators used here come in through setters and must be set before these
 * methods run.
 */
package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.ActCommonDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.engine.ContractPayService;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.engine.PprocessService;
import com.talvibex.laser.service.contract.enumc.DeliveryTypeEnum;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
    /**
     * Prefix for every ApiException code and error-log key in this class; the method name and a
     * case suffix are appended, e.g. SYS_CODE + ".updateContractSubMoney.modifyMoney".
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractEngineServiceImpl";

    /**
     * Static, so every instance of this class shares one field; the send methods reach the pool
     * through getPprocessService() and add each batch of process steps to it.
     */
    private static PprocessService pprocessService;

    private static Object lock = new Object();

    /**
     * Saves each flow transition and returns the process steps that the transition produces; an
     * empty or null result means there is nothing to queue.
     */
    private OcContractFlowEngineService ocContractFlowEngineService;

    private OcCflowPprocessService ocCflowPprocessService;

    /**
     * Used directly for contract, settlement and goods lookups; the PprocessPutThread instances
     * get the contract service from the Spring context by bean name instead of this field.
     */
    OcContractService ocContractService;

    OcRefundService ocRefundService;

    OcShoppingService ocShoppingService;

    public void setOcShoppingService(OcShoppingService ocShoppingService) {
        this.ocShoppingService = ocShoppingService;
    }

    public void setOcRefundService(OcRefundService ocRefundService) {
        this.ocRefundService = ocRefundService;
    }

    public void setOcContractService(OcContractService ocContractService) {
        this.ocContractService = ocContractService;
    }

    public OcCflowPprocessService getOcCflowPprocessService() {
        return ocCflowPprocessService;
    }

    public void setOcCflowPprocessService(OcCflowPprocessService ocCflowPprocessService) {
        this.ocCflowPprocessService = ocCflowPprocessService;
    }

    public OcContractFlowEngineService getOcContractFlowEngineService() {
        return ocContractFlowEngineService;
    }

    public void setOcContractFlowEngineService(
            OcContractFlowEngineService ocContractFlowEngineService) {
        this.ocContractFlowEngineService = ocContractFlowEngineService;
    }

    /**
     * Settlement type written on every settlement record that updateContractSubMoney creates.
     */
    private String settlType_au = "7";

    private static ContractPayService contractPayService;

    /**
     * Validates the input, loads the contract and saves a settlement record for the new amount. It
     * then advances the flow, passing the same amount and the remark in the map. A blank
     * modifyMoney is rejected, but text that is not numeric makes new BigDecimal throw a
     * NumberFormatException at 109, before anything is saved.
     */
    @Override
    public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
        if (null == contractId) {
            throw new ApiException(SYS_CODE + ".updateContractSubMoney.contractId", "订单不存在！");
        }
        if (StringUtils.isBlank(modifyMoney)) {
            throw new ApiException(SYS_CODE + ".updateContractSubMoney.modifyMoney", "价格为空！");
        }
        OcContractReDomain ocContractReDomain = ocContractService.getContract(contractId);
        if (ocContractReDomain == null) {
            throw new ApiException(SYS_CODE + ".updateContractSubMoney.ocContractReDomain", contractId + "");
        }
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        try {
            // Copies the matching fields of the loaded contract into the settlement; the setters
            // below run after the copy, so their values replace any copied ones.
            BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractReDomain);
        } catch (Exception e) {
        }
        ocContractSettlDomain.setContractSettlType(settlType_au);
        ocContractSettlDomain.setContractSettlBlance("user");
        // The contract's dataBmoney becomes the settlement's gmoney, and the parsed modifyMoney
        // becomes its pmoney.
        ocContractSettlDomain.setContractSettlGmoney(ocContractReDomain.getDataBmoney());
        ocContractSettlDomain.setContractSettlOpemo(remark);
        ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(modifyMoney));
        ocContractService.saveContractSettl(ocContractSettlDomain);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractSettlPmoney", new BigDecimal(modifyMoney));
        map.put("remark", remark);
        sendContractNext(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode(), map);
    }

    /**
     * 业务流程开始
     *
     * @param ocContractDomain
     */
    @Override
    public void sendContractEngineStart(OcContractDomain ocContractDomain) {
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractEngineStart(ocContractDomain);
        if (StringUtils.isNotBlank(ocContractDomain.getCallDataState())) {
            ContractQueryCall.call("ocContract-state", ocContractDomain.getContractBillcode() + ocContractDomain.getTenantCode(), String.valueOf(ocContractDomain.getCallDataState()));
        }
        if (null == pprocessList || pprocessList.isEmpty()) {
            logger.error(SYS_CODE + ".sendContractEngineStart.pprocessList", ocContractDomain.getContractBillcode() + "=" + ocContractDomain.getTenantCode());
            return;
        }
        // The steps are handed to the pool inside a PprocessPutThread rather than processed here;
        // the contract service bean is looked up by name on every call.
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 业务流程下一状态
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Same save-then-queue pattern as the start: a null or empty step list is logged as an
        // error and the method returns without queueing.
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractNext(contractBillcode, tenantCode, map);
        if (null == pprocessList || pprocessList.isEmpty()) {
            logger.error(SYS_CODE + ".sendContractNext.pprocessList", contractBillcode + "=" + tenantCode);
            return;
        }
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 退货退款后，状态update 审核不通过，重新编辑合同流程状态
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public void sendContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Saves an edit transition with the given map and queues the resulting steps; no steps
        // means an error log and an early return.
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractEdit(contractBillcode, tenantCode, map);
        if (null == pprocessList || pprocessList.isEmpty()) {
            logger.error(SYS_CODE + ".sendContractNext.pprocessList", contractBillcode + "=" + tenantCode);
            return;
        }
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 合同支付流程
     *
     * @param contractBillcode
     * @param tenantCode
     * @param ptradeSeqno      交易流流水
     * @param dataState        交易状态
     * @return
     */
    @Override
    public String sendContracPay(String contractBillcode, String tenantCode, String ptradeSeqno, Integer dataState) {
        // Only the trade state equal to PprocessStartCon.CE's code advances the flow, with the
        // trade sequence number passed to the next step under "ptradeSeqno". A null or any other
        // state is logged as an error. Both paths return "success", so the caller cannot tell them
        // apart.
        if (null != dataState && dataState == PprocessStartCon.CE.getCode()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ptradeSeqno", ptradeSeqno);
            sendContractNext(contractBillcode, tenantCode, map);
            return "success";
        }
        logger.error(SYS_CODE + ".sendContracPay.dataState", dataState + "=" + contractBillcode + "=" + tenantCode);
        return "success";
    }

    /**
     * 子合同支付
     *
     * @param businessOrder
     * @param businessOrderno
     * @param tenantCode
     * @param ptradeSeqno
     * @param dataState
     * @return
     */
    @Override
    public String sendContracSubPay(String businessOrder, String businessOrderno, String tenantCode, String ptradeSeqno, Integer dataState) {
        // Advances the parent contract identified by businessOrder only when dataState is 3, and
        // puts businessOrderno in the map as "contractSubCode". ptradeSeqno is not passed on.
        // Every other state returns "success" without logging.
        if (null != dataState && dataState == 3) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractSubCode", businessOrderno);
            sendContractNext(businessOrder, tenantCode, map);
            return "success";
        }
        return "success";
    }

    /**
     * 批次合同支付
     *
     * @param contractBbillcode
     * @param tenantCode
     * @param ptradeSeqno
     * @param dataState
     * @return
     */
    @Override
    public String sendContracBatchPay(String contractBbillcode, String tenantCode, String ptradeSeqno, Integer dataState) {
        // A blank bill code or tenant code is the only case that returns "error"; every other path
        // returns "success".
        if (StringUtils.isBlank(contractBbillcode) || StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        if (null != dataState && dataState == 3) {
            // The batch transition is saved with no map. If no steps result, the method still
            // reports "success" without queueing anything.
            List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractBatchNext(contractBbillcode, tenantCode, null);
            if (null == pprocessList || pprocessList.isEmpty()) {
                return "success";
            }
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                    (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                    pprocessList));
            return "success";
        }
        return "success";
    }

    /**
     * 重新检查合同中商品退款
     *
     * @param tenantCode
     * @param contractBillcode
     * @param contractState
     */
    @Override
    public void sendUpdateNewContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
        // Checks whether every goods line of the contract has been fully refunded, and if so runs
        // the back transition. Blank codes and a missing contract raise ApiException.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.params", "参数有误");
        }
        if (null == contractState) {
            contractState = 0;
        }
        // The same map of tenant code and bill code is used both to find the contract and to query
        // its goods.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = ocContractService.getContractModelByCodes(map);
        if (null == ocContract) {
            throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.null", "合同不存在");
        }
        QueryResult<OcContractGoods> qlist = ocContractService.queryContractGoodsPage(map);
        // A null query result or an empty goods list falls through to the exception at 285, which
        // reports the contract as missing.
        if (null != qlist && !qlist.getList().isEmpty()) {
            // flag stays true only if no line has anything left. For example, amount 2 with
            // refunded 2 gives 0 and the check continues, while amount 3 with refunded 2 gives 1
            // and the loop stops with flag false.
            boolean flag = true;
            for (OcContractGoods ocContractGoods : qlist.getList()) {
                // A line with no refunded quantity is treated as refunded zero, so any positive
                // amount on it keeps the contract from going back.
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                // A line counts as still held when its amount minus its refunded quantity is
                // positive, so a remainder such as 0.5 is still treated as held.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).compareTo(BigDecimal.ZERO) > 0) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // Runs the back transition with no extra parameters once all lines are fully
                // refunded; otherwise the method returns without changing anything.
                sendContractBack(contractBillcode, tenantCode, null);
            }
            return;
        }
        throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.goodsnull", "合同不存在");
    }

    /**
     * 业务流程后续处理
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public void sendContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Blank codes return quietly here, unlike sendUpdateNewContractRefund, which throws for
        // the same input.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractBack(contractBillcode, tenantCode, map);
        if (null == pprocessList || pprocessList.isEmpty()) {
            return;
        }
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 更新合同并推进流程
     *
     * @param ocContractDomain
     * @param nextflag
     * @throws ApiException
     */
    @Override
    public void sendUpdateContract(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException {
        // A null contract is ignored. Otherwise nextflag is passed unchanged to
        // updateContractNext, and any steps it returns are queued.
        if (null == ocContractDomain) {
            return;
        }
        List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.updateContractNext(ocContractDomain, nextflag);
        if (null == pprocessList || pprocessList.isEmpty()) {
            return;
        }
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 发布工作流
     *
     * @param ocContractDomain
     * @throws ApiException
     */
    @Override
    public String sendActivitiData(OcContractReDomain ocContractDomain) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> sendparamMap = new HashMap<>();
        ActCommonDomain actCommonDomain = new ActCommonDomain();
        actCommonDomain.setTenantCode(ocContractDomain.getTenantCode());
        actCommonDomain.setBusinessKey(ocContractDomain.getContractBillcode());
        actCommonDomain.setCallUrl("oc.send.updateAuditCall");
        if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
            String interfaceType = "";
            if ("31".equals(ocContractDomain.getContractType())) {
                // When checkUserRole returns true, the department comes from checkAndSetData and
                // the interface type is "RsResourceGoodsDomainOther". Otherwise the department is
                // looked up by sort "4" and the type is "RsResourceGoodsDomain".
                boolean isEcLeader= checkUserRole(ocContractDomain);
                if (isEcLeader){
                    checkAndSetData(ocContractDomain,actCommonDomain);
                    interfaceType = "RsResourceGoodsDomainOther";
                }else{
                    actCommonDomain.setDepartCode(checkReturnDepartCode(ocContractDomain,"4"));
                    interfaceType = "RsResourceGoodsDomain";
                }
            }else{
                // Type "34" follows the same split, but the other case uses interface type
                // "GiftApproval" and looks up the department with sort "3".
                boolean isEcLeader= checkUserRole(ocContractDomain);
                if (isEcLeader){
                    checkAndSetData(ocContractDomain,actCommonDomain);
                    interfaceType = "RsResourceGoodsDomainOther";
                }else{
                    interfaceType = "GiftApproval";
                    String departCode =  checkReturnDepartCode(ocContractDomain,"3");
                    actCommonDomain.setDepartCode(departCode);
                }
            }
            // contractPumode must be an integer string: Integer.parseInt throws for text such as
            // "" or "a1" before the process is started.
            sendparamMap.put("title", ocContractDomain.getContractBillcode() + "-" + DeliveryTypeEnum.getValue(Integer.parseInt(ocContractDomain.getContractPumode()))); // 审批标题
            actCommonDomain.setInterfaceType(interfaceType);
            actCommonDomain.setStartUserType("4");
            // The employee is the starting user when an employee code is present; otherwise the
            // contract's user code and name are used instead.
            if (StringUtils.isNotBlank(ocContractDomain.getEmployeeCode())) {
                actCommonDomain.setStartUser(ocContractDomain.getEmployeeCode());
                actCommonDomain.setStartName(ocContractDomain.getEmployeeName());
            } else {
                actCommonDomain.setStartUser(ocContractDomain.getUserCode());
                actCommonDomain.setStartName(ocContractDomain.getUserName());
            }
            // The customer is the contract's department (type 1) when it has one; otherwise it is
            // the employee code (type 2).
            if (StringUtils.isNotBlank(ocContractDomain.getDepartCode())){
                sendparamMap.put("customerCode", ocContractDomain.getDepartCode());
                sendparamMap.put("customerType", 1);
            }else{
                sendparamMap.put("customerCode",ocContractDomain.getEmployeeCode());
                sendparamMap.put("customerType",2);
            }
        } else {
            actCommonDomain.setInterfaceType("OcContractDomain");
            BigDecimal gjjlPrice = BigDecimal.ZERO,dqPrice = BigDecimal.ZERO,pqPrice = BigDecimal.ZERO,gjyzPrice = BigDecimal.ZERO,gjPrice = BigDecimal.ZERO;
            // For each goods line, it fetches the SKU by code, passing the JSON of the SKU and
            // tenant codes under the key "map". It then adds each price field times goodsNum to
            // its own total. A blank SKU result aborts with an ApiException that includes the
            // request.
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
                Map<String, Object> skuMap = new HashMap<>();
                Map<String, Object> skuMapStr = new HashMap<>();
                skuMapStr.put("skuCode", ocContractGoodsDomain.getSkuCode());
                skuMapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                skuMap.put("map", JsonUtil.buildNormalBinder().toJson(skuMapStr));
                String result = internalInvoke("rs.sku.getSkuByCode", skuMap);
                if (StringUtils.isBlank(result)) {
                    throw new ApiException(SYS_CODE + ".sendActivitiData.ex", "查询sku数据错误！参数-" + JsonUtil.buildNormalBinder().toJson(skuMap));
                }
                JSONObject jsonObject = JSONObject.json2object(result);
                // A null price field is skipped, so it adds nothing. For example, base prices of
                // 10 × 3 and 4 × 5 give gjjlPrice 30 + 20 = 50.
                if (jsonObject.getBigDecimal("pricesetBaseprice") != null) {
                    gjjlPrice = gjjlPrice.add(jsonObject.getBigDecimal("pricesetBaseprice").multiply(ocContractGoodsDomain.getGoodsNum()));
                }
                if (jsonObject.getBigDecimal("pricesetAsprice") != null) {
                    dqPrice = dqPrice.add(jsonObject.getBigDecimal("pricesetAsprice").multiply(ocContractGoodsDomain.getGoodsNum()));
                }
                if (jsonObject.getBigDecimal("pricesetPrefprice") != null) {
                    pqPrice = pqPrice.add(jsonObject.getBigDecimal("pricesetPrefprice").multiply(ocContractGoodsDomain.getGoodsNum()));
                }
                if (jsonObject.getBigDecimal("pricesetInsideprice") != null) {
                    gjyzPrice = gjyzPrice.add(jsonObject.getBigDecimal("pricesetInsideprice").multiply(ocContractGoodsDomain.getGoodsNum()));
                }
                if (jsonObject.getBigDecimal("goodsTopweight") != null) {
                    gjPrice = gjPrice.add(jsonObject.getBigDecimal("goodsTopweight").multiply(ocContractGoodsDomain.getGoodsNum()));
                }
            }
            // A null goodsPinprice is set to zero on the contract object itself before payPrice is
            // worked out. For example, contractMoney 100 with no pin price gives payPrice 100, and
            // 100 with 15 gives 85.
            if (ocContractDomain.getGoodsPinprice() == null){
                ocContractDomain.setGoodsPinprice(BigDecimal.ZERO);
            }
            sendparamMap.put("gjjlPrice", gjjlPrice);
            sendparamMap.put("pqPrice", pqPrice);
            sendparamMap.put("dqPrice", dqPrice);
            sendparamMap.put("gjyzPrice", gjyzPrice);
            sendparamMap.put("gjPrice", gjPrice);
            sendparamMap.put("marketingAmount",ocContractDomain.getGoodsPinprice());
            sendparamMap.put("payPrice", ocContractDomain.getContractMoney().subtract(ocContractDomain.getGoodsPinprice()));
            // The approval is started as member B, with start user type "1".
            actCommonDomain.setStartUserType("1");//用户类型
            actCommonDomain.setStartUser(ocContractDomain.getMemberBcode()); // 用户
            actCommonDomain.setStartName(ocContractDomain.getMemberBname()); // 用户名称
            actCommonDomain.setUserCode(ocContractDomain.getMemberBcode());
            sendparamMap.put("title", ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getMemberBname()); // 审批标题
        }

        actCommonDomain.setParamMap(sendparamMap);
        // The contract is put into the same map instance that was passed to setParamMap on the
        // line above.
        sendparamMap.put("ocContractDomain", ocContractDomain);
        // The whole ActCommonDomain is sent as JSON under the key "actCommonDomain" to the
        // process-activation service.
        paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
        internalInvoke("act.actCommonService.activateProcess", paramMap);
        return "success";
    }

    /**
     * Finds the employee's department code, then lists the departments whose parent is that code.
     * It returns the departCode of the first one whose userinfoSort equals sort, or "" when either
     * lookup finds nothing or no child matches.
     */
    private String checkReturnDepartCode(OcContractDomain ocContractDomain,String sort) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("employeeCode",ocContractDomain.getEmployeeCode());
        paramMap.put("tenantCode",ocContractDomain.getTenantCode());
        Object empResult = internalInvoke("org.depart.getDepartCodeByEmployeeCode",paramMap);
        if (empResult!=null){
            // paramMap is cleared so the second call gets only the tenant code and parent code,
            // not the employee code from the first lookup.
            paramMap.clear();
            paramMap.put("tenantCode",ocContractDomain.getTenantCode());
            paramMap.put("departPcode",empResult.toString());
            String departListStr = internalInvoke("org.depart.queryDepartByPcode", paramMap);
            if (StringUtils.isNotBlank(departListStr)){
                JSONArray jsonArray = JSONArray.json2array(departListStr);
                for (JSONObject jsonObject : jsonArray) {
                    if (sort.equals(jsonObject.getString("userinfoSort"))){
                        return jsonObject.getString("departCode");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Queries departments by the fixed name and the contract's tenant, reads the "rows" array from
     * the result, and uses the first row's departCode. A blank result or no rows leaves the
     * domain's department unchanged.
     */
    private void checkAndSetData(OcContractDomain ocContractDomain, ActCommonDomain actCommonDomain) {
        Map<String, Object> eMap = new HashMap<>();
        eMap.put("departName","国际品牌营销部");
        eMap.put("tenantCode",ocContractDomain.getTenantCode());
        Map<String, Object> qMap = new HashMap<>();
        qMap.put("map",JsonUtil.buildNormalBinder().toJson(eMap));
        String result = internalInvoke("org.depart.queryDepartPage",qMap);
        if(StringUtils.isNotBlank(result)){
            JSONObject jsonObject = JSONObject.json2object(result);
            // The "rows" value is turned back into JSON so it can be parsed as a JSONArray of row
            // objects.
            JSONArray jsonArray = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("rows")));
            if(jsonArray!=null&&jsonArray.size()>0){
                actCommonDomain.setDepartCode(jsonArray.get(0).getString("departCode"));
            }
        }
    }

}
