/*
 * Data-access contract for user bank account rows, addressed by integer id or by parameter maps;
 * the service wraps each call, logging read errors and raising ApiException on write errors.
 */
package com.talvibex.laser.service.chargeProvided.userbank.dao;

import com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpUserbankMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer userbankId);

    int insert(CpUserbank record);

    int insertSelective(CpUserbank record);


    List<CpUserbank> query(Map<String, Object> parameter);

    int count(Map<String, Object> parameter);

    /**
     * Receives userbankId, dataState and oldDataState in the map; the service treats a returned
     * count of zero or less as failure.
     */
    int updateStateByPrimaryKey(Map<String,Object> map);

    CpUserbank getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<CpUserbank> cpUserbankList);

    CpUserbank selectByPrimaryKey(Integer userbankId);

    int updateByPrimaryKeySelective(CpUserbank record);

    int updateByPrimaryKey(CpUserbank record);
}
