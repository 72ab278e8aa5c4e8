package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsFlowData;
import com.talvibex.laser.service.resources.model.RsFlowDataFinish;

import java.util.List;
import java.util.Map;

/**
 * Mapper for RsFlowData rows, also able to insert RsFlowDataFinish records; other data access
 * comes from BaseSupportDao.
 */
public interface RsFlowDataMapper extends BaseSupportDao {

    RsFlowData selectByPrimaryKey(Integer dataId);

    int deleteByPrimaryKey(Integer dataId);


    /**
     * Deletes by tenant and code together, so the same code under another tenant is kept.
     */
    int deleteByCode(String tenantCode, String code);

    int insertFLowData(RsFlowData bo);




    void insertBatch(List<RsFlowData> boList);

    int insertFLowDataFinish(RsFlowDataFinish bo);




    List<RsFlowData> query(Map<String, Object> param);

}
