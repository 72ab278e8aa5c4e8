/*
 * Binds DisDgoodsuplist reads and writes to the MyBatis mapped statement named after each method.
 * It declares the same methods as DisDgoodsuplistFileMapper for its own type.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsuplist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsuplistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgoodsuplistId);

    int insert(DisDgoodsuplist record);

    int insertSelective(DisDgoodsuplist record);

    List<DisDgoodsuplist> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsuplist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsuplist> list);

    /**
     * Returns null when no row has the id.
     */
    DisDgoodsuplist selectByPrimaryKey(Integer dgoodsuplistId);

    int updateByPrimaryKeySelective(DisDgoodsuplist record);

    int updateByPrimaryKey(DisDgoodsuplist record);
    
    
    /**
     * Both deletes return the number of rows removed, so zero tells the caller nothing matched the
     * params.
     */
    int delByGoodsNo(Map<String, Object> params);
    
    int delBySkuNo(Map<String, Object> params);
}
