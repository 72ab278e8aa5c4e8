/*
 * Data-access calls for remaining-supply records keyed by an Integer id. They cover map-filtered
 * query and count, state updates by code or key, lookup and delete by code, and batch insert.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRemainContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 剩余供货记录Mapper接口
 */
public interface OcRemainContractMapper extends BaseSupportDao {


    int deleteByPrimaryKey(Integer id);

    int insert(OcRemainContract record);

    int insertSelective(OcRemainContract record);

    List<OcRemainContract> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Yields null when nothing matches and throws when several rows do.
     */
    OcRemainContract getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<OcRemainContract> list);

    OcRemainContract selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcRemainContract record);

    int updateByPrimaryKey(OcRemainContract record);
}
