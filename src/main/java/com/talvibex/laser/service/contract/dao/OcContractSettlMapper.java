/*
 * Declares the MyBatis mapper for contract settlement rows, binding each method by name to a SQL
 * statement that takes an OcContractSettl record or a Map of parameters. Update methods return the
 * affected row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractSettlMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer contractSettlId);

    int insert(OcContractSettl record);

    int insertSelective(OcContractSettl record);

    List<OcContractSettl> query(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    /**
     * Returns null when nothing matches; MyBatis throws when several rows match.
     */
    OcContractSettl getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    void insertBatch(List<OcContractSettl> list);

    OcContractSettl selectByPrimaryKey(Integer contractSettlId);

    int updateByPrimaryKeySelective(OcContractSettl record);

    int updateByPrimaryKey(OcContractSettl record);

    int updateontractSettlRmoney(Map<String,Object> paraMap);

    int updateontractSettlPmoney(Map<String,Object> paraMap);

    int updateontractSettlRefund(Map<String,Object> paraMap);

    /**
     * Returns void, so the caller cannot tell how many rows were deleted.
     */
    void delContractSettlByContractSettlOpemo(Map<String, Object> paraMap);
}
