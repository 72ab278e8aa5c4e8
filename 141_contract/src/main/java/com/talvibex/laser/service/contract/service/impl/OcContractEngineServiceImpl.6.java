package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.AddressDomain;
import com.talvibex.laser.service.contract.domain.GiftGoodsInfo;
import com.talvibex.laser.service.contract.domain.GoodsInfo;
import com.talvibex.laser.service.contract.domain.GoodsPromotionInfo;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OrderInfo;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.enums.BusinessErrorCode;
import com.talvibex.laser.service.contract.enums.PbCodeEnum;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.springframework.util.CollectionUtils;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
    private OcContractFlowEngineService ocContractFlowEngineService;
    OcContractService ocContractService;
    OcShoppingService ocShoppingService;

    private static Integer oc_errDataState = -1;
    private static Integer oc_newDataState = 1;

    /**
     * Collects the non-blank receiver name, phone and address as separate entries with their
     * descriptors and sends them to the encryption service. A missing response or a false
     * "success" flag is raised as ADDRESS_INFO_NOT_EXIST.
     */
    public com.alibaba.fastjson.JSONObject getEncryptInfo(AddressDomain addressDomain) {

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();

        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList = new ArrayList<>();

        com.alibaba.fastjson.JSONObject secBaseDto = null;

        if (StringUtils.isNotBlank(addressDomain.getAddressMember())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressMember());

            secBaseDto.put("descriptor", "GoodsReceiptMem");

            secBaseDtoList.add(secBaseDto);

        }


        if (StringUtils.isNotBlank(addressDomain.getAddressPhone())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressPhone());

            secBaseDto.put("descriptor", "GoodsReceiptPhone");

            secBaseDtoList.add(secBaseDto);

        }


        if (StringUtils.isNotBlank(addressDomain.getAddressDetail())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressDetail());

            secBaseDto.put("descriptor", "GoodsReceiptArrdess");

            secBaseDtoList.add(secBaseDto);
        }


        jsonObject.put("secBaseDtoList", secBaseDtoList);

        Map<String, Object> map = new HashMap<>();

        map.put("encryptDataReqDto", jsonObject);

        logger.info("加密信息", jsonObject);

        String internalInvoke = internalInvoke("busdata.crypto.encryptDataByEncKey", map);

        logger.info("加密结果", internalInvoke);

        com.alibaba.fastjson.JSONObject encryptInfoObject = com.alibaba.fastjson.JSONObject.parseObject(internalInvoke);

        // getBoolean returns null when "success" is absent, and unboxing that null throws before
        // the error code can be raised.
        if (Objects.isNull(encryptInfoObject) || !encryptInfoObject.getBoolean("success")) {

            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());

            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }


        return encryptInfoObject;
    }


    /**
     * Groups the order lines into packages keyed by promotion type and activity id; lines without
     * such a promotion share "default_package". The packages are set on the contract, and each
     * SKU's package code is written into goodsGetPackageCodeMap. With no order or no goods it
     * returns early and the package list is left unset.
     */
    private void handlerPackageInfo(OcContractDomain ocContractDomain, OrderInfo orderInfo, Map<String, String> goodsGetPackageCodeMap) {
        List<OcPackageDomain> packageList = new ArrayList<>();
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())) {
            logger.error("handlerPackageInfo error: 订单信息或商品信息为null");
            return;
        }

        // 根据活动id + 促销类型分单
        Map<String,OcPackageDomain> map = new HashMap<>();

        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {

            // A fresh code is made for every line. It is only kept when this line opens a new
            // package; otherwise it is replaced by the existing package's code.
            String packageCode = UUID.randomUUID().toString().replace("-", "");

            BigDecimal allDiscountAmount = new BigDecimal(0);
            // 默认包裹code
            String key = "default_package";

            BigDecimal giftGoodsSum = new BigDecimal(0);

            BigDecimal goodsWeightSum = new BigDecimal(0);
            if (!CollectionUtils.isEmpty(goodsInfo.getGoodsPromotionInfoList())) {
                for (GoodsPromotionInfo goodsPromotionInfo : goodsInfo.getGoodsPromotionInfoList()) {
                    allDiscountAmount = allDiscountAmount.add(goodsPromotionInfo.getDiscountAmount());
                    // Only promotions that fail checkNoCopOrFlashSale change the grouping key. The
                    // last such promotion in the list wins, so a line with two of them lands in
                    // the second one's package.
                    if (!PbCodeEnum.checkNoCopOrFlashSale(goodsPromotionInfo.getActivityType())) {
                        key = "package_" + goodsPromotionInfo.getActivityType() + "_" + goodsPromotionInfo.getActivityId();
                    }

                    if (!CollectionUtils.isEmpty(goodsPromotionInfo.getGiftGoodsInfoList())) {
                        for (GiftGoodsInfo giftGoodsInfo : goodsPromotionInfo.getGiftGoodsInfoList()) {
                            giftGoodsSum = giftGoodsSum.add(giftGoodsInfo.getGiftGoodsNum());
                        }
                    }
                }
            }


            // Line value is price times quantity, and the net value subtracts all promotion
            // discounts. For example, price 10 and quantity 3 give 30; with discounts of 5 and 2
            // the net value is 23.
            BigDecimal goodsTotalAmount = goodsInfo.getGoodsPrice().multiply(goodsInfo.getGoodsNum());

            BigDecimal goodsAmount = goodsTotalAmount.subtract(allDiscountAmount);



            OcPackageDomain ocPackageDomain = null;
            if (map.get(key) != null) {
                OcPackageDomain ocPackageDomain1 = map.get(key);
                packageCode = ocPackageDomain1.getPackageCode();
                ocPackageDomain1.setGoodsMoney(ocPackageDomain1.getGoodsMoney().add(goodsTotalAmount));
                ocPackageDomain1.setGoodsInmoney(ocPackageDomain1.getGoodsInmoney().add(goodsAmount));
                // Pmoney is reset to the accumulated Inmoney, which keeps it equal to the net
                // total as it is set for a new package.
                ocPackageDomain1.setGoodsPmoney(ocPackageDomain1.getGoodsInmoney());
                // The package count includes gift quantities, e.g. 3 bought plus 1 gift gives 4.
                ocPackageDomain1.setGoodsNum(ocPackageDomain1.getGoodsNum().add(goodsInfo.getGoodsNum()).add(giftGoodsSum));
                // goodsWeightSum is never increased above, so package weights stay zero.
                ocPackageDomain1.setGoodsWeight(ocPackageDomain1.getGoodsWeight().add(goodsWeightSum));
                map.put(key,ocPackageDomain1);


            } else {

                ocPackageDomain = new OcPackageDomain();
                ocPackageDomain.setPackageCode(packageCode);
                ocPackageDomain.setTenantCode(ocContractDomain.getTenantCode()); // 租户id
                // 客户信息
                ocPackageDomain.setContractBillcode(ocContractDomain.getContractBillcode());
                ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
                ocPackageDomain.setGoodsReceiptPhone(ocContractDomain.getGoodsReceiptPhone());
                ocPackageDomain.setGoodsReceiptArrdess(ocContractDomain.getGoodsReceiptArrdess());
                ocPackageDomain.setGoodsReceiptMem(ocContractDomain.getGoodsReceiptMem());
                // 渠道信息
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
                ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
                ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());
                ocPackageDomain.setChannelName(ocContractDomain.getChannelName());
                // 合计信息
                ocPackageDomain.setContractPumode("0"); // 结算方式
                ocPackageDomain.setContractType(ocContractDomain.getContractType());
                ocPackageDomain.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
                ocPackageDomain.setGoodsMoney(goodsTotalAmount); // 商品总金额
                ocPackageDomain.setGoodsInmoney(goodsAmount); // 进货总金额
                ocPackageDomain.setGoodsPmoney(goodsAmount); // 实际进货总金额 默认为进货总金额
                ocPackageDomain.setGoodsNum(goodsInfo.getGoodsNum().add(giftGoodsSum)); // 商品总数量 包含赠品
                ocPackageDomain.setGoodsWeight(goodsWeightSum); // 总重量
                map.put(key,ocPackageDomain);
            }


            // Maps each SKU to the package it joined. A repeated SKU keeps only the last package
            // code.
            goodsGetPackageCodeMap.put(goodsInfo.getSkuNo(), packageCode);
        }

        map.forEach((key,value) ->{
            packageList.add(value);
        });

        // The whole order freight goes on the first package only. The map's iteration order
        // decides which package that is, so it can be any of them. This throws if
        // getOrderFreightAmount() returns null.
        packageList.get(0).setPackageFare(orderInfo.getOrderFreightAmount().toString()); // 订单运费 绑定到第一个包裹
        ocContractDomain.setPackageList(packageList);
        logger.info("handler package after ocContractDomain:", JSON.toJSONString(ocContractDomain));
    }


    @Override
    public Map<String, Object> sendBatchContractByDelCode(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList) {
        // An empty input returns null rather than an empty map, so callers must check for null.
        if (ListUtil.isEmpty(ocContractDomainList)) {
            return null;
        }

        List<OcContract> relist = ocShoppingService.saveBatchContractByDelCodeRe(ocContractDomainList, shoppingGoodsCodeList);
        return returnMap(ocContractDomainList, relist);

    }
    long timeOut = 5000;

    /**
     * Registers a state future per contract, queues the contracts to be written, then builds the
     * result by reading each contract back. It returns null when either list is empty.
     */
    private Map<String, Object> returnMap(List<OcContractDomain> ocContractDomainList, List<OcContract> relist) {
        if (ListUtil.isEmpty(ocContractDomainList) || ListUtil.isEmpty(relist)) {
            return null;
        }
        Long s = System.currentTimeMillis();
        Map<String, SyncTradeFuture> synMap = new HashMap<String, SyncTradeFuture>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            // The correlation id is billcode plus "-" plus tenant code. State callbacks in
            // sendSaveOffPayOk use the same format.
            String correlationId = ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode();
            SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
            // Futures are registered but never read in this method; they are keyed by billcode
            // only, so equal billcodes from different tenants overwrite each other.
            synMap.put(ocContractDomain.getContractBillcode(), syncTradeFuture);
            ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4,8", timeOut);
        }


        // Contracts are written asynchronously through the put pool, which is why the loop below
        // polls before reading them.
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
        Map<String, Object> remap = new HashMap<String, Object>();
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        Map<String, String> successMap = new HashMap<>();
        Map<String, Object> errorRemap = null;
        String codeStr = "";
        Map<String, Object> cacheMap = new HashMap<>();
        for (OcContract ocContract : relist) {

            if (null == ocContract.getContractPayamoney()) {
                ocContract.setContractPayamoney(BigDecimal.ZERO);
            }
            // 最多查询三次，等待合同落库
            int i = 0;
            while (i < 3) {
                // Polls the stored contract at most three times, one second apart, so this can
                // block about three seconds per contract. If none of the reads finds it, remap
                // keeps whatever the previous contract left, and on the first contract it stays
                // empty.
                Map<String, Object> contractByCodeMap = new HashMap<>();
                contractByCodeMap.put("contractBillcode", ocContract.getContractBillcode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contractByCodeMap);
                if (contractByCode == null) {
                    i++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                remap.put("success", true);
                remap.put("contractBillcode", ocContract.getContractBillcode());
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                remap.put("contractPaygmoney", ocContract.getContractPayamoney());
                remap.put("dataBmoney", ocContract.getDataBmoney());
                break;
            }

            // An empty remap counts as a failure here. remap is one shared map for all contracts,
            // so once any contract succeeds, later contracts also pass this check.
            if (!MapUtil.isEmpty(remap) && (Boolean) remap.get("success")) {
                successMap.put(ocContract.getContractBillcode(), ocContract.getTenantCode());
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractBillcode", ocContract.getContractBillcode());
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                // The paid and balance amounts are running totals across every successful
                // contract, so the final remap holds the sums rather than the values of the last
                // contract. dataBmoney is not defaulted to zero the way the pay amount is.
                contractPaygmoney = contractPaygmoney.add(ocContract.getContractPayamoney());
                remap.put("contractPaygmoney", contractPaygmoney);
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
                remap.put("dataBmoney", dataBmoney);
            } else {
                // This keeps a reference to the shared remap, not a copy. Later iterations can
                // still change what gets returned.
                errorRemap = remap;
            }

        }
        // On a partial failure, every contract that already succeeded is sent to sendContractBack
        // with type "batch" before the error map is returned.
        if (MapUtil.isNotEmpty(errorRemap)) {
            if (MapUtil.isNotEmpty(successMap)) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "batch");
                for (String key : successMap.keySet()) {
                    sendContractBack(key, successMap.get(key), map);
                }
            }
            logger.info("======>sendBatchContractByDel.ex=" + relist.get(0).getContractBbillcode(), System.currentTimeMillis() - s);
            return errorRemap;
        } else {
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
        }
        remap.put("success", true);
        logger.info("======>sendBatchContractByDel.ex=" + relist.get(0).getContractBbillcode(), System.currentTimeMillis() - s);
        return remap;
    }

    /**
     * Same flow as returnMap, but each contract's result comes from getContrant using its state
     * future. The success list carries every billcode so far, and the combined billcodes and
     * balance are cached.
     */
    private Map<String, Object> returnOrderResultMap(List<OcContractDomain> ocContractDomainList, List<OcContract> relist) {
        if (ListUtil.isEmpty(ocContractDomainList) || ListUtil.isEmpty(relist)) {
            return null;
        }

        Map<String, SyncTradeFuture> synMap = new HashMap<String, SyncTradeFuture>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            String correlationId = ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode();
            SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
            synMap.put(ocContractDomain.getContractBillcode(), syncTradeFuture);
            // The state list differs from returnMap's by leaving out 8.
            ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4", timeOut);
        }


        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
        Map<String, Object> remap = new HashMap<String, Object>();
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        Map<String, String> successMap = new HashMap<>();
        Map<String, Object> errorRemap = null;
        String codeStr = "";
        Map<String, Object> cacheMap = new HashMap<>();
        List<String> billCodeList = new ArrayList<>();
        for (OcContract ocContract : relist) {

            if (null == ocContract.getContractPayamoney()) {
                ocContract.setContractPayamoney(BigDecimal.ZERO);
            }

            // Each call replaces remap, so after the loop it describes the last contract, with the
            // summed amounts added on top.
            remap = getContrant("ocContract-state", ocContract, oc_errDataState, oc_newDataState, synMap.get(ocContract.getContractBillcode()));
            if (!MapUtil.isEmpty(remap) && (Boolean) remap.get("success")) {
                successMap.put(ocContract.getContractBillcode(), ocContract.getTenantCode());
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                billCodeList.add(ocContract.getContractBillcode());
                // contractBillcode is a list here, unlike returnMap where it is a single string.
                remap.put("contractBillcode", billCodeList);
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                contractPaygmoney = contractPaygmoney.add(ocContract.getContractPayamoney());
                remap.put("contractPaygmoney", contractPaygmoney);
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
                remap.put("dataBmoney", dataBmoney);
            } else {
                errorRemap = remap;
            }

        }
        if (MapUtil.isNotEmpty(errorRemap)) {
            if (MapUtil.isNotEmpty(successMap)) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "batch");
                for (String key : successMap.keySet()) {
                    sendContractBack(key, successMap.get(key), map);
                }
            }
            return errorRemap;
        } else {
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
            // Caches the comma-joined billcodes and summed balance under the business billcode for
            // 3600*1000 time units. The business billcode is taken from the last successful
            // contract.
            DisUtil.setJson("OC_BBILLCODESTR-" + cacheMap.get("contractBbillcode"), cacheMap, 3600 * 1000);
        }
        remap.put("success", true);
        return remap;
    }


    @Override
    public void sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            return;
        }
        ProcessBean processBean = ocContractFlowEngineService.saveOffPayOk(ocContractSettlDomain);
        List<OcCflowPprocessDomain> pprocessList = null;
        if (null != processBean) {
            pprocessList = processBean.getOcCflowPprocessDomainList();
        }

        if (null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())) {
            for (OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()) {
                // Blank states are not published, so waiting futures only get real state values.
                if (StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode() + "-" + ocContractReDomain.getTenantCode(), ocContractReDomain.getOrderDataState());
                }

            }
        }
        // This is also reached with a null list when the flow service returns nothing.
        starPprocess(pprocessList);
    }

    @Override
    public void sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {

        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return;
        }
        ProcessBean processBean = ocContractFlowEngineService.saveOffPayOkBatch(ocContractSettlDomainList);

        List<OcCflowPprocessDomain> pprocessList = null;
        if (null != processBean) {
            pprocessList = processBean.getOcCflowPprocessDomainList();
        }

        if (null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())) {
            for (OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()) {
                if (StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode() + "-" + ocContractReDomain.getTenantCode(), ocContractReDomain.getOrderDataState());
                }
            }
        }
        starPprocess(pprocessList);
    }
}
