/*
 * Declares database operations on DaOrderTotal rows: the shared by-key and by-code set plus
 * several targeted updates and two aggregate reads, all extra methods taking their criteria in a
 * String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOrderTotalMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer doaId);

    int insert(DaOrderTotal record);
    
    int insertSelective(DaOrderTotal record);

    List<DaOrderTotal> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);
    
    DaOrderTotal getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOrderTotal> list);

    DaOrderTotal selectByPrimaryKey(Integer doaId);

    int updateByPrimaryKeySelective(DaOrderTotal record);

    int updateByPrimaryKey(DaOrderTotal record);

    int updatePcodeByCode(Map<String, Object> params);

    int updateOcStateByCode(Map<String, Object> params);

    int updateOrderTotalDataOcstate(Map<String, Object> params);

    int updateOrderTotalCyy(Map<String, Object> params);

    int updateOrderTotalDataBynbbillcode(Map<String, Object> params);

    /**
     * Returns the aggregate packed into a DaOrderTotal object rather than as a plain number.
     */
    DaOrderTotal getAmountSum(Map<String, Object> params);

    /**
     * Returns a primitive int, so a query yielding no row or a NULL value cannot be mapped onto it
     * and fails instead of giving 0.
     */
    int getOrderSum(Map<String, Object> params);

    int updateCheckState(Map<String, Object> params);

    /**
     * Takes a whole record like insert but runs its own statement, whose conditions live in the
     * mapped SQL.
     */
    int insertAndWhere(DaOrderTotal record);

    int updateOcTimeByCode(Map<String, Object> params);

    int updateOrderTotalNumById(Map<String, Object> params);
}
