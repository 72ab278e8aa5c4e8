/*
 * Runs MyBatis mapped statements for DisDgoodsuplistFile rows, one per method and named after it.
 * Beside the standard statements it offers two deletes driven by the params map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsuplistFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsuplistFileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgoodsuplistId);

    int insert(DisDgoodsuplistFile record);

    int insertSelective(DisDgoodsuplistFile record);

    List<DisDgoodsuplistFile> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsuplistFile getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsuplistFile> list);

    DisDgoodsuplistFile selectByPrimaryKey(Integer dgoodsuplistId);

    int updateByPrimaryKeySelective(DisDgoodsuplistFile record);

    int updateByPrimaryKey(DisDgoodsuplistFile record);
    
    
    /**
     * Returns the affected row count; delByGoodsNo and delBySkuNo are separate statements, so
     * deleting by both takes two calls.
     */
    int delByGoodsNo(Map<String, Object> params);
    
    
    int delBySkuNo(Map<String, Object> params);
}
