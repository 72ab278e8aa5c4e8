package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractSettlDomain;
import com.talvibex.laser.service.exdate.domain.VdFaccountInfo;
import com.talvibex.laser.service.exdate.model.WhOpstoreSku;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpClientUtil;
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

import org.apache.commons.collections.MapUtils;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService{

    private String SYS_CODE = "exdata.ContractServiceImpl";


    @Override
    public String sendWriteBackStock(OcContractDomain ocContractDomain) throws ApiException{
        if(null == ocContractDomain){
            return "error";
        }
        logger.info(SYS_CODE,"sendWriteBackStock"+ JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "lockUrl", "lockUrl");
        if(EmptyUtil.isEmpty(url)){
            throw new ApiException("请求url为空");
        }
            Map<String,Object> mapStr = new HashMap<>();
            List<Map<String,Object>> mapList = new ArrayList<>();
            List<Map<String,Object>> errorList = new ArrayList<>();
            // Goods with a blank goodsPro are still sent; only a non-blank value other than "10"
            // is skipped and recorded in errorList for logging.
            for(OcContractGoodsDomain ocContractGoods :ocContractDomain.getGoodsList()){
                if(StringUtils.isNotBlank(ocContractGoods.getGoodsPro()) && !ocContractGoods.getGoodsPro().equals("10")){
                    Map<String,Object> errorMap = new HashMap<>();
                    errorMap.put("skuBarcode",ocContractGoods.getSkuBarcode());
                    errorMap.put("contractBillcode",ocContractGoods.getContractBillcode());
                    errorList.add(errorMap);
                    continue;
                }
                // orderId is put only once a good qualifies, so mapStr stays empty when every good
                // was skipped or the goods list is empty.
                mapStr.put("orderId",ocContractDomain.getContractBillcode());
                HashMap<String,Object> OpstoreSku = new HashMap<>();
                HashMap<String,Object> map = new HashMap<>();
                OpstoreSku.put("partsnameNumunit1", ocContractDomain.getContractBillcode());
                OpstoreSku.put("tenantCode",ocContractDomain.getTenantCode());
                OpstoreSku.put("skuNo",ocContractGoods.getSkuNo());
                OpstoreSku.put("storeGoodsBtype","X3");
                OpstoreSku.put("storeType","0");
                map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                // The lookup passes the criteria as a JSON string under the single key "map".
                QueryResult<WhOpstoreSku> qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                // Store types are tried in the order 0, 1, 2, and the first one that returns rows
                // wins. If all three are empty, the whole call fails and nothing is posted for any
                // good.
                if (null == qwh || ListUtil.isEmpty(qwh.getList()) || qwh.getList().size()==0){
                    // nothing found: retry with store type 1, then 2
                    OpstoreSku.put("storeType","1");
                    map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                    qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                    if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                        OpstoreSku.put("storeType","2");
                        map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                        qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                            throw new ApiException("未找到锁定库存商品");
                        }
                    }
                }
                // Only the first matching stock row is used, even when the query returns several.
                WhOpstoreSku whOpstoreSku = qwh.getList().get(0);
                // whCode is overwritten on each good, so the request carries the warehouse of the
                // last good processed.
                mapStr.put("whCode",whOpstoreSku.getWarehouseCode());
                Map<String,Object> itemsMap = new HashMap<>();
                itemsMap.put("itemCode",ocContractGoods.getSkuNo());
                itemsMap.put("barcode",ocContractGoods.getSkuBarcode());
                // The quantity sent comes from the stock record's goodsNum, not from the contract
                // line.
                itemsMap.put("num",whOpstoreSku.getGoodsNum());
                mapList.add(itemsMap);
                // The same mapList instance is put back every pass, so items ends up holding every
                // qualifying good.
                mapStr.put("items",mapList);
            }
            // An empty request means no good qualified. That counts as success, so the caller does
            // not treat non-matching goods as a failure.
            if(MapUtil.isEmpty(mapStr)){
                logger.error(SYS_CODE,"不是服装商品不同步"+JsonUtil.buildNormalBinder().toJson(errorList));
                return"success";
            }
            logger.error(SYS_CODE,".sendWriteBackStock.请求参数"+JsonUtil.buildNormalBinder().toJson(mapStr));
            // The NonDefault binder is used for the body, while the log line above uses the Normal
            // binder.
            String s = HttpClientUtil.doPostJson(url,JsonUtil.buildNonDefaultBinder().toJson(mapStr));
            logger.error(SYS_CODE,".sendWriteBackStock.返回示例"+JsonUtil.buildNormalBinder().toJson(s));
            if (StringUtils.isBlank(s)){
                return "error";
            }
            Map<String,Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s,String.class,Object.class);
            // Success requires a "code" field whose string form is exactly "200". A blank reply, a
            // reply that is not a map, or any other code returns "error".
            if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())){
                return "success";
            }
        return "error";
    }

    @Override
    public String lockFailedWarhouseBackMoney(OcContractDomain ocContractDomain) throws ApiException{
        if(null == ocContractDomain){
            return "error";
        }
        // A contract with no settlement lines returns "error" and refunds nothing.
        if(ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())){
            return "error";
        }
        // Each total starts at zero, so a balance type that never appears triggers no refund.
        BigDecimal CRPMoney = BigDecimal.ZERO;
        BigDecimal CASMoney = BigDecimal.ZERO;
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()){
            //授信额度
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("CRP", ocContractSettlDomain.getContractSettlBlance())) {
                CRPMoney = CRPMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
            //定金
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("CAS", ocContractSettlDomain.getContractSettlBlance())) {
                CASMoney = CASMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
            //vd
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("VD", ocContractSettlDomain.getContractSettlBlance())) {
                CASMoney = CASMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
        }
        // Only positive totals are refunded; zero or net-negative sums are skipped.
        if(CRPMoney.compareTo(BigDecimal.ZERO)>0){
            withdrawal(ocContractDomain,CRPMoney);
        }
        if(CASMoney.compareTo(BigDecimal.ZERO)>0){
            getString(ocContractDomain,CASMoney,"定金返还");
        }
        // This returns "success" whatever the two refund calls did, because their outcomes are
        // logged rather than returned.
        return "success";
    }




    /**
     * This posts a deposit-refund recharge to the member's outer fund account. It returns "error"
     * when the contract or the account is missing, or when the invoke throws.
     */
    private String getString(OcContractDomain ocContractDomain, BigDecimal surplusMone,String explain) {

        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".getString" + ".1", "isnull");
            return "error";
        }

        String merchantCode = ocContractDomain.getMemberBcode();

        // account type prefix is the first character of the merchant code
        String type = merchantCode.substring(0, 1);
        String fundType = "01";
        // The account type is the prefix plus the fund type; for example, a merchant code "M123"
        // gives "M01".
        String faccountType = type + fundType;
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(merchantCode, faccountType, ocContractDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error(SYS_CODE + ".sendSaveContract" + ".1", "tenantCode" + ocContractDomain.getTenantCode() + "merchantCode" + merchantCode + "faccountType" + faccountType);
            return "error";
        }


        Map<String, Object> reMap = new HashMap<>();
        try {
            CpRechargeDomain rechargeDomain = new CpRechargeDomain();
            rechargeDomain.setFundType(fundType);
            rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
            // The outer account number is used as the account id, the bank number and the operator
            // code.
            rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setBankcodeName(explain);
            rechargeDomain.setFchannelCode("ctest");
            rechargeDomain.setAppmanageIcode("1");
            rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
            rechargeDomain.setFchannelPmodeCode("web");
            // The default "01" is then replaced by fundType, so the final recharge type is always
            // fundType.
            if (StringUtils.isBlank(rechargeDomain.getRechargeType())) {
                rechargeDomain.setRechargeType("01");
            }
            rechargeDomain.setRechargeType(fundType);
            // The contract bill code is carried in rechargeUrl so the recharge can be traced back
            // to the contract.
            rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
            if (StringUtils.isBlank(rechargeDomain.getRechargeMode())) {
                rechargeDomain.setRechargeMode("1");
            }
            rechargeDomain.setRechargeMoney(surplusMone);

            reMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(rechargeDomain));
            // The router's result is only logged; "success" is returned whenever the call does not
            // throw.
            String result = (String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew", reMap);
            logger.error(SYS_CODE + "rechargeOneSync", "调用结束,结果为:" + result + "reMap" + reMap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".." + "sendSaveContract" + ".3", reMap);
            return "error";
        }
    }


    /**
     * This returns credit through a CRP recharge with the fixed label "授信返还". Failures are logged
     * and swallowed, so callers cannot tell whether the refund went through.
     */
    public void withdrawal(OcContractDomain ocContractDomain,BigDecimal surplusMoney){
        CrpUrechargeDomain crpUrechargeDomain=new CrpUrechargeDomain();
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMschannelCode());
        crpUrechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        crpUrechargeDomain.setRechargeMode("0");
        crpUrechargeDomain.setBankcodeName("授信返还");
        crpUrechargeDomain.setRechargeAllmoney(surplusMoney);
        crpUrechargeDomain.setRechargeSmoney(surplusMoney);
        crpUrechargeDomain.setRechargeOpcode(ocContractDomain.getContractBillcode());
        // This overwrites the channel code set above, so the recharge's userinfoCode ends up being
        // the contract bill code.
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeName10("授信返还");
        Map<String,Object> map=new HashMap<>();
        map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
        try {
            internalInvoke("crp.send.sendsaveCrpUrecharge",map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".withdrawal.crpUrechargeDomain", JsonUtil.buildNonNullBinder().toJson(map) + e);
        }
    }
    /**
     * This is the same as the two-argument form, except that the label comes from the caller and
     * userinfoCode ends up as the member code.
     */
    public void withdrawal(OcContractDomain ocContractDomain,BigDecimal surplusMoney,String bankcodeName){
        CrpUrechargeDomain crpUrechargeDomain=new CrpUrechargeDomain();
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMschannelCode());
        crpUrechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        crpUrechargeDomain.setRechargeMode("0");
        crpUrechargeDomain.setBankcodeName(bankcodeName);
        crpUrechargeDomain.setRechargeAllmoney(surplusMoney);
        crpUrechargeDomain.setRechargeSmoney(surplusMoney);
        crpUrechargeDomain.setRechargeOpcode(ocContractDomain.getContractBillcode());
        // This replaces the channel code set above.
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
        crpUrechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeName10(bankcodeName);
        Map<String,Object> map=new HashMap<>();
        map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
        try {
            internalInvoke("crp.send.sendsaveCrpUrecharge",map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".withdrawal.crpUrechargeDomain", JsonUtil.buildNonNullBinder().toJson(map) + e);
        }
    }


    @Override
    public String sendWriteBackunlockStock(OcContractDomain ocContractDomain) throws ApiException {
        if(null == ocContractDomain){
            return "error";
        }
        // The URL is looked up per tenant; an empty value throws before anything is posted.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "unlockUrl", "unlockUrl");
        if(EmptyUtil.isEmpty(url)){
            throw new ApiException("请求url为空");
        }
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("orderId",ocContractDomain.getContractBillcode());
        logger.error(SYS_CODE,".sendWriteBackStock.请求参数"+JsonUtil.buildNormalBinder().toJson(mapStr));
        String s = HttpClientUtil.doPostJson(url,JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        logger.error(SYS_CODE,".sendWriteBackStock.返回示例"+JsonUtil.buildNormalBinder().toJson(s));
        if (StringUtils.isBlank(s)){
            return "error";
        }
        Map<String,Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s,String.class,Object.class);
        if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())){
            return "success";
        }
        return "error";
    }

    public static void main2222(String[] args) {
        String url = "http://203.0.113.10:8083/web/unauth/b2b/stock/unlock";
        Map<String, Object> map = new HashMap<>();
        map.put("orderId","202222122338922183");
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(map));
        String s = HttpClientUtil.doPostJson(url, JsonUtil.buildNonDefaultBinder().toJson(map));
        Map<String, Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s, String.class, Object.class);
        if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())) {
            System.out.println(11);
        }
            System.out.println(JsonUtil.buildNonDefaultBinder().toJson(s));

    }

}
