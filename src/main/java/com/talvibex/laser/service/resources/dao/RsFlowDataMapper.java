package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;

import java.util.List;
import java.util.Map;

/**
 * Mapper for RsFlowdata rows, also able to insert RsFlowdataFinish records; other data access
 * comes from BaseSupportDao.
 */
public interface RsFlowDataMapper extends BaseSupportDao {

    RsFlowdata selectByPrimaryKey(Integer dataId);

    int deleteByPrimaryKey(Integer dataId);


    /**
     * Deletes by tenant and code together, so the same code under another tenant is kept.
     */
    int deleteByCode(String tenantCode, String code);

    int insertFLowData(RsFlowdata bo);




    void insertBatch(List<RsFlowdata> boList);

    int insertFLowDataFinish(RsFlowdataFinish bo);




    List<RsFlowdata> query(Map<String, Object> param);

}
