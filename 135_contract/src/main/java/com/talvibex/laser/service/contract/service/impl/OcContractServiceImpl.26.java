package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.util.OkHttpUtil;
import com.talvibex.laser.service.contract.vo.PayCommit;
import com.talvibex.laser.service.contract.vo.PayInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl  extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;




    @Override
    public String updateContractGoodsApplyOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        //更新头表退款金额
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        mainmap.put("refundMoney", ocRefundDomain.getRefundMoney());
        logger.error("contractBbillcode1", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        updateContractRefund(mainmap);

        //更新分销合同退款金额和退款重量
        updateSgOcSettle(ocRefundDomain, "0");

        // Lines with a refundGoodsOldcode are skipped. Only lines without one are looked up and
        // updated.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            // The refund line's contractGoodsCode is sent as sendgoodsGoodsCode. The contract
            // goods code used for the update is read from the first delivery-goods row that comes
            // back.
            pmap.put("sendgoodsGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> queryMap = new HashMap<>();
            // The query parameters are also nested as JSON under "map" because the remote page
            // query reads them from there.
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            //通过sendgoodsGoodsCode查询contractGoodsCode
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", pmap);
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            // Returning "error" here leaves the header and settlement updates above, and any lines
            // already handled, in place.
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.sgOccontractGoodsList", JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            String contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[] {contractGoodsCode, ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            if (null == ocContractGoods.getContractGoodsArefnum()) {
                ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
            if (null == goodsNum) {
                goodsNum = BigDecimal.ZERO;
            }
            if (null == goodsWeight) {
                goodsWeight = BigDecimal.ZERO;
            }
            if (null == refundGoodsAmt) {
                refundGoodsAmt = BigDecimal.ZERO;
            }
            // 已申请退款数量减去本次退款数量仍大于0时 状态为1
            Integer dataState = 0;
            // dataState is 1 only when the applied refund count stays above zero after this
            // refund's count is taken off. For example, applied 5 minus refund 5 gives state 0,
            // and applied 5 minus refund 3 gives state 1.
            if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) > 0) {
                dataState = 1;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            map.put("contractBillcode", ocContractGoods.getContractBillcode());
            map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            map.put("dataState", dataState);
            map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
            map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            map.put("contractGoodsArefnum",goodsNum);
            map.put("contractGoodsArefweight",goodsWeight);
            map.put("contractGoodsAremoney",refundGoodsAmt);
            map.put("refundFlag", 1);
            updateStateContractGoodsRefundNumAndWeight(map);
        }
        return "success";
    }

    @Override
    public List<Map<String, Object>> getCountByType(Map<String, Object> map) {
        // Any mapper exception is logged and null is returned, so callers must handle null.
        try {
            return ocContractMapper.getCountByType(map);
        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e", e);
        }
        return null;
    }

    @Override
    public String updateContractGoodsAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        logger.error("contractBbillcode2", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // The contract header is updated before the goods lines, and updateSgOcSettle is called
        // with "1" for the agree flow, while the apply flow passes "0".
        updateContractCannelRefund(mainmap);
        //更新分销合同退款金额和退款重量
        updateSgOcSettle(ocRefundDomain, "1");
        BigDecimal reFundNum = BigDecimal.ZERO;
        BigDecimal contractGoodsNum = BigDecimal.ZERO;
        OcContractGoods ocContractGoods = null;
        // This one map is reused for every goods line, so each key is overwritten on every pass.
        // Any key added for just one line would carry over to the lines after it.
        Map<String, Object> map = new HashMap<>();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            pmap.put("sendgoodsGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> queryMap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            //通过sendgoodsGoodsCode查询contractGoodsCode
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", pmap);
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.sgOccontractGoodsList", JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            String contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[] {contractGoodsCode, ocRefundDomain.getTenantCode()}));
            // Unlike the apply flow, which returns "error" here, this flow throws, so a
            // surrounding transaction can roll back the earlier updates.
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.ocContractGoods");
            }
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsNum()) {
                ocContractGoods.setGoodsNum(BigDecimal.ZERO);
            }
            // 已退数量加本次退款数量等于商品数量时 置为无效状态
            if (ocContractGoods.getContractGoodsRefnum().add(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(ocContractGoods.getGoodsNum()) == 0) {
                map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);
            } else {
                map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);
            }
            map.put("tenantCode", ocContractGoods.getTenantCode());
            map.put("contractGoodsCode", ocContractGoods.getContractGoodsCode());
            map.put("contractGoodsRefnum", ocRefundGoodsDomain.getRefundGoodsNum());
            map.put("contractGoodsRefweight", ocRefundGoodsDomain.getRefundGoodsWeight());
            map.put("contractGoodsRemoney", ocRefundGoodsDomain.getRefundGoodsAmt());
            map.put("refundFlag", ContractConstants.REFUND_GOODS_YES_FLAG);
            updateContractGoodsModelRefByCode(map);
        }
        return "success";
    }

    @Override
    public OcContract saveContractNative(OcContractDomain ocContractDomain) {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg);
        }
        ocContractDomain.setContractId(null);
        OcContract ocContract = makeContract(ocContractDomain, null);
        setContractDefault(ocContract);
        saveContractModel(ocContract);

        // The ctrl sequence number and the codes produced by the save are copied back onto the
        // domain before the engine starts, because the engine receives the domain, not the saved
        // model.
        String contractCtrlSeqno = saveOcContractCtrl(ocContract);
        ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);
        ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
        ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractDomain.setContractTypepro(ocContract.getContractTypepro());

        //执行后续逻辑
        getOcContractEngineService().sendContractEngineStart(ocContractDomain);
        return ocContract;
    }






    //获取url地址
    private static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", key);
    }

    @Override
    public void autoPaymentForMinister(String tenantCode) throws ApiException {
        logger.info("oc.CONTRACT.OcContractServiceImpl.AUTOPAYMENTFORMINISTER.START");
        //默认tenantCode
        if (StringUtils.isBlank(tenantCode)){
            tenantCode = "2021122100000001";
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractType","07");
        param.put("dataState",1);
        QueryResult<OcContract> contractPage = this.queryContractPage(param);
        if (contractPage == null || ListUtil.isEmpty(contractPage.getList())){
            return;
        }
        logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.contractPage.size",contractPage.getTotal());

        // som, pcm and payCommit are created once and reused for every contract, so the faccountId
        // from an earlier contract stays set when a later pay info has no channel "02".
        HashMap<String,String> som = new HashMap<>();
        HashMap<String,String> pcm = new HashMap<>();
        // contractBlance is always sent as "0".
        pcm.put("contractBlance","0");
        PayCommit payCommit = new PayCommit();
        payCommit.setFaccountIdType("ACCOUNT");
        payCommit.setFchannelCode("02");
        String ctype = "application/x-www-form-urlencoded;charset=UTF-8";
        String saveOrderToPayUrl = getUrl(tenantCode,"saveOrderToPayForAuto","saveOrderToPayForAuto");
        String paymentCommitUrl = getUrl(tenantCode,"paymentCommitForAuto","paymentCommitForAuto");

        for (OcContract ocContract : contractPage.getList()) {
            som.put("contractBillcode",ocContract.getContractBillcode());
            String soresult = OkHttpUtil.httpPost(saveOrderToPayUrl, som, ctype, tenantCode);
            logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.soresult",soresult);
            PayInfo payInfo = JsonUtil.buildNormalBinder().getJsonToObject(soresult, PayInfo.class);
            if (payInfo == null) {
                logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.payInfo","payInfo is null :: "+ocContract.getContractBillcode());
                continue;
            }
            payCommit.setOrderAmount(ocContract.getContractMoney());
            // Only channel "02" is used. If there are several, the last one wins. A null channel
            // list would throw and stop the remaining contracts.
            payInfo.getPayChannelList().forEach(payChannel -> {
                if (payChannel == null){
                    return;
                }else if ("02".equals(payChannel.getFchannelCode())){
                    payCommit.setFaccountId(payChannel.getFaccountOuterNo());
                }
            });
            ArrayList<PayCommit> payCommits = new ArrayList<>();
            payCommits.add(payCommit);
            pcm.put("ptradeSeqno",payInfo.getPtradeSeqno());
            pcm.put("payCommitStr", JsonUtil.buildNormalBinder().toJson(payCommits));
            String pcresult = OkHttpUtil.httpPost(paymentCommitUrl, pcm,ctype,tenantCode);
            logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.pcresult",JsonUtil.buildNormalBinder().toJson(pcresult));
        }

    }

    @Override
    public void updateContractInmoney(String contractBbillcode, BigDecimal amount_invoice, String tenantCode) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney.contractBbillcode:" + contractBbillcode + "amount_invoice:" + amount_invoice);
        if (StringUtils.isBlank(contractBbillcode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney." + "contractBbillcode is null" );
            return;
        }
        // A blank tenantCode falls back to a fixed default tenant.
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = "2023072819990101";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        List<OcContract> ocContracts = queryContractModelPage(map);
        if (ListUtil.isEmpty(ocContracts)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney.ocContracts" + " is null", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }
        // More than one contract under the same contractBbillcode means the invoice amount is
        // split across them by their share of the net amount. A single match gets the full amount.
        if (ocContracts.size() > 1) {
            //一个分销商多个合同同时结算
            BigDecimal total = BigDecimal.ZERO;
            for (OcContract ocContract : ocContracts) {
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                // total is the sum of dataBmoney minus refundMoney over all matching contracts. A
                // null refundMoney was set to zero just above, but a null dataBmoney would throw
                // here.
                total = total.add(ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()));
            }
            BigDecimal contractInmoney = BigDecimal.ZERO;
            BigDecimal residueInmoney = amount_invoice;
            for (OcContract ocContract : ocContracts) {
                BigDecimal subtract = ocContract.getDataBmoney().subtract(ocContract.getRefundMoney());
                // 按照每个合同金额 占 合同总金额 的比例(向下取整) 计算分配的发票金额
                BigDecimal bigDecimal = subtract.divide(total, 3).multiply(amount_invoice).setScale(2, BigDecimal.ROUND_HALF_UP);
                contractInmoney = contractInmoney.add(bigDecimal);
                // The running sum is compared with the invoice amount. Once the rounded shares
                // would overshoot it, the contract gets whatever is left in residueInmoney, so the
                // amounts handed out never add up to more than amount_invoice.
                if (contractInmoney.compareTo(amount_invoice) > 0) {
                    bigDecimal = residueInmoney;
                }
                // 分配金额不大于0时 状态为1
                if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    updateContractInmoney(ocContract.getContractId(), bigDecimal, Integer.valueOf(1));
                } else {
                    updateContractInmoney(ocContract.getContractId(), bigDecimal, Integer.valueOf(0));
                }
                residueInmoney = residueInmoney.subtract(bigDecimal);
            }
        } else {
            for (OcContract ocContract : ocContracts) {
                // Single contract: the whole invoice amount is written, with state 1 when it is
                // zero or negative and state 0 otherwise.
                if (amount_invoice.compareTo(BigDecimal.ZERO) <= 0) {
                    updateContractInmoney(ocContract.getContractId(), amount_invoice, Integer.valueOf(1));
                } else {
                    updateContractInmoney(ocContract.getContractId(), amount_invoice, Integer.valueOf(0));
                }
            }
        }
    }
}
