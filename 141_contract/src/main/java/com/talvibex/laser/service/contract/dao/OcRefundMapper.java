/*
 * Declares the MyBatis mapper for refund rows, binding each method by name to a SQL statement that
 * reads its parameters from a Map or an OcRefund record. Update methods return the affected row
 * count; queries return OcRefund rows, counts or column maps.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer refundId);

    int insert(OcRefund record);

    int insertSelective(OcRefund record);

    List<OcRefund> query(Map<String,Object> paraMap);

    List<OcRefund> queryAndGoods(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int countLimit(Map<String, Object> paraMap);

    int countRefundByGoods(Map<String, Object> stringObjectMap);

    int updateStateByCode(Map<String,Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    /**
     * Returns one OcRefund or null; if more than one row matches, MyBatis throws.
     */
    OcRefund getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    /**
     * Returns void, so no count comes back for the batch.
     */
    void insertBatch(List<OcRefund> list);

    OcRefund selectByPrimaryKey(Integer refundId);

    int updateByPrimaryKeySelective(OcRefund record);

    int updateByPrimaryKey(OcRefund record);

    int updateRefundStateByCode(Map<String,Object> paraMap);

    int updateOcRefundExamine(Map<String, Object> paraMap);

    int updateExtrinsicStateByCode(Map<String, Object> paraMap);

    /**
     * Aggregates come back as a column-label map, or as null when there is no row.
     */
    Map<String, Object> countData(Map<String, Object> paraMap);

    Map<String, Object> countRefundData(Map<String, Object> paraMap);

    int updateLockByCode(Map<String, Object> paraMap);

    int updateRefundNew(Map<String, Object> paraMap);

    int updateStateRefundNcode(Map<String, Object> paraMap);

    List<Map<String, Object>> getCountByType(Map<String, Object> paraMap);

}
