package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.domain.OcContractReDomain;
import com.talvibex.laser.service.crp.model.CpRecharge;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.SgSendgoods;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {

    private CrpChannelsendService crpChannelsendService;

    private CrpUrechargeService crpUrechargeService;

    private CrpUrechargelistService crpUrechargelistService;


    public List<CrpChannelsend> updateCrpUrechargeByCpOld(CpRechargeDomain cpRechargeDomain )throws ApiException {

        if (null == cpRechargeDomain) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.", "参数为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", cpRechargeDomain.getUserinfoCode());//用户中心编码
        map.put("tenantCode", cpRechargeDomain.getTenantCode());
        map.put("dataState",2);//正常
        map.put("rechargeState",3);//余额支付
        map.put("rechargeUrl4","1");//资格
        logger.info("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.map",map);
        List<CrpRecharge> gropRechargeList =  queryRechargeGroup(map);


        map.put("order",true);
        map.put("orderStr","STR_TO_DATE(RECHARGE_NAME4,'%Y-%m-%d')  asc");
        List<CrpRecharge> crpRechargeList = queryCrpModelPage(map);
        map.clear();

        BigDecimal allMoney = cpRechargeDomain.getRechargeMoney();
        //剩余金额
        BigDecimal surpMoney = allMoney;
        //欠款
        BigDecimal arrearMoney =BigDecimal.ZERO;
        List<CrpUrecharge> crpUrechargeList = new ArrayList<>();
        // Settlement runs only when grouped qualification rows exist and the ordered query returns
        // none; in every other case the whole amount goes straight to the recharge step below.
        if(ListUtil.isNotEmpty(gropRechargeList)  &&  ListUtil.isEmpty(crpRechargeList)) {
            for (CrpRecharge recharge : gropRechargeList) {
                Map<String, Object> uMap = new HashMap<String, Object>();
                uMap.put("userinfoCode", recharge.getUserinfoCode());
                uMap.put("tenantCode", recharge.getTenantCode());
                uMap.put("rechargeType", recharge.getRechargeType());
                QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(uMap);
                if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                    logger.error(".updateCrpUrechargeByCp.queryResult", uMap);
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.queryResult", "参数为空1");
                }
                CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                //都为空
                if(StringUtils.isBlank(recharge.getRechargeName8()) &&  StringUtils.isBlank(crpUrecharge.getRechargeUrl4())   ){
                    logger.error(".updateCrpUrechargeByCp.queryResult.crpUrecharge", JsonUtil.buildNonNullBinder().toJson(crpUrecharge));
                    continue;
                }
                //存在一个不为空
                if(StringUtils.isBlank(recharge.getRechargeName8()) ||  StringUtils.isBlank(crpUrecharge.getRechargeUrl4())   ){
                    logger.error(".updateCrpUrechargeByCp.queryResult", "rechargeName8:" + recharge.getRechargeName8()+"rechargeUrl4:" + crpUrecharge.getRechargeUrl4());
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.rechargeName8", "参数为空2");
                }
                BigDecimal  money = new BigDecimal(recharge.getRechargeName8());
                // The amount is read from rechargeUrl4 of the grouped row, while the blank check
                // above tested rechargeUrl4 of the looked-up CrpUrecharge; a blank or non-numeric
                // value here throws NumberFormatException.
                BigDecimal   urlmoney = new BigDecimal(recharge.getRechargeUrl4());
                // compareTo ignores scale, so "100" and "100.00" count as equal; any other
                // difference aborts the whole call before anything is written.
                if(money.compareTo(urlmoney) != 0){
                    logger.error(".updateCrpUrechargeByCp.money","money:" + money +"urlmoney:"+urlmoney);
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.money", "数据错误");
                }
                crpUrechargeList.add(crpUrecharge);
                // arrearMoney is the sum of the owed amounts for every group that passed the
                // checks, and later sets the unpaid remainder on the list record.
                arrearMoney =arrearMoney.add(money);
            }


            BigDecimal ordinaryMoney = BigDecimal.ZERO;
            BigDecimal temporaryMoney = BigDecimal.ZERO;

            // Runs over crpRechargeList, yet this branch is entered only when crpRechargeList is
            // empty, so as written the loop body never executes and ordinaryMoney and
            // temporaryMoney stay zero.
            for (CrpRecharge recharge : crpRechargeList) {
                if(StringUtils.isBlank(recharge.getRechargeName8())){
                    logger.error(".updateCrpUrechargeByCp.recharge", JsonUtil.buildNonNullBinder().toJson(recharge));
                    continue;
                }
                // Stops at the first row once the payment is used up, so rows later in date order
                // keep their full owed amount.
                if(surpMoney.compareTo(BigDecimal.ZERO) <=0){
                    logger.error(".updateCrpUrechargeByCp.recharge", JsonUtil.buildNonNullBinder().toJson(recharge));
                    break;
                }
                BigDecimal cMoney = new BigDecimal(recharge.getRechargeName8());
                CrpRecharge crpRecharge = new CrpRecharge();
                crpRecharge.setRechargeId(recharge.getRechargeId());
                crpRecharge.setRechargeCode(recharge.getRechargeCode());

                // Mode "0" adds to ordinaryMoney and "1" to temporaryMoney; a row with any other
                // mode is still written back with only id, code and defaults, and its amount is
                // not deducted.
                if("0".equals(recharge.getRechargeMode())){
                    if (surpMoney.compareTo(cMoney) >=0) {
                        surpMoney = surpMoney.subtract(cMoney);
                        ordinaryMoney = ordinaryMoney.add(cMoney);
                        crpRecharge.setRechargeName8("0");
                        crpRecharge.setRechargeUrl4("2");
                    }else{
                        // Partial payment: the row keeps the unpaid part. Example: owed 300,
                        // remaining 120 gives rechargeName8 "180", 120 added to the bucket, and
                        // surpMoney 0; rechargeUrl4 stays unset in this case.
                        BigDecimal nameMoney = cMoney.subtract(surpMoney);
                        ordinaryMoney = ordinaryMoney.add(surpMoney);
                        surpMoney = BigDecimal.ZERO;
                        crpRecharge.setRechargeName8(nameMoney.toString());
                    }

                }else if ("1".equals(recharge.getRechargeMode())){
                    if (surpMoney.compareTo(cMoney) >=0) {
                        surpMoney = surpMoney.subtract(cMoney);
                        temporaryMoney = temporaryMoney.add(cMoney);
                        crpRecharge.setRechargeName8("0");
                        crpRecharge.setRechargeUrl4("2");
                    }else{
                        BigDecimal nameMoney =  cMoney.subtract(surpMoney);
                        temporaryMoney = temporaryMoney.add(surpMoney);
                        surpMoney = BigDecimal.ZERO;
                        crpRecharge.setRechargeName8(nameMoney.toString());
                    }
                }
                setCrpDefault(crpRecharge);
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.crpRecharge===", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
              updateByPrimaryKeyModel(crpRecharge);
            }

            BigDecimal useMoney  = ordinaryMoney.add(temporaryMoney);
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            crpUrechargelistDomain.setRechargeType("9");//线上充值
            crpUrechargelistDomain.setTenantCode(cpRechargeDomain.getTenantCode());
            //应还款大于实际使用，说明用户有多余资质没有使用，
            if(allMoney.compareTo(useMoney)>0){
                crpUrechargelistDomain.setRechargeAllmoney(useMoney);
                crpUrechargelistDomain.setRechargeSmoney(new BigDecimal(0));
            }else{
                crpUrechargelistDomain.setRechargeAllmoney(allMoney);
                crpUrechargelistDomain.setRechargeSmoney( arrearMoney.subtract(allMoney));
            }

            // The field key is "<tenantCode>-4-creat_type_fou"; a null tenant code throws
            // NullPointerException here.
            String field = cpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
            String cds=SupDisUtil.getMap("DdFalgSetting-key",field);
            crpUrechargelistDomain.setBankcodeName(cds);
            crpUrechargelistDomain.setUrechargelistDir("0");
            // The list record is saved before the CrpUrecharge aggregate is updated from the same
            // domain object.
            crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
            crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);

            for(CrpUrecharge  urecharge:crpUrechargeList){
                // Each group's rechargeUrl3 gets the bucket total for its type; types other than
                // "0" and "1" are saved unchanged.
                if("0".equals(urecharge.getRechargeType())){
                    urecharge.setRechargeUrl3(ordinaryMoney.toString());
                }else  if("1".equals(urecharge.getRechargeType())) {
                    urecharge.setRechargeUrl3(temporaryMoney.toString());
                }
               crpUrechargeService.updateCrpUrechargemonery(urecharge);
            }
        }

        //多余金额进行充值
        if(surpMoney.compareTo(BigDecimal.ZERO) >0){
            cpRechargeDomain.setRechargeMoney(surpMoney);
            Map<String, Object> sendMap = new HashMap<String, Object>();
            sendMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
            // The returned string is used as the recharge code in the lookup below, so a blank
            // result is treated as failure.
            String result =  internalInvoke("cp.recharge.saveRecharge", sendMap);
            logger.error("service.crp.CrpRechargeServiceImpl.rechargeAccount==result", result);
            if(StringUtils.isBlank(result)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.result==10", JsonUtil.buildNonNullBinder().toJson(sendMap));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.result", "充值失败");
            }


            sendMap = new HashMap<String, Object>();
            map = new HashMap<String, Object>();
            map.put("rechargeCode",result);
            map.put("tenantCode",cpRechargeDomain.getTenantCode());
            sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
            QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap, CpRecharge.class);
            if (EmptyUtil.isEmpty(getResult) || ListUtil.isEmpty(getResult.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.getResult==10", JsonUtil.buildNonNullBinder().toJson(sendMap));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.getResult", "充值失败");
            }
            CpRecharge cpRecharge =  getResult.getList().get(0);
            map = new HashMap<String, Object>();
            sendMap = new HashMap<String, Object>();
            map.put("wap_type","web");
            sendMap.put("rechargeId",cpRecharge.getRechargeId());
            sendMap.put("dataState",2);//需要传进去
            // dataState and oldDataState are both 2; the result of this state update is not
            // checked.
            sendMap.put("oldDataState", 2);
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
            internalInvoke("cp.recharge.updateRechargeState",sendMap);

        }
        // Always returns null; callers get no channel-send list from this method.
        return null;

    }



    /**
     * Builds one channel-send record per recharge, with the recharge serialized as text and the
     * type fixed to "sgSendgoods". Returns null on empty input.
     */
    private List<CrpChannelsend> buildCrpByOc(List<CrpRecharge> pmPromotionList, String dri) {
                if (ListUtil.isEmpty(pmPromotionList)) {
                    return null;
                }

                List<CrpChannelsend> pmChannelsendList = new ArrayList<CrpChannelsend>();
                List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<CrpChannelsendDomain>();
                for (CrpRecharge promotion : pmPromotionList) {
                    CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();

                    pmChannelsendDomain.setChannelsendOpcode(promotion.getRechargeOpcode());
                    pmChannelsendDomain.setChannelsendType("sgSendgoods");
                    pmChannelsendDomain.setChannelsendDir(dri);
                    pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
                    pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
                    disChannelsendDomainList.add(pmChannelsendDomain);
                }
                pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);

                return pmChannelsendList;

    }

    /**
     * Totals the member's audited send-goods (dataState 10), then contracts (dataState 17), and
     * checks them against credit through updateCrpRechargeByOrder. Returns null when a check
     * reports an outstanding amount, otherwise a map keyed "ocContract"/"sgSendgoods" with the
     * codes that pass.
     */
    public Map<String, List<String>> makeOcAndSgMoney(String userinfoCode, String tenantCode) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", userinfoCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 10);  //已审核
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        //查询发货单 用于核算成本
        QueryResult<SgSendgoods> sendgoodsQuery = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoods.class);

        BigDecimal sgMoney =BigDecimal.ZERO;
        Map<String, List<String>> sgOcMap = new HashMap<>();

        List<String>  sgList = new ArrayList<>();
        if(null != sendgoodsQuery && ListUtil.isNotEmpty(sendgoodsQuery.getList())){
            for(SgSendgoods sgSendgoods:sendgoodsQuery.getList()){
                // A null getDataBmoney throws NullPointerException in add.
                sgMoney =sgMoney.add(sgSendgoods.getDataBmoney());
                sgList.add(sgSendgoods.getSendgoodsCode());
            }
            //成本进行核算
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(sgMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("sgSendgoods");
             Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            // String.valueOf on a missing key yields "null", which is not blank, so a map without
            // "smoney" also takes the early return.
            String smoney = String.valueOf(map1.get("smoney"));
            if(StringUtils.isNotBlank(smoney)){
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }

        } 


         // The same map is reused for the contract query, keeping the member, tenant and
         // GMT_CREATE ordering, with only the state changed.
         map.put("dataState", 17);
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info("service.crp.CrpRechargeServiceImpl.sendMapDataState", sendMap);
        //查询合同  算出总金额 计算资质 默认30%
        QueryResult<OcContractReDomain> domainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);


        BigDecimal ocMoney =BigDecimal.ZERO;
        List<String>  ocList = new ArrayList<>();

        if(null != domainQueryResult && ListUtil.isNotEmpty(domainQueryResult.getList())){
            for(OcContractReDomain ocContractReDomain:domainQueryResult.getList()){
                ocMoney =ocMoney.add(ocContractReDomain.getDataBmoney());
                ocList.add(ocContractReDomain.getContractBillcode());
            }
        }

        //成本进行核算   只处理合同
        if(ListUtil.isEmpty(sgList) && ListUtil.isNotEmpty(ocList)){
            logger.error("service.crp.CrpRechargeServiceImpl.ocList", JsonUtil.buildNonNullBinder().toJson(ocList));
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(ocMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("ocContract");

            Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            String smoney = String.valueOf(map1.get("smoney"));

            if(StringUtils.isNotBlank(smoney)){
                ocList.clear();
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }


        }else if(ListUtil.isNotEmpty(sgList) && ListUtil.isNotEmpty(ocList)) { //合同占总金额30%  需要合同和商品一起还款
            // new BigDecimal(0.3) carries the double's binary error, but setScale(2, HALF_UP)
            // rounds it away. Example: 1000 gives 300.00, which is then added to the send-goods
            // total.
            ocMoney = ocMoney.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal allMoney = ocMoney.add(sgMoney);
            logger.error("service.crp.CrpRechargeServiceImpl.ocList", JsonUtil.buildNonNullBinder().toJson(allMoney));
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(allMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("sgOc"); //商品+合同

            Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            String smoney = String.valueOf(map1.get("smoney"));

            // Unlike the contract-only branch there is no early return: contracts are dropped, but
            // the send-goods codes are still returned.
            if (StringUtils.isNotBlank(smoney)) {
                ocList.clear();
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
            }

        }

        if(ListUtil.isNotEmpty(ocList)){
            sgOcMap.put("ocContract",ocList);

        }

        if(ListUtil.isNotEmpty(sgList)){
            sgOcMap.put("sgSendgoods",sgList);
        }


       return  sgOcMap;
    }

    

    /**
     *   控消金额退库
     * @param crpUrechargelistDomain
     */
    private void  backMoney(CrpUrechargelistDomain crpUrechargelistDomain ){

        if(null == crpUrechargelistDomain ||  null ==crpUrechargelistDomain.getRechargeSmoney()||crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) <=0){
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());//用户中心编码
        map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
        map.put("rechargeType","0");//普通
        map.put("money", "1");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        List<CrpRecharge> crpRechargeList = queryBmoneyModel(map);

        Map<String ,Object>  crpMap  = new HashMap<>();
        BigDecimal money = crpUrechargelistDomain.getRechargeSmoney();
        for(CrpRecharge crpRecharge:crpRechargeList){

            if(null == crpRecharge.getRechargeUmoney()){
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }

            if(null == crpRecharge.getRechargeBmoney()){
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }

            // The room left on a row is used minus returned. Example: used 100, returned 30 gives
            // 70.
            BigDecimal rmoney = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());

            BigDecimal brmoney = money;
            money = money.subtract(rmoney);

            crpMap.put("tenantCode",crpUrechargelistDomain.getTenantCode());
            // While money stays non-negative the full room is returned; on the row that
            // overshoots, only the balance left before it. Example: refund 100 over rows with room
            // 70 and 50 returns 70, then 30, and stops.
            crpMap.put("rechargeMoney",money.compareTo(BigDecimal.ZERO) >=0?rmoney:brmoney);
            crpMap.put("rechargeCode",crpRecharge.getRechargeCode());
            crpMap.put("type","2");
            updateStateByCodeAndModified(crpMap);
            if(money.compareTo(BigDecimal.ZERO) <=0){
                break;
            }

        }



    }





}
