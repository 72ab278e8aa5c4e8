package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CrpRechargeServiceImpl extends BaseServiceImpl  implements CrpRechargeService {


    /**
     * Each record is sent as a "crpRecharge" channel message with its JSON as the text and its
     * code as the opcode. An empty or null list returns null without saving anything.
     */
    private List<CrpChannelsend> buidPmChannelsendStr(List<CrpRecharge> disChannelsendDomainList, String dri) {
        if (ListUtil.isEmpty(disChannelsendDomainList)) {
            return null;
        }
        List<CrpChannelsendDomain> fenxiao = new ArrayList<CrpChannelsendDomain>();
        for (CrpRecharge pmChannelsend : disChannelsendDomainList) {
            CrpChannelsendDomain crpChannelsendDomain = new CrpChannelsendDomain();
            crpChannelsendDomain.setChannelsendOpcode(pmChannelsend.getRechargeCode());
            crpChannelsendDomain.setChannelsendType("crpRecharge");
            crpChannelsendDomain.setChannelsendDir(dri);
            crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmChannelsend));
            crpChannelsendDomain.setTenantCode(pmChannelsend.getTenantCode());
            fenxiao.add(crpChannelsendDomain);
        }
        List<CrpChannelsend> pmChannelsendList = crpChannelsendService.saveCrpBatch(fenxiao);

        return pmChannelsendList;

    }

    @Override
    public List<CrpChannelsend> updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        String msg = this.checkCrp(crpRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.checkCrp", msg);
        }
        CrpRecharge crpRecharge = this.getCrpModelById(crpRechargeDomain.getRechargeId());
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null", "数据为空");
        }

        // dataState, name10, rechargeState and the money fields are read here, before makeCrp
        // overwrites the record with the request values. The branches below compare these old
        // values against the request.
        Integer dataState = crpRecharge.getDataState();
        String name10=crpRecharge.getRechargeName10();
        BigDecimal allRechargeMoney=crpRecharge.getRechargeMoney();
        if(EmptyUtil.isEmpty(crpRecharge.getRechargeMoney())){
            allRechargeMoney=BigDecimal.ZERO;
        }
        if(EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())){
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        Integer state = crpRecharge.getRechargeState();
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        // From here on, crpRecharge holds the merged request values. Only the locals captured
        // above still have the stored state.
        crpRecharge = this.makeCrp(crpRechargeDomain, crpRecharge);
        this.setCrpUpdataDefault(crpRecharge);
        //生效时，如果当前日期晚于结束时间，状态改为结束
        if(CrpConstants.RECHARGE_STATE_OPEN.intValue()==crpRecharge.getRechargeState().intValue()){
            Date vf = new Date();
            String nowStr = DateUtil.getDateString(vf,"yyyy-MM-dd");
            Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
            // Today is cut to midnight before the comparison. A recharge whose end date is today
            // therefore stays open, and it moves to the end state only from the next day.
            if(da.compareTo(crpRechargeDomain.getRechargeEnd()) > 0){
                crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
            }
        }

        // The record is saved before the account adjustment runs. If the balance update below
        // throws, the saved record must be rolled back by the surrounding transaction, if there is
        // one.
        this.updateCrpModel(crpRecharge);
        //按状态变化计算用户账户金额的调整
        BigDecimal sMoneys = BigDecimal.ZERO;
        if(EmptyUtil.isEmpty(crpRechargeDomain.getRechargeUmoney())){
            crpRechargeDomain.setRechargeUmoney(BigDecimal.ZERO);
        }
        boolean allFlag = false;
        BigDecimal allFlagMoney = BigDecimal.ZERO;
        // The balance is adjusted only for records whose stored dataState is 2. The adjustment
        // depends on the stored state against the requested state and on the stored name10 against
        // the requested name10. sMoneys carries the unused amount and allFlagMoney the total
        // amount.
        if(2 ==dataState && !crpRechargeDomain.getRechargeState().equals(state)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRecharge",JsonUtil.buildNormalBinder().toJson(crpRechargeDomain)+"state:"+state+"name10:"+name10);
            if(state==1 && 0==crpRechargeDomain.getRechargeState()){
                if("-1".equals(crpRechargeDomain.getRechargeName10())){
                    allFlag = true;
                    allFlagMoney = crpRecharge.getRechargeMoney();
                }else if("0".equals(crpRechargeDomain.getRechargeName10())){
                    allFlag = true;
                    allFlagMoney = crpRecharge.getRechargeMoney();
                    // This uses the merged record, whose umoney was set to zero above when it was
                    // empty. For example, money 100 and umoney 0 give +100.
                    sMoneys = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
                }else if("3".equals(crpRechargeDomain.getRechargeName10())){
                }
            }else if(state==0 && 1==crpRechargeDomain.getRechargeState()){
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        // The sign is flipped so that the delta is taken off the account. For
                        // example, money 100 and umoney 30 give sMoneys = -70.
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }else{
                    if("-1".equals(crpRechargeDomain.getRechargeName10())){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }
            }else if(state==0 && 3==crpRechargeDomain.getRechargeState()){
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("-1".equals(crpRechargeDomain.getRechargeName10())&& "3".equals(name10)){
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("3".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("3".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }else{
                    allFlag = true;
                    allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    if(!"-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(crpRechargeDomain.getRechargeName10())){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                    }
                }
            }
        } else if(2 ==dataState && crpRechargeDomain.getRechargeState().equals(state)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRecharge-one",JsonUtil.buildNormalBinder().toJson(crpRechargeDomain)+"state:"+state+"name10:"+name10);
            if(1 != crpRechargeDomain.getRechargeState() && 0==crpRechargeDomain.getRechargeState()){
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                    }
                }
            }
        }

        // The account is left untouched unless there is a non-zero unused-amount delta or a
        // total-amount change was flagged.
        if(sMoneys.compareTo(BigDecimal.ZERO)!=0 || allFlag){
            Map<String,Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("tenantCode",crpRecharge.getTenantCode());
            stringObjectMap.put("userinfoCode",crpRecharge.getUserinfoCode());
            stringObjectMap.put("rechargeMode",crpRecharge.getRechargeMode());
            QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(stringObjectMap);
            if(null!=queryResult && ListUtil.isNotEmpty(queryResult.getList())){
                // Only the first account for tenant, user and mode is adjusted, even if the query
                // returns several.
                CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                //查询该用户当前有效的垫款策略，取最晚的结束时间
                Map<String,Object> crpMap = new HashMap<>();
                crpMap.put("tenantCode",crpUrecharge.getTenantCode());
                crpMap.put("rechargeMode",crpUrecharge.getRechargeMode());
                crpMap.put("userinfoCode",crpUrecharge.getUserinfoCode());
                crpMap.put("rechargeType","0");
                crpMap.put("rechargeName10","0");
                crpMap.put("dataState",2);
                Date vf = new Date();
                String nowStr = DateUtil.getDateString(vf,"yyyy-MM-dd");
                Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
                // Both bounds get today, so only strategies whose start is not after today and
                // whose end is not before today match. The RECHARGE_END desc ordering makes the
                // first row the one with the latest end.
                crpMap.put("rechargeStartQend",da);
                crpMap.put("rechargeEndQstart",da);
                crpMap.put("order", true);
                crpMap.put("orderStr","RECHARGE_END desc");
                Map<String,Object> sendMap = new HashMap<>();
                QueryResult<CrpRecharge> queryResu = this.queryCrpPage(crpMap);
                if(null != queryResu && ListUtil.isNotEmpty(queryResu.getList())){
                    CrpRecharge crpRechar = queryResu.getList().get(0);
                    // rechargeEnd is sent only when such a strategy exists, and is otherwise
                    // absent from sendMap.
                    sendMap.put("rechargeEnd",crpRechar.getRechargeEnd());
                }
                CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                crpUrechargeDomain.setUrechargeId(crpUrecharge.getUrechargeId());
                crpUrechargeDomain.setTenantCode(crpRechargeDomain.getTenantCode());

                sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
                sendMap.put("urechargeCode",crpUrecharge.getUrechargeCode());
                sendMap.put("rechargeSmoney",sMoneys);
                sendMap.put("allRechargeMoney",allFlagMoney);
                // All other values in sendMap are set after rechargeEnd, so a failed strategy
                // lookup changes nothing else that is sent.
                sendMap.put("type","57");
                logger.error("sendMap====-",JsonUtil.buildNormalBinder().toJson(sendMap));
                crpUrechargeService.updateUrechargeBlanceByCode(sendMap);
            }
        }
        list.add(crpRecharge);
        return buidPmChannelsendStr(list, "update");
    }

    @Override
    public List<CrpChannelsend> auditCrpRecharge(Map<String, Object> map) throws ApiException {
        // rechargeId and dataState must be present and numeric. A missing key causes a
        // NullPointerException, and other text causes a NumberFormatException.
        Integer rechargeId =  Integer.parseInt( map.get("rechargeId").toString());
        Integer dataState = Integer.parseInt( map.get("dataState").toString());
        CrpRecharge crpRecharge = this.getCrpModelById(rechargeId);
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null", "数据为空");
        }
        crpRecharge.setDataState(dataState);
        // rechargeMode and rechargeUrl1 are always overwritten, and set to null when they are
        // absent from the map.
        crpRecharge.setRechargeMode(map.get("rechargeMode")!= null?map.get("rechargeMode").toString():null);
        crpRecharge.setRechargeUrl1(map.get("rechargeUrl1")!= null?map.get("rechargeUrl1").toString():null);
        if("0".equals(crpRecharge.getRechargeMode())){
            crpRecharge.setRechargeName1(map.get("rechargeName1")!= null?map.get("rechargeName1").toString():null);;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName3"))){
            crpRecharge.setRechargeName3(map.get("rechargeName3").toString());;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName3"))){
            crpRecharge.setRechargeName3(map.get("rechargeName3").toString());;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName4"))){
            crpRecharge.setRechargeName4(map.get("rechargeName4").toString());;
        }

        // rechargeSort is taken only when the record is being moved to dataState 2.
        if(dataState ==2 && !EmptyUtil.isEmpty(map.get("rechargeSort"))){
            crpRecharge.setRechargeSort(map.get("rechargeSort").toString());
        }
        if(dataState ==6){
            // When dataState is 6, memo is required. A missing memo throws a NullPointerException
            // from toString.
            crpRecharge.setMemo(map.get("memo").toString());
        }


        this.setCrpUpdataDefault(crpRecharge);
        // The record is persisted before handlerCrpRecharge runs, so the account work sees the
        // audited values.
        this.updateByPrimaryKeyModel(crpRecharge);
        //dataState为2时，处理用户账户金额
        if(dataState==2){
            this.handlerCrpRecharge(crpRecharge);
        }
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        list.add(crpRecharge);

        return buidPmChannelsendStr(list, "update");
    }


    @Override
    public CrpRecharge getCrpRecharge(Integer rechargeId) {
        if (null == rechargeId) {
            return null;
        }
        return getCrpModelById(rechargeId);
    }

    @Override
    public List<CrpChannelsend> deleteCrpRecharge(Integer rechargeId) throws ApiException {
        // The record is read before it is deleted, so the channel message can carry its content.
        // An unknown id adds a null element to the list.
        CrpRecharge orgDepartemp = this.getCrpRecharge(rechargeId);
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        list.add(orgDepartemp);
        this.deleteCrpModel(rechargeId);

        return buidPmChannelsendStr(list, "update");
    }


    @Override
    public QueryResult<CrpRecharge> queryCrpPage(Map<String, Object> map) {

        List<CrpRecharge> crpRechargeList = this.queryCrpModelPage(map);
        QueryResult<CrpRecharge> queryResult = new QueryResult<CrpRecharge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCrp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpRechargeList);
        return queryResult;
    }

    @Override
    public List<CrpRecharge> queryBmoneyCrp(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<CrpRecharge> crpRechargeList = this.queryBmoneyToAutomatic(map);
        return crpRechargeList;
    }

    @Override
    public synchronized String updateBmoneyCrpTobeReturn(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyCrpTobeReturn.map");
            return null;
        }
        logger.info("service.crp.CrpRechargeServiceImpl.updateBmoneyCrpTobeReturn.map",
                JsonUtil.buildNonNullBinder().toJson(map));
        //只处理结束时间不早于该日期的记录
        Date rechargeEndQstart = DateUtil.getDateToString("2023-03-01", "yyyy-MM-dd");
        map.put("rechargeEndQstart", rechargeEndQstart);
        List<CrpRecharge> crpList = this.queryBmoneyCrp(map);
        if (ListUtil.isNotEmpty(crpList)) {
            // groupingBy rejects a null key, so every returned record needs a userinfoCode.
            Map<String, List<CrpRecharge>> crpMap = crpList.stream()
                    .collect(Collectors.groupingBy(recharge -> recharge.getUserinfoCode()));
            // The automatic types are processed one user group at a time. The dms types take the
            // whole list at once and return that call's result. Any other refundType queries but
            // changes nothing, and returns "success".
            if (MapUtil.isNotEmpty(crpMap)
                    && ("automatic".equals(map.get("refundType")) || "vdAutomatic".equals(map.get("refundType")))) {
                //按用户分组逐个处理
                for (String key : crpMap.keySet()) {
                    List<CrpRecharge> crpRechar = crpMap.get(key);
                    updateCrpUrechargeByAutomaticVd(crpRechar, map);
                }
            } else if (MapUtil.isNotEmpty(crpMap)
                    && ("dms".equals(map.get("refundType")) || "sapDms".equals(map.get("refundType")))) {
                return updateCrpUrechargeByAutomaticVdDms(crpList, map);
            }
        }
        return "success";
    }


    /**
     * This turns an audited recharge into an account list entry and updates the user account.
     */
    private List<CrpChannelsend> handlerCrpRecharge(CrpRecharge crpRecharge){
        if (null == crpRecharge) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge",  "crpRecharge is null");
            return null;
        }
        // The method leaves early only when both checks fail, that is when dataState is not 2 and
        // the state is not RECHARGE_STATE_0.
        if(crpRecharge.getDataState() != 2 &&  crpRecharge.getRechargeState().intValue() != CrpConstants.RECHARGE_STATE_0.intValue()){
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge.dataState",  JsonUtil.buildNormalBinder().toJson(crpRecharge));
            return null;
        }

        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
        try {
            // A copy failure is logged only. Processing continues with the fields set so far, so
            // later steps may see nulls.
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setUrechargelistDir("0");
        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }

        //rechargeType不为0时直接更新充值单
        if( !"0".equals(crpRecharge.getRechargeType())){
            return updateCrpRechargeList(crpUrechargelistDomain);
        }
        // The cache field is the tenant code followed by "-1-creat_type_one". For tenant T it is
        // "T-1-creat_type_one".
        String field = crpUrechargelistDomain.getTenantCode().concat("-").concat("1-creat_type_one");
        String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
        String name10 = crpUrechargelistDomain.getRechargeName10();
        // The extra fields are filled only when that cache entry has a value.
        if ("0".equals(crpUrechargelistDomain.getRechargeType()) &&  StringUtils.isNotBlank(cds)) {
            crpUrechargelistDomain.setBankcodeName(cds);
            if(!EmptyUtil.isEmpty(crpRecharge.getRechargeMoney())){
                crpUrechargelistDomain.setRechargeUrl4(crpRecharge.getRechargeMoney().toString());
            }
            //随机单号写入rechargeUrl3
            String randomCode = RandomUtils.generateRandom(16,0);
            crpUrechargelistDomain.setRechargeUrl3(randomCode);
            // name10 and name9 are cleared only for the list save. name10 was kept in a local
            // first so it can be restored for the account update.
            crpUrechargelistDomain.setRechargeName10(null);
            crpUrechargelistDomain.setRechargeName9(null);
        }

        List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        // A blank original name10 is not restored, so the account update then sees null.
        if(StringUtils.isNotBlank(name10)){
            crpUrechargelistDomain.setRechargeName10(name10);
        }
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return channelsends;
    }



    private CrpChannelsendService crpChannelsendService;

    private CrpUrechargeService crpUrechargeService;

    private CrpUrechargelistService crpUrechargelistService;
}
