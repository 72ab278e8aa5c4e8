/*
 * Declares the MyBatis mapper for contract edit-goods rows, with the same insert, query, count,
 * update and delete-by-code methods as the other contract mappers, each bound by name to a SQL
 * statement.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractEditgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractEditgoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer contractEditgoodsId);

    int insert(OcContractEditgoods record);

    int insertSelective(OcContractEditgoods record);

    List<OcContractEditgoods> query(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int updateStateByCode(Map<String,Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    OcContractEditgoods getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    /**
     * Returns void, so the caller gets no row count back.
     */
    void insertBatch(List<OcContractEditgoods> list);

    /**
     * Returns null when no row has this id.
     */
    OcContractEditgoods selectByPrimaryKey(Integer contractEditgoodsId);

    int updateByPrimaryKeySelective(OcContractEditgoods record);

    int updateByPrimaryKeyWithBLOBs(OcContractEditgoods record);

    int updateByPrimaryKey(OcContractEditgoods record);
}
