/*
 * Binds DisDgmcnumlist reads and writes to the MyBatis mapped statements named after each method.
 * It declares the same methods as DisDgmcnumMapper for its own type, plus one extra delete driven
 * by the params map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgmcnumlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgmcnumlistId);

    int insert(DisDgmcnumlist record);

    int insertSelective(DisDgmcnumlist record);

    List<DisDgmcnumlist> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgmcnumlist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgmcnumlist> list);

    DisDgmcnumlist selectByPrimaryKey(Integer dgmcnumlistId);

    int updateByPrimaryKeySelective(DisDgmcnumlist record);

    int updateByPrimaryKey(DisDgmcnumlist record);
    
    
    
    
    /**
     * Returns the number of rows the statement deleted, so zero means no row matched the given
     * params.
     */
    int delByGnumCode(Map<String, Object> params);
    
}
