package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies refund outcomes to contract lines and the contract. Send-goods refunds, refund
 * rejection, cancellation and after-sales refusal each reset the contract's refund data, then
 * adjust every affected line. Public methods return "error" for null input and "success" when
 * done.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractGoodsMapper ocContractGoodsMapper;

    @Override
    public String updateContractGoodsStateBySgSendGoodsRefund(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException{
        if (null==sgSendgoodsDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund sgSendgoodsDomain is null");
            return "error";
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund->", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));

        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        mainmap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
        // Runs once per call with only tenant and contract bill code, before any line is read or
        // written.
        updateContractCannelRefund(mainmap);

        BigDecimal reFundNum =BigDecimal.ZERO;
        // One map is reused for every line. Every key is put again on each pass, so no value
        // carries over from the previous line.
        Map<String, Object> map = new HashMap<>();
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList() ){
            if (null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods", sgSendgoodsGoodsDomain.getContractGoodsCode() + "-" + sgSendgoodsGoodsDomain.getSkuNo() + "-" + sgSendgoodsGoodsDomain.getTenantCode());
                // A missing line throws here, while the refund handlers below return "error".
                // Lines already updated earlier in this loop have been written before the throw.
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods");
            }
            if (null==ocContractGoods.getContractGoodsRefnum()){
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null==ocContractGoods.getGoodsNum()){
                ocContractGoods.setGoodsNum(BigDecimal.ZERO);
            }
            //状态修改
            if (ocContractGoods.getContractGoodsRefnum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum()).compareTo(ocContractGoods.getGoodsNum()) == 0){
                map.put("dataState",ContractConstants.REFUND_GOODS_INVALID_STATE);
            }else{
                map.put("dataState",ContractConstants.REFUND_GOODS_VALID_STATE);
            }

            map.put("tenantCode",ocContractGoods.getTenantCode());
            map.put("contractGoodsCode",ocContractGoods.getContractGoodsCode());
            map.put("contractGoodsRefnum",sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            map.put("contractGoodsRefweight",sgSendgoodsGoodsDomain.getContractGoodsRefweight());
            map.put("contractGoodsRemoney",sgSendgoodsGoodsDomain.getContractGoodsRemoney());
            map.put("refundFlag",ContractConstants.REFUND_GOODS_YES_FLAG);
            updateContractGoodsModelRefByCode(map);
        }
        // The total is re-read after all per-line updates, so it includes the rows just written as
        // well as lines refunded by earlier calls. Only rows whose refund flag is 1 count.
        List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
                new Object[]{sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode()}));
        for (OcContractGoods contractGoods : ocContractGoodss){
           if (contractGoods.getRefundFlag().intValue()==1){
               reFundNum = reFundNum.add(contractGoods.getContractGoodsRefnum());
           }
        }
        //查询订单信息
        OcContract ocContract =getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode",
                new Object[]{sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode()}));
        if (ocContract.getGoodsNum()==null){
            ocContract.setGoodsNum(BigDecimal.ZERO);
        }
        // Only when the summed refund count exactly equals the contract goods count is the
        // contract sent back with the cancel state and octype "refund". A partial total leaves the
        // contract untouched.
        if (reFundNum.compareTo(ocContract.getGoodsNum())==0){
            Map<String, Object> remap = new HashMap<>();
            remap.put("dataState", ContractConstants.OCCTRACT_STATE_CANCEL);
            remap.put("octype", "refund");
            getOcContractEngineService().sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), remap);

        }
        return "success";
    }

    //更新结算单退款金额
    private void updateSettle(OcRefundReDomain ocRefundDomain,String reType){
        // Null input or an empty settlement list makes this a no-op.
        if(null != ocRefundDomain && !ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList()) ){
            // reType "1" maps to settlement type "2", and any other value maps to type "1". Only
            // reType "2" flips the sign. The reject flow passes "2", so it writes type "1" with a
            // negated amount, for example 30.00 becoming -30.00.
            String type = "1";
            if("1".equals(reType)){
                type = "2";
            }
            String dir = "1";
            if("2".equals(reType)){
                dir = "-1";
            }
            Map<String, Object> mainmap = new HashMap<>();
            mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
            mainmap.put("type",type);
            for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()){
                // Entries without a settlement bill code are skipped. Every kept entry overwrites
                // the code and money keys in the shared map before its update.
                if(StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBillcode())){
                    continue;
                }
                mainmap.put("contractSettlBillcode",ocRefundSettlDomain.getContractSettlBillcode());
                // A null paid amount is written as zero rather than skipped, so the update still
                // runs for that settlement.
                if (null==ocRefundSettlDomain.getContractSettlPmoney()){
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                mainmap.put("money",ocRefundSettlDomain.getContractSettlPmoney().multiply(new BigDecimal(dir)));
                updateontractSettlRefundModel(mainmap);
            }
        }
    }

    //拒绝退款
    @Override
    public String updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        if (null == ocRefundDomain.getRefundMoney()){
            ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
        }
        //1.b 拒绝退款m
        mainmap.put("refundMoney",ocRefundDomain.getRefundMoney());
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund =====updateContractRefund.mainmap=====",mainmap);

        updateContractCannelRefund(mainmap);
        // Runs after the contract-level reset and before any line changes. With no settlement
        // entries it does nothing.
        updateSettle(ocRefundDomain,"2");
        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // Lines carrying an old refund goods code are left unchanged by the reject flow.
            if(StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())){
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            if (null==ocContractGoods.getContractGoodsArefnum()){
                ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            // Defaulted on the domain object itself, not only locally, because the state test
            // below reads it from the domain again.
            if (null==ocRefundGoodsDomain.getRefundGoodsNum()){
                //退货数量
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
            BigDecimal contractGoodsPefmoney = ocRefundGoodsDomain.getContractGoodsPefmoney();
            if (null==contractGoodsPefmoney){
                contractGoodsPefmoney = BigDecimal.ZERO;
            }
            // x.subtract(x).subtract(x) yields -x, so 12.50 becomes 0 and then -12.50. Quantity,
            // weight and amount below are negated the same way, so the mapper gets negative deltas
            // for the Aref columns.
            contractGoodsPefmoney = contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            if(null==refundGoodsAmt){
                refundGoodsAmt = BigDecimal.ZERO;
            }

            //数量、重量、金额取负
            goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
            refundGoodsAmt = refundGoodsAmt.subtract(refundGoodsAmt).subtract(refundGoodsAmt);


            Integer dataState = 0 ;
            // The requested count has already been defaulted to zero above. If the current Aref
            // count minus the requested count is still positive, the line stays partly refunded
            // (1). Otherwise it is 0. For example, 5 - 3 = 2 gives 1, and 5 - 5 = 0 gives 0.
            if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;

            }
            // The computed dataState is passed twice, once as the state and once as the refundFlag
            // argument, so both columns receive the same 0 or 1.
            updateStateContractGoodsRefundNumAndWeightRe(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight,refundGoodsAmt,dataState,contractGoodsPefmoney,dataState);
        }
        return "success";
    }



    //取消退款
    @Override
    public String updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain){
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.a修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal contractGoodsPefmoney = ocRefundGoodsDomain.getContractGoodsPefmoney();
            if (null==contractGoodsPefmoney){
                contractGoodsPefmoney = BigDecimal.ZERO;
            }
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }

            //数量、重量、金额取负
            contractGoodsPefmoney = contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
            goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);

            Integer dataState = 0 ;
            // Same partial-refund rule as the reject flow: a positive remainder of Aref count
            // minus requested count gives state 1.
            if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;
            }
            // The amount delta is fixed at zero here, so cancelling adjusts quantity, weight and
            // the Pef money but not the Aref money.
            updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight,BigDecimal.ZERO,dataState,contractGoodsPefmoney);
        }
        return "success";
    }



    //售后拒绝申请
    @Override
    public String contractRefuseAfterSales(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            //重量数量变负
            goodsNum = goodsNum.multiply(new BigDecimal(-1));
            goodsWeight = goodsWeight.multiply(new BigDecimal(-1));
            Integer dataState = 0 ;
            // This flow compares against the Refnum count, not the Aref count used by reject and
            // cancel.
            if(ocContractGoods.getContractGoodsRefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;
            }
            // The code, not the numeric id, identifies the line here. The amount delta is always
            // zero.
            contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);
        }

        return "success";
    }
    //售后拒绝申请
    @Override
    public String contractRefuseAfterSalesFlag(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            //重量数量变负
            goodsNum = goodsNum.multiply(new BigDecimal(-1));
            goodsWeight = goodsWeight.multiply(new BigDecimal(-1));
            //修改售后标识符
            Integer dataState = 1 ;

            contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);
        }

        return "success";
    }
    //修改退款标识
    private void updateStateContractGoods(Integer contractGoodsId , Integer dataState , Integer refundFlag){
        // A null id returns without touching the database or raising an error.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        map.put("refundFlag", refundFlag);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateStateContractGoods(map);
        }catch (Exception e){
            // Mapper failures are rethrown as ApiException with the cause attached.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.ex", e);
        }
        // Zero affected rows is treated as a failure, and the parameter map goes into the error
        // text.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.null", map.toString());
        }
    }
    //更新明细退款数量、重量、金额及状态
    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney){
        // A null id is silently ignored. Every other value, including negative deltas, is passed
        // to the mapper as given.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        // The refund count is stored under the Aref key, and weight and money likewise go to their
        // Aref columns.
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString() , e);
        }
        // No matching row raises an error instead of returning quietly.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }
    //更新明细退款数量、重量、金额、状态及退款标识
    private void updateStateContractGoodsRefundNumAndWeightRe(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney,int refundFlag){
        // Same mapper call as updateStateContractGoodsRefundNumAndWeight, plus a refundFlag key.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        map.put("refundFlag",refundFlag);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString() , e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }
    private static void updateStateContractGoodsRefundNumAndWeightRe2(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney,int refundFlag){
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        map.put("refundFlag",refundFlag);
        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
    }
}
