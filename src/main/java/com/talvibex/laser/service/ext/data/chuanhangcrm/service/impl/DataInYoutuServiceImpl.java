/*
 * Marks coupon contracts as state 3 from a JSON callback: it parses the body, requires a time and
 * a non-empty coupons list, and builds one update map per coupon code. The maps first go as one
 * batch to the contract-update API, whose reply must be "success", then one at a time to the
 * order-total API, whose replies are not checked. Any missing input or failed batch throws
 * ApiException before later steps run.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.api.DataInYoutuService;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataInYoutuService")
public class DataInYoutuServiceImpl extends DateBaseService implements DataInYoutuService {

    private static final String SYS_CODE = "DataInYoutuServiceImpl";

    /**
     * resStream must hold time in epoch seconds and a coupons list whose entries each have a
     * String couponCode; tenantCode is copied unchanged into every map.
     */
    public String sendOcContract(String resStream,String tenantCode) {
        logger.error("DataInYoutuServiceImpl.sendOcContract"+tenantCode, resStream);
        if (StringUtils.isBlank(resStream)) {
            logger.error("DataInYoutuServiceImpl.sendOcContract resStream is null");
            throw new ApiException("DataInYoutuServiceImpl.sendOcContract.resStream", "参数异常");
        }
        // A null or empty parse result is rejected as a parameter error.
        Map<String,Object> map = JsonUtil.buildNonEmptyBinder().getJsonToMap(resStream, String.class, Object.class);
        if(MapUtil.isEmpty(map)){
            logger.error("DataInYoutuServiceImpl.sendOcContract param is null");
            throw new ApiException("DataInYoutuServiceImpl.sendOcContract", "参数异常");
        }
        if(null==map.get("time")){
            logger.error("DataInYoutuServiceImpl.sendOcContract time is null");
            throw new ApiException("DataInYoutuServiceImpl.sendOcContract", "time is null");
        }

        // time may arrive as a number or a string; going through String.valueOf then Long.valueOf
        // accepts either, as long as its text is a whole number.
        String timeStr = String.valueOf(map.get("time"));
        Long time = Long.valueOf(timeStr);
        List<Map<String,Object>> coupons = (List<Map<String, Object>>) map.get("coupons");
        if(ListUtil.isEmpty(coupons)){
            logger.error("DataInYoutuServiceImpl.sendOcContract coupons is null");
            throw new ApiException("DataInYoutuServiceImpl.sendOcContract", "coupons is null");
        }
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> param = null;
        // A blank couponCode anywhere aborts the whole call before any update is sent, so no
        // partial batch goes out.
        for(Map<String,Object> coupon : coupons){
            param = new HashMap<>();
            String couponCode = (String) coupon.get("couponCode");
            if(StringUtils.isBlank(couponCode)){
                logger.error("DataInYoutuServiceImpl.sendOcContract couponCode is null");
                throw new ApiException("DataInYoutuServiceImpl.sendOcContract", "couponCode is null");
            }
            param.put("contractNbbillcode",couponCode);
            param.put("contractState",3);
            // Seconds are multiplied by 1000 to get milliseconds: 1637648740 becomes
            // 1637648740000.
            param.put("contractDepositDate",new Date(time*1000));
            param.put("tenantCode", tenantCode);
            mapList.add(param);
        }
        //修改合同（根据合同编号）
        if(ListUtil.isNotEmpty(mapList)){
            // Any reply other than exactly "success", including null, throws and skips the
            // order-total updates.
            String s = updateContractContractState(mapList);
            if(!"success".equals(s)){
                logger.error("DataInYoutuServiceImpl.updateContractContractState  is error");
                throw new ApiException("DataInYoutuServiceImpl.sendOcContract", "updateContractContractState  is error");
            }
        }
        //修改交易清单表
        updateOrderTotal(mapList);

        return "success";
    }

    protected String updateContractContractState(List<Map<String,Object>> mapList){
        String apiCode = "oc.contract.updateContractBatchBynbbillcode";
        HashMap<String, Object> param = new HashMap<>();
        // The whole list is sent as one JSON string under the key mapList.
        param.put("mapList", JsonUtil.buildNormalBinder().toJson(mapList));
        return internalInvoke(apiCode, param);
    }

    protected void updateOrderTotal(List<Map<String,Object>> mapList){
        String apiCode = "da.daordertotal.updateOrderTotalDataBynbbillcode";
        // Mutates the same maps built above, adding dataOstate and orderTotalDate1 copied from
        // contractState and contractDepositDate; contractNbbillcode is put back with its own
        // value. Each map is sent as JSON under the key map, one call per coupon.
        for(Map<String,Object> param : mapList){
            param.put("dataOstate",param.get("contractState"));
            param.put("orderTotalDate1",param.get("contractDepositDate"));
            param.put("contractNbbillcode",param.get("contractNbbillcode"));
            Map<String,Object> params = new HashMap<>();
            params.put("map",JsonUtil.buildNormalBinder().toJson(param));
            internalInvoke(apiCode, params);
        }
    }

    /**
     * Standalone check of the seconds-to-Date conversion; it prints the date in the JVM default
     * time zone.
     */
    public static void main(String[] args) {
        String timeStr = String.valueOf("1637648740");
        Long time = Long.valueOf(timeStr);
        System.out.println(new Date(time*1000));
    }

    /**
     * Always returns null; this class does no refund handling.
     */
    @Override
    public String sendRefund(Map<String, Object> map) {
        return null;
    }
}
