package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

    OcContractService ocContractService;

    /**
     *
     * 根据合同结算信息生成预存款转账
     *
     * @param contractBillcode  合同单号
     * @param fundType          资金类型
     * @param feeName           费用名称
     * @param tenantCode        租户
     * @param map               参数
     * @return
     */
    @Override
    public String sendUpdateContractPrestoreMoney(String contractBillcode,String fundType,String feeName, String tenantCode, Map<String,Object> map){

        if(!StringUtils.isBlank(contractBillcode)&&!StringUtils.isBlank(tenantCode)){
            OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
            if(null==ocContractReDomain){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.","===contractBillcode=="+contractBillcode+"===="+"tenantCode==="+tenantCode );
                return "error";
            }
            List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode,contractBillcode);
            if(ListUtil.isEmpty(settlList)){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.settlList","===contractBillcode=="+contractBillcode+"===="+"tenantCode==="+tenantCode );
                return "error";
            }
            // With no fund type given, "01" is used.
            if(StringUtils.isBlank(fundType)){
                fundType="01";
            }
            boolean usean=false;
            // A "B" anywhere in the fund type switches the payer and payee codes below, and only
            // the first character is dropped, so the "B" must be the leading character.
            if(fundType.indexOf("B")>=0){
                usean=true;
                fundType = fundType.substring(1);
            }

            // The account type is the first character of the member group code followed by the
            // fund type, e.g. group code "P123" with fund type "01" gives "P01". An empty group
            // code makes substring throw.
            String type=ocContractReDomain.getMemberGcode().substring(0,1);
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocContractReDomain.getMemberGcode(),type+fundType,ocContractReDomain.getTenantCode());
            if(null==vdFaccountInfo){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.vdFaccountInfo","===memberGcode=="+ocContractReDomain.getMemberGcode()+"===="+"faccountType==="+type+fundType);
                return "error";
            }
            for(OcContractSettl ocContractSettl : settlList){
                // Only settlement rows with opno "INT" (prepayment) make a transfer; other rows
                // are skipped.
                if("INT".equals(ocContractSettl.getContractSettlOpno())){
                    //表示预付款
                    if(vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO)==-1){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
                        return "error";
                    }


                    TaTransferaBean taTransferaBean = new TaTransferaBean();
                    taTransferaBean.setFundType(fundType);
                    taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());
                    taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
                    taTransferaBean.setTransferaName(feeName + "=" + ocContractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaRemark("[" + ocContractReDomain.getContractBillcode() + "]" + feeName);
                    taTransferaBean.setTransferaType("15");
                    taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
                    // Normally money moves from the group code to the member code; with the "B"
                    // flag the direction is reversed in both the header and the list entry.
                    if (usean) {
                        taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());
                    } else {
                        taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberGcode());
                    }

                    List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
                    taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
                    TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
                    if (usean) {
                        taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberGcode());
                    } else {
                        taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());
                    }
                    taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
                    taTransferaListBean.setTransferaListRemark("[" + ocContractReDomain.getContractBillcode() + "]" + feeName);
                    taTransferaListBean.setTransferaListFtype(fundType);
                    taTransferaListBeanList.add(taTransferaListBean);

                    saveTaTransfera(taTransferaBean);
                }
            }

            return "success";
        }else{
            return "error";
        }

    }

    /**
     * 拆分合同。
     * 根据sg规则配置，产生销售单。
     * <p>
     * 1、获取合同对象
     * 2、通过合同找到有效的规则
     * 3、获取适配策略
     * 4、根据适配策略将数据变成销售单对象并保存
     *
     */
    @Override
    public String sendSaveSplitContract(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain", "ocContractDomain is null");
            return "error";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain", "contractBillcode is null");
            return "error";
        }
        // Both keys go into the map even when tenantCode is null; only the bill code is checked.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        //合同对象
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractReDomain", "ocContractReDomain is null");
            return "error";
        }

        //找到对应有效规则
        map = new HashMap<>();
        map.put("sendgoodsRuleType", ocContractReDomain.getContractType());
        map.put("detailRulelFlag", true);
        map.put("tenantCode", ocContractReDomain.getTenantCode());
        map.put("dataState", ContractConstants.CONTRACT_RULE_DATE);
        Map invokeMap = new HashMap<>();
        // The query map is sent as JSON with nulls left out, under the single key "map".
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));

        String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);

        if (StringUtils.isBlank(rule)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.paramMap", invokeMap.toString() + rule);
            return "error";
        }
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
        // The page list is serialized and parsed again so that its entries become typed rule
        // objects.
        List<SgSendgoodsRuleReDomain> ruleReDomainList = (List<SgSendgoodsRuleReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
        if (ListUtil.isEmpty(ruleReDomainList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl", "supQueryResult" + JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            return "error";
        }

        //获得有效规则
        SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList, ocContractReDomain);
        if (null == sgSendgoodsRule) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.sgSendgoodsRule", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            return "error";
        }

        //获取适配策略
        ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(), sgSendgoodsRule.getTenantCode());
        if (null == apAdaptationReDomainBean || StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.apAdaptationReDomainBean", sgSendgoodsRule.getAdaptationCode() + "," + sgSendgoodsRule.getTenantCode());
            return "error";
        }

        //通过规则生成销售单数据
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("ocContractReDomain", ocContractReDomain);
        ocMap.put("sgSendgoodsRule", sgSendgoodsRule);

        // A null result, from a script failure or missing output, is treated like an empty list,
        // so the method still returns "success".
        List<OcContractReDomain> ocContractReDomains = createSgSendgoodsByRule(ocMap, apAdaptationReDomainBean.getAdaptationClob());
        if(ListUtil.isNotEmpty(ocContractReDomains)){
            for(OcContractReDomain oc : ocContractReDomains){
                // Each generated contract is saved on its own; if one save throws, the ones
                // already saved stay.
                sendsaveContract(oc);
            }
        }

        return "success";
    }

    /**
     * 将符合条件的规则取出
     *
     * @return
     */
    private SgSendgoodsRuleReDomain structureRule(List<SgSendgoodsRuleReDomain> sendgoodsRuleList, OcContractReDomain ocContractReDomain) {
        if (ListUtil.isEmpty(sendgoodsRuleList) || null == ocContractReDomain)
            return null;
        SgSendgoodsRuleReDomain sendgoodsRule = null;
        for (SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain : sendgoodsRuleList) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.structureRule.sgSendgoodsRuleReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsRuleReDomain));
            if (null == sendgoodsRule)
                sendgoodsRule = sgSendgoodsRuleReDomain;
            //当前保存的规则序号更大时跳过
            if (null != sendgoodsRule && sendgoodsRule.getSendgoodsRuleOr() > sgSendgoodsRuleReDomain.getSendgoodsRuleOr())
                continue;
            // The candidate is taken before its conditions are checked, so it stays selected even
            // when flag ends false; a later rule can only replace it by passing the order check.
            sendgoodsRule = sgSendgoodsRuleReDomain;
            List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList = sgSendgoodsRuleReDomain.getSgSendgoodsRuleconfDomainList();
            if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
                sendgoodsRule = sgSendgoodsRuleReDomain;
                continue;
            }
            Map<String, List<String>> map = makeScopeconflist(sgSendgoodsRuleconfDomainList);
            if (null == map || map.isEmpty())
                continue;
            boolean flag = true;
            String term = "";
            String key = "";
            for (String keys : map.keySet()) {
                // Keys have the form "property|operator"; with no operator part, term keeps the
                // value from the previous key, or stays "" and cond treats it as "=".
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0)
                    continue;
                key = keyStr[0];
                if (keyStr.length > 1)
                    term = keyStr[1];
                // The property is read from the contract by name, so the conf property names must
                // match fields of OcContractReDomain.
                Object objValue = BeanUtils.newForceGetProperty(ocContractReDomain, key);
                List<String> valueList = map.get(keys);
                // A comma-separated String (comma not at index 0) is tested value by value; a
                // match breaks out early, but no mismatch ever clears flag, so such a property
                // never rejects the rule.
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                    String[] otrs = objValue.toString().split("\\,");
                    for (String o : otrs) {
                        if (cond(valueList, term, o))
                            break;
                    }
                } else if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }
            if (flag)
                sendgoodsRule = sgSendgoodsRuleReDomain;
        }
        return sendgoodsRule;
    }

    /**
     * Tests objValue against the first entry of valueList for the numeric operators, or against
     * the whole list for "!=" and the default equality. An empty list always gives false.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList))
            return false;
        if (StringUtils.isBlank(term))
            term = "=";
        boolean flag = true;
        String value = valueList.get(0);
        // The comparisons keep the rule value on the left, so "<" passes only when value is
        // smaller than the contract value: value 5, contract 8 gives true. Blank or null sides
        // count as 0, and non-integer text throws NumberFormatException.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            // A null property is compared as "", so it matches only when the list holds an empty
            // string.
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }

    private Map<String, List<String>> makeScopeconflist(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) {
        if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList))
            return null;
        Map<String, List<String>> map = new HashMap<>();
        for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList) {
            // Every key is the property name plus "|=", so structureRule always compares with
            // equality, and the value lists start empty; cond returns false on an empty list, so
            // any property check fails.
            List<String> list = map.get(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=");
            if (null == list) {
                list = new ArrayList<>();
                map.put(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=", list);
            }
        }
        return map;
    }


    /**
     *
     * 得到适配器
     *
     * @param adaptationCode        转换代码
     * @param tenantCode            租户
     * @return
     */
    private ApAdaptationReDomainBean queryAdaptationByCode(String adaptationCode, String tenantCode) {
        if (StringUtils.isBlank(adaptationCode)||StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.param", adaptationCode + "-" + tenantCode);
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("map",JsonUtil.buildNormalBinder().toJson(getQueryMapParam("adaptationCode,tenantCode",new Object[]{adaptationCode,tenantCode})));

        String result = "";
        try {
            // Any call failure is logged and turned into null, so callers cannot tell a failed
            // call from a missing adaptation.
            result = (String) getInternalRouter().inInvoke("ap.adaptation.queryAdaptationByCode",map);
            if(StringUtils.isBlank(result)){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke", result );
                return null;
            }

        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke.e",adaptationCode+tenantCode);
            return null;
        }
        return (ApAdaptationReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(result,ApAdaptationReDomainBean.class);
    }


    /**
     * 通过传入参数与适配策略，生成销售单
     *
     * @param adaptationClob 适配策略
     * @return
     */
    private List<OcContractReDomain> createSgSendgoodsByRule(Map<String, Object> map, String adaptationClob) {
        if (StringUtils.isBlank(adaptationClob)){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.null");
            return null;
        }
        // The adaptation text is run as a Groovy script and must evaluate to an OcContractGroovy;
        // a result of another type throws ClassCastException here.
        OcContractGroovy  ocContractGroovy = (OcContractGroovy) GroovyUtil.executeCalculate(adaptationClob);
        if(null==ocContractGroovy){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.ocContractGroovy");
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = null;
        try {
           // Exceptions thrown by the script are logged and null is returned.
           ocContractReDomainList = ocContractGroovy.makeOcContract(map);
        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.remap",e);
        }
        return ocContractReDomainList;
    }

    /**
     * 通过合同的关联单号推进关联合同的下一步
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendfxNext(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 订单为空");
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext contractByCode is null", ocContractDomain.getContractBillcode());
            return "error";
        }
        if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 采购单未关联", contractByCode.getContractBillcode());
            return "error";
        }
        // The next step is run on the linked contract (Nbillcode), not on the one passed in.
        sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
        return "success";
    }


    /**
     * 销售系统关联采购单
     * 1、查询销售单是否存在
     * 2、根据销售单更新关联单号
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendUpdateContractNbillcode(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 订单为空");
            return "error";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 采购单未关联", ocContractDomain.getContractBillcode());
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        // The lookup uses the linked code, so the contract found is the purchase side; the
        // incoming bill code and Bbillcode are written onto it.
        map.put("contractBillcode", ocContractDomain.getContractNbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode contractByCode is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        ocContractService.updateContractNbillcode(contractByCode.getContractBillcode(), contractByCode.getTenantCode(), ocContractDomain.getContractBillcode(), ocContractDomain.getContractBbillcode());
        return "success";
    }

    /**
     * 通过合同的关联单号推进关联合同的下一步
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendcgxNext(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 订单为空");
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext contractByCode is null", ocContractDomain.getContractBillcode());
            return "error";
        }
        if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 采购单未关联", contractByCode.getContractBillcode());
            return "error";
        }
        sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
        return "success";
    }


    /**
     *
     *
     * 批量同步合同
     *
     * @param querymap 查询参数
     * @param map 同步参数
     */
    @Override
    public void sendContractPayNext(Map<String,Object> querymap,Map<String,Object> map){
        // An empty query map does nothing, so a call can never run over every contract.
        if (MapUtil.isEmpty(querymap)){
            return;
        }
        // Only the page the query map selects is processed; further pages are not fetched.
        QueryResult<OcContract> qlist = this.ocContractService.queryContractPage( querymap);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return;
        }
        for(OcContract ocContract: qlist.getList()){
            // Each contract moves its linked contract forward; a null Nbillcode is passed on as it
            // is.
            this.sendContractNext( ocContract.getContractNbillcode(), ocContract.getTenantCode(),map);
        }
    }
}
