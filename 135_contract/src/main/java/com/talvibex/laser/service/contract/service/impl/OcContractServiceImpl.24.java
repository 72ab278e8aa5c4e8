package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.CrpRechargeDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.SgOccontractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractGoodsMapper ocContractGoodsMapper;

    @Override
    public String updateContractSendGoodsNumJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "参数有误");
            return "error";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "订单号为空");
            return "error";
        }
        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        // A missing send quantity is sent as zero, so the update never receives null for it. A
        // missing send weight is passed through as null.
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        try {
            i = updateSendAndMoneyContractModel(ocMap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params1111", e.getMessage());
            return "error";
        }
        // Zero updated rows counts as a failure in the same way as an exception. Callers see only
        // "success" or "error", never the cause.
        if (i <= 0) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params2222");
            return "error";
        }
        return "success";
    }

    @Override
    public String updateContractSendGoodsNumJstBack(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "参数有误");
            return "error";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "订单号为空");
            return "error";
        }
        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        try {
            // This is the same flow as updateContractSendGoodsNumJst, except that it calls the
            // Back update. The null checks and defaults must stay the same in both methods.
            i = updateSendAndMoneyContractModelBack(ocMap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params1111",
                    e.getMessage());
            return "error";
        }
        if (i <= 0) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params2222");
            return "error";
        }
        return "success";
    }

    @Override
    public String updateContractNextJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "参数有误");
            return "error";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "订单号为空");
            return "error";
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        param.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        OcContractReDomain contractByCode = getContractByCode(param);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.contractByCode", "订单异常");
            return "error";
        }
        // Only contracts in data state 2 may move forward. Any other state is logged and reported
        // as "error".
        if (2 != contractByCode.getDataState()) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.getDataState",
                    "订单状态异常" + contractByCode.getDataState());
            return "error";
        }
        if (null == contractByCode.getContractSendnum()) {
            contractByCode.setContractSendnum(BigDecimal.ZERO);
        }
        if (null == contractByCode.getGoodsNum()) {
            contractByCode.setGoodsNum(BigDecimal.ZERO);
        }
        // The next contract step runs only when something has actually been shipped. A shipped
        // quantity of zero or null still returns "success" without moving the contract on.
        if (contractByCode.getContractSendnum().compareTo(BigDecimal.ZERO) > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("octype", "sendgoods");
            getOcContractEngineService().sendContractNext(contractByCode.getContractBillcode(),
                    contractByCode.getTenantCode(), map);
        }
        return "success";
    }

    @Override
    public int updateContractSendGoodsNumBack(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
        if (null == sgGoodsNumDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "参数有误");
            return 0;
        }
        if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "订单号为空");
            return 0;
        }
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        // Unlike the Jst variants, this method lets exceptions from the update reach the caller,
        // and it returns the raw row count, with 0 meaning invalid input.
        int i = updateSendAndMoneyContractModelBack(ocMap);
        return i;
    }

    /**
     * 按各商品金额占比摊分支付金额，最后一条取剩余部分
     * 
     * @param sgGoodsNumDomainList
     */
    public void amortizedAmount(List<SgGoodsNumDomain> sgGoodsNumDomainList) {
        // Spreads the pay amount of the first row over all rows by each row's share of the
        // contract money. Every row except the last takes a rounded share, and the last row takes
        // whatever is left, so the shares always add up to the pay amount exactly. The list must
        // have at least one row, because get(0) fails on an empty list.
        List<SgGoodsNumDomain> domainList = new ArrayList();
        BigDecimal disMoney = new BigDecimal("0");
        int size = sgGoodsNumDomainList.size();
        SgGoodsNumDomain sgGoodsNumDomain = sgGoodsNumDomainList.get(0);
        // The amount to spread is read only from the first row, so a pay amount set on any other
        // row is ignored.
        BigDecimal gMoney = sgGoodsNumDomain.getContractSgSenPaygmoney();
        BigDecimal tempDisAmount = gMoney;// 中间变量，用于递减
        for (int i = 0; i < size; i++) {
            SgGoodsNumDomain ocContractGoods = sgGoodsNumDomainList.get(i);
            domainList.add(ocContractGoods);
            if (i != size - 1) {
                BigDecimal skuPrice = ocContractGoods.getContractGoodsInmoney();
                // This is the row's share of the contract money, kept to 8 places with rounding
                // mode 4 (HALF_UP). It throws if the contract money is null or zero. For example,
                // 30 / 120 gives 0.25000000.
                BigDecimal rate = skuPrice.divide(ocContractGoods.getContractInmoney(), 8, 4);

                BigDecimal skuDiscount = gMoney.multiply(rate);
                // Each share is rounded to cents. For example, a pay amount of 100.00 at a rate of
                // 0.25 gives 25.00, and a pay amount of 10.00 at a rate of 0.33333333 gives 3.33.
                skuDiscount = skuDiscount.setScale(2, 4);

                // The goods money minus this row's share of the pay amount goes into the
                // hangweight field.
                ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(skuDiscount));
                // The per-unit value is set only when the count is present and non-zero. Otherwise
                // the hangnum field keeps its earlier value.
                if(null!=ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0){
                    ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, 4));
                }                tempDisAmount = tempDisAmount.subtract(skuDiscount);

                 // disMoney adds up the non-last rows but is never read, and domainList is filled
                 // but never returned. The method's only effect is changing the rows passed in.
                 disMoney = disMoney.add(ocContractGoods.getGoodsHangweight());
            } else {

                // The last row subtracts the remainder rather than a computed share, so it absorbs
                // all rounding. For example, 10.00 split over three equal rows gives 3.33, 3.33
                // and 3.34.
                ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(tempDisAmount));
                if(null!=ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0){
                    ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, 4));
                }
            }
        }
    }

    @Override
    public void updateContractGoodsSenNumAndSgContract(List<OcContractGoodsDomain> ocContractGoodsDomains) {
        if (ListUtil.isEmpty(ocContractGoodsDomains)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.params",
                    "参数有误");
        }
        // Each goods row must already have a matching sg record. If any row lacks one, an
        // exception is thrown, and rows handled before it have already been updated locally and
        // remotely.
        for (OcContractGoodsDomain contractGoodsDomain : ocContractGoodsDomains) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", contractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", contractGoodsDomain.getContractGoodsCode());

            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", map);
            QueryResult<SgOccontractGoods> queryResutl = getQueryResutl(
                    "sg.sgOccontract.queryOccontractGoodsPage", sendMap, SgOccontractGoods.class);
            // 判断订单
            if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
                OcContractGoods ocContractGoods = getContractGoodsModelByCode(map);
                // The mapper takes the row id, not the code, so the code is swapped out once the
                // model has been loaded.
                map.remove("contractGoodsCode");
                map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
                map.put("contractGoodsSendnum", contractGoodsDomain.getContractGoodsSendnum());
                try {
                    ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
                } catch (Exception e) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsPreSale.ex", e);
                }
                SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
                try {
                    // The remote record is rebuilt from the first sg match, with the new send
                    // quantity set on top of it. A copy failure is only printed, and the update is
                    // still sent with whatever fields were filled.
                    BeanUtils.copyAllPropertysNotNull(sgOccontractGoodsDomain, queryResutl.getList().get(0));
                    sgOccontractGoodsDomain.setContractGoodsSendnum(contractGoodsDomain.getContractGoodsSendnum());;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendMap = new HashMap<>();
                sendMap.put("sgOccontractGoodsDomain",
                        JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
                getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods", sendMap);

            } else {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.null",
                        map.toString());
            }

        }

    }

    @Override
    public String updateContractSgsendCheckType(String tenantCode, String contractBillcode, Integer contractState,
                                                String type) {
        if(StringUtils.isBlank(contractBillcode) ||StringUtils.isBlank(tenantCode)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");

        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode+","+contractState+","+type);
        if(null== contractState){
            contractState = 0;
        }

      // contractBillcode may hold several codes separated by commas. Each code is checked on its
      // own, and one bad contract stops the whole batch with an exception.
      String[]  contracts = contractBillcode.split(",");
        for(String key:contracts){
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("contractBillcode", key);
            //获取合同
            OcContract ocContract = getContractModelByCode(map);
            if(null== ocContract){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");

            }else {
                // Contracts in state 19 or -1 are skipped quietly. Every state other than these
                // and 2 causes an exception.
                if("19".equals(ocContract.getDataState().toString())||"-1".equals(ocContract.getDataState().toString())){
                    //状态 19、-1 不再处理
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", contractBillcode);
                    continue;
                }
                if("2".equals(ocContract.getDataState().toString())){
                    List<OcContractGoods> list =  queryContractGoodsModelPage(map);
                    if(null== list || list.isEmpty()){
                        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
                    }else {
                        boolean flag= true;
                        for (OcContractGoods ocContractGoods:list){
                            if(null==ocContractGoods.getContractGoodsRefnum()){
                                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                            }
                            if(null==ocContractGoods.getContractGoodsRefweight()){
                                ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                            }
                            if(null==ocContractGoods.getContractGoodsType()){
                                ocContractGoods.setContractGoodsType(0);
                            }
                            if(null==ocContractGoods.getContractGoodsSendnum()){
                                ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
                            }
                            // These defaults apply to the contract, not to the goods row, and
                            // repeat on every pass of the loop. They do not affect the completion
                            // test below.
                            if(null==ocContract.getRefundMoney()){
                                ocContract.setRefundMoney(BigDecimal.ZERO);
                            }
                            if(null==ocContract.getRefundMoney()){
                                ocContract.setRefundMoney(BigDecimal.ZERO);
                            }
                            //表示有一条没有完成
                           if( ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum().add(ocContractGoods.getContractGoodsSendnum())).intValue() >0) {
                                 flag= false;
                                 break;
                            }
                        }
                        // The contract moves to state 19 only when no goods row is still open.
                        if(flag){
                             Map<String, Object>  remap = new HashMap<>();
                            remap.put("dataState", "19");
                            getOcContractEngineService().sendContractNext(key, tenantCode, remap);
                        }

                    }
                }else {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", "状态错误");
                }

            }
        }
        return "success";
    }
    

    @Override
    public String updateContractCrp(OcContractDomain ocContractDomain) {
        if(null==ocContractDomain){
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));

            return "error";
        }
        // Without an amount there is nothing to recharge, so the router is not called.
        if(EmptyUtil.isEmpty(ocContractDomain.getDataBmoney())){
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.dataBmoney", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));

            return "error";
        }
        CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
              crpRechargeDomain.setRechargeName10(ocContractDomain.getDataBmoney().toString());
                crpRechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
                 crpRechargeDomain.setRechargeRemark("ocContract");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("crpRechargeDomain", JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));
        // A blank reply from the recharge service means the call failed. The contract and its
        // settlements are then left unchanged.
        String  invoke =   (String) getInternalRouter().inInvoke("crp.crpRecharge.updateCrpRechargeByOrder", sendMap);
        if(StringUtils.isBlank(invoke)){
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.invoke", JsonUtil.buildNonNullBinder().toJson(sendMap));
            return "error";
        }
        Map<String,Object> objectMap = JsonUtil.buildNormalBinder().getJsonToMap(invoke, String.class, Object.class);
        String smoney = (String) objectMap.get("smoney");
        // An "smoney" entry in the reply is saved on the contract's mschannel field and ends with
        // "error", so no settlement rows are written in that case.
        if(StringUtils.isNotBlank(smoney)){
             OcContract ocContract1= new OcContract();
                ocContract1.setContractId(ocContractDomain.getContractId());
                ocContract1.setMschannelCode(smoney);
             updateContractModel(ocContract1);
             return "error";
        }
        String crpMoney = (String) objectMap.get("crpMoney");
        if(StringUtils.isNotBlank(crpMoney)){
            OcContractSettlDomain  ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
                 ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
                 ocContractSettlDomain.setContractSettlBlance("CRP");
                 ocContractSettlDomain.setContractSettlType("1");
                 // Each non-blank amount in the reply becomes its own settlement row, one for CRP
                 // and one for VD. Both may be saved. new BigDecimal throws if the text is not a
                 // number.
                 ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(crpMoney));
                 ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                 ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
                 ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(crpMoney));
                 saveContractSettl(ocContractSettlDomain);
        }

        String consMoney = (String) objectMap.get("consMoney");
        if(StringUtils.isNotBlank(consMoney)){
            OcContractSettlDomain  ocContractSettlDomain = new OcContractSettlDomain();
            ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
            ocContractSettlDomain.setContractSettlBlance("VD");
            ocContractSettlDomain.setContractSettlType("1");
            ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(consMoney));
            ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(consMoney));
            saveContractSettl(ocContractSettlDomain);
        }
        return "success";
    }
    

}
