/*
 * Runs contract statistics queries through the resource-injected mapper. Each method rejects a
 * null or empty parameter map with an ApiException before querying. The two list queries log
 * mapper failures and return null, while the count rethrows them as an ApiException carrying the
 * cause's message.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractStatMapper;
import com.talvibex.laser.service.contract.model.OcContractStat;
import com.talvibex.laser.service.contract.service.OcContractStatService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;

public class OcContractStatServiceImpl extends BaseServiceImpl implements OcContractStatService {
    private static final String SYS_CODE = "oc.CONTRACT.OcContractStatServiceImpl";

    @Resource
    private OcContractStatMapper ocContractStatMapper;

    @Override
    public List<OcContractStat> statContractGoodsInfo(Map<String, Object> params) {
        // CollectionUtils.isEmpty is true for both a null and an empty map, so either throws here.
        if(CollectionUtils.isEmpty(params)){
            throw new ApiException(SYS_CODE+".statContractGoodsInfo", "query params is null");
        }
        try {
            return ocContractStatMapper.statContractGoodsInfo(params);
        } catch (Exception e) {
            logger.error(SYS_CODE+".statContractGoodsInfo", e);
            return null;
        }
    }

    @Override
    public List<OcContractStat> statContract(Map<String, Object> params) {
        if(CollectionUtils.isEmpty(params)){
            // The error code uses the ".countContract" suffix, so search logs for that name and
            // not for statContract.
            throw new ApiException(SYS_CODE+".countContract", "query params is null");
        }
        try {
            return ocContractStatMapper.statContract(params);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countContract", e);
            return null;
        }
    }

    @Override
    public int countPurchaseGeContractNum(Map<String, Object> params) {
        if(CollectionUtils.isEmpty(params)){
            throw new ApiException(SYS_CODE+".countPurchaseGeContractNum", "args is null");
        }
        // Here failures propagate instead of being logged, so a caller never receives a silent
        // default count.
        try {
            return ocContractStatMapper.countPurchaseGeContractNum(params);
        } catch (final Exception e) {
            throw new ApiException(SYS_CODE + ".countPurchaseGeContractNum.ex", e.getMessage(), e);
        }
    }
}
