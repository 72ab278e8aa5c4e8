/*
 * Declares MyBatis operations for potential fee rows and extends BaseSupportDao. Rows are
 * addressed by Integer primary key or by a code in a parameter map. Query and count take the same
 * criteria map.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialFee;

import java.util.List;
import java.util.Map;

public interface PtPotentialFeeMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtPotentialFee record);
    
    int insertSelective(PtPotentialFee record);
    
    List<PtPotentialFee> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtPotentialFee getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Inserts the whole list in one call and reports no row count.
     */
    void insertBatch(List<PtPotentialFee> listPotentialFee);

    PtPotentialFee selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtPotentialFee record);
    
    int updateByPrimaryKey(PtPotentialFee record);
}
