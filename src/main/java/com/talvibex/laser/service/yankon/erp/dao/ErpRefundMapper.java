/*
 * MyBatis mapper for ErpRefund rows; on top of the shared ERP method set, it adds a goods-count
 * update by code and two parameterless statements.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpRefund;

import java.util.List;
import java.util.Map;

public interface ErpRefundMapper  extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(ErpRefund record);

    int insertSelective(ErpRefund record);

    List<ErpRefund> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ErpRefund getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ErpRefund> record);

    ErpRefund selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ErpRefund record);

    int updateByPrimaryKey(ErpRefund record);

    /**
     * Takes its parameters in a map whose keys are set by the SQL mapping, and returns the number
     * of rows updated.
     */
    int updateGoodsNumByCode(Map<String,Object> map);
    
    /**
     * This method and fixCallTimingTwo take no input and return nothing, so they act on whatever
     * rows their SQL selects and report no count.
     */
    void fixCallTimingOne();
    
    void fixCallTimingTwo();

}
