package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private OcContractGoodsMapper ocContractGoodsMapper;

    public String foreignQueryContractPageReDomain(Map<String, Object> vop_mapTobean) {
        Map<String, Object> parameter = new HashMap<>();
        Object pageNo = vop_mapTobean.get("pageNo");
        Object pageSize = vop_mapTobean.get("pageSize");
        Object startDate = vop_mapTobean.get("startDate");
        Object endDate = vop_mapTobean.get("endDate");
        if (startDate!=null){
            parameter.put("startDate",startDate);
        }
        if (endDate!=null){
            parameter.put("endDate",endDate);
        }
        if (pageNo!=null&&pageSize!=null){
            parameter.put("childFlag",true);
            // Page numbers start at 1. Example: pageNo 3 and pageSize 20 give startRow 40. A value
            // that is not a number throws NumberFormatException.
            parameter.put("startRow",(Integer.parseInt(pageNo.toString()) - 1) * Integer.parseInt(pageSize.toString()));
            parameter.put("rows",Integer.parseInt(pageSize.toString()));
            parameter.put("tenantCode",vop_mapTobean.get("tenantCode"));
            return JsonUtil.buildNormalBinder().toJson(queryContractPageReDomain(parameter));
        }
        // If either paging value is missing, no query runs. The input map is returned with a
        // message added to it.
        vop_mapTobean.put("msg","分页参数未填写");
        return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
    }

    @Override
    public void updateContractGoodsStateStr(String contractBillcode, String skuNo,Integer dataState, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsState.null", contractBillcode + "-" + skuNo + "-" + tenantCode);
        }
        // The three-argument overload returns the goods rows. Each row's state is then changed one
        // at a time, with its current state passed along.
        List<OcContractGoods> ocContractGoods=updateContractGoodsStateStr(contractBillcode,skuNo,tenantCode);
        for (OcContractGoods ocContractGood:ocContractGoods){
            updateContractGoodsState(ocContractGood.getContractGoodsId(),dataState,ocContractGood.getDataState());
        }
    }

    @Override
    public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain){
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        //根据合同编码查询合同信息
        OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.getContractModelByCode.ocContract.null", ocRefundDomain.getContractBillcode() + ":" + ocRefundDomain.getTenantCode());
            return "error";
        }
        BigDecimal contractSendnum = ocContract.getContractSendnum();
        BigDecimal contractSendweight = ocContract.getContractSendweight();
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        // A sku with no matching contract goods is skipped without any error. Only the first
        // matching row is used when several rows match.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
            //查询合同第商品参数
            List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
            if (ListUtil.isEmpty(ocContractGoodsList)) {
                continue;
            }
            OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
            BigDecimal contractGoodsSendnum = ocContractGoods.getContractGoodsSendnum();
            BigDecimal contractGoodsSendweight = ocContractGoods.getContractGoodsSendweight();
            // The contract totals are reduced by each matched goods line's stored refund amount,
            // not by the amount in the request. This only works once the apply step has recorded
            // ContractGoodsRefnum and Refweight. A null stored value throws NullPointerException.
            contractSendnum = contractSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
            contractSendweight = contractSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
            contractGoodsSendnum = contractGoodsSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
            contractGoodsSendweight = contractGoodsSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
            updateContractSendGoodsNumAndWeight(ocContractGoods.getContractGoodsId(), contractGoodsSendnum, contractGoodsSendweight);
        }
        // This is logged at error level even on the normal path.
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.contractSendnum", ocContract.getContractId() + "-" + contractSendnum + "-" + contractSendweight);
        // The contract is set to state -1 only when both the remaining count and the remaining
        // weight are exactly zero. If one of them stays nonzero, only the send totals are written.
        // Either way the send totals are saved with the agree state.
        if (contractSendnum.compareTo(BigDecimal.ZERO) == 0 && contractSendweight.compareTo(BigDecimal.ZERO) == 0) {
            updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
            updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
        } else {
            updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight,ContractConstants.REFUND_GOODS_AGREE_STATE);
        }
        return "success";
    }

    @Override
    public String updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        Integer contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
        // These are == comparisons on Integer values. They match only when boxing returns the same
        // instance, which Java guarantees only for values from -128 to 127. Any value that matches
        // nothing stays at the apply state.
        if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_APPALY_STATE) {
            contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
        }
        if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_CANCEL_STATE) {
            contratGoodsState = ContractConstants.REFUND_GOODS_CANCEL_STATE;
        }
        if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_REJECT_STATE) {
            contratGoodsState = ContractConstants.REFUND_GOODS_REJECT_STATE;
        }
        if (ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_AGREE_STATE) {
            contratGoodsState = ContractConstants.REFUND_GOODS_AGREE_STATE;
        }
        // The loop stops at the first sku with no contract goods and returns "error". Rows already
        // updated for earlier skus in the batch stay updated.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            //查询合同第商品参数
            List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode",
                    new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
            if (ListUtil.isEmpty(ocContractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocContractGoodsList",
                        ocRefundDomain.getContractBillcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.GoodsNum.GoodsWeight",
                    ocContractGoods.getContractGoodsId() + "-" + ocRefundGoodsDomain.getGoodsNum() + "-" + ocRefundGoodsDomain.getGoodsWeight() + "-" + contratGoodsState);
            if (contratGoodsState == ContractConstants.REFUND_GOODS_APPALY_STATE) {
                updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), ocRefundGoodsDomain.getGoodsNum(), ocRefundGoodsDomain.getGoodsWeight(), contratGoodsState);
            } else if (contratGoodsState == ContractConstants.REFUND_GOODS_CANCEL_STATE || contratGoodsState == ContractConstants.REFUND_GOODS_REJECT_STATE) {
                BigDecimal goodsNum = ocRefundGoodsDomain.getGoodsNum();
                BigDecimal goodsWeight = ocRefundGoodsDomain.getGoodsWeight();
                // x - x - x leaves -x, so the same refund update call adds a negative amount and
                // backs out what was applied at apply time. Example: goodsNum 5 gives 5 - 5 - 5 =
                // -5. A null goodsNum throws NullPointerException.
                goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
                goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
                updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, contratGoodsState);
            } else if (contratGoodsState == ContractConstants.REFUND_GOODS_AGREE_STATE){
                // The agreed line is flagged as refunded first, so the re-query below already
                // counts it in the refund total.
                updateStateContractGoods(ocContractGoods.getContractGoodsId(),contratGoodsState,1);
                BigDecimal reFundNum=BigDecimal.ZERO;

                List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
                        new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
                for (OcContractGoods contractGoods:ocContractGoodss){
                     // Only lines that are in the agree state and have refundFlag 1 count toward
                     // the refund total. If a counted line has a null refund number, add throws.
                     if (contractGoods.getDataState()==ContractConstants.REFUND_GOODS_AGREE_STATE&&contractGoods.getRefundFlag()==1){
                        reFundNum=reFundNum.add(contractGoods.getContractGoodsRefnum());
                    }
                }
                OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
                if (ocContract.getGoodsNum()==null){
                    ocContract.setGoodsNum(BigDecimal.ZERO);
                }
                // A missing contract goodsNum is treated as zero, so a contract with no refunded
                // lines at all also matches and is set to state -1. A null contract throws
                // NullPointerException here.
                if (reFundNum.compareTo(ocContract.getGoodsNum())==0){
                    updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
                }
            }
        }
        return "success";
    }

    @Override
    public String updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // Lines that carry an old refund code are skipped, so only lines without one change
            // the contract goods.
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            //申请退款中，更新退款数量和重量、状态
            updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), ocRefundGoodsDomain.getRefundGoodsNum(), ocRefundGoodsDomain.getRefundGoodsWeight(), 0);
        }
        return "success";
    }

    @Override
    public String updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        BigDecimal reFundNum=BigDecimal.ZERO;
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            // If either amount is null, the method returns "error". Lines already updated earlier
            // in the loop keep their new state.
            if (null != ocContractGoods.getContractGoodsRefnum() && null != ocContractGoods.getGoodsNum()) {
                //当申请退货数量等于合同商品数量的时候，更新商品状态为作废；否则，更新为有效
                if (ocContractGoods.getContractGoodsRefnum().compareTo(ocContractGoods.getGoodsNum()) == 0) {
                    updateStateContractGoods(ocContractGoods.getContractGoodsId(), ContractConstants.REFUND_GOODS_INVALID_STATE,ContractConstants.REFUND_GOODS_YES_FLAG);
                } else {
                    updateStateContractGoods(ocContractGoods.getContractGoodsId(), ContractConstants.REFUND_GOODS_VALID_STATE,ContractConstants.REFUND_GOODS_YES_FLAG);
                }
            } else {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.RefnumOrGoodsNum", ocContractGoods.getContractGoodsId() + "-" + ocContractGoods.getContractGoodsRefnum() + "-" + ocContractGoods.getGoodsNum());
                return "error";
            }
        }
        List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
                new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
        for (OcContractGoods contractGoods:ocContractGoodss){
            // Every flagged line is counted whatever its state, which differs from the check in
            // the state-based method. A null refund number throws.
            if (contractGoods.getRefundFlag()==1){
                reFundNum=reFundNum.add(contractGoods.getContractGoodsRefnum());
            }
        }
        OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
        if (ocContract.getGoodsNum()==null){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.GoodsNum!!!",ocContract.getContractBillcode()+"-"+ocContract.getGoodsNum());
            return "error";
        }
        // When the flagged refunds add up to the whole contract quantity, the contract is sent
        // back with the cancel state. Example: goodsNum 10 with refunds of 4 and 6 gives 10.
        if (reFundNum.compareTo(ocContract.getGoodsNum())==0){
            Map<String,Object> map=new HashMap<>();
            map.put("dataState",ContractConstants.OCCTRACT_STATE_CANCEL);
            getOcContractEngineService().sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(),map);
        }
        return "success";
    }

    @Override
    public String updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            //取消或拒绝，则回滚退款数量和重量
            BigDecimal goodsNum=ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight=ocRefundGoodsDomain.getRefundGoodsWeight();
            // Negates the requested refund, as in x - x - x = -x, so the refund update reverses
            // the earlier apply. Example: refund weight 2.5 becomes -2.5. The goods keep their
            // current dataState, not a fixed value.
            goodsNum=goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight=goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
            updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, ocContractGoods.getDataState());
        }
        return "success";
    }

    @Override
    public String updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            //取消或拒绝，则回滚退款数量和重量
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            // Same negation as the reject path (3 becomes -3), except the goods state is written
            // as 0, the same value the apply path writes.
            goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
            updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, 0);
        }
        return "success";
    }

    /**
     * A null id does nothing. If no row is updated, or the mapper throws, the method throws
     * ApiException, which ends the caller's batch partway through.
     */
    private void updateStateContractGoods(Integer contractGoodsId, Integer dataState, Integer refundFlag){
        if (null == contractGoodsId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        map.put("refundFlag", refundFlag);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateStateContractGoods(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null");
        }
    }
}
