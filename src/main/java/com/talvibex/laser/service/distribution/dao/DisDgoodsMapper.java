/*
 * Runs MyBatis mapped statements for DisDgoods rows, one named after each method. Beside the usual
 * per-key statements it adds two deletes that take a free-form map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgoodsId);

    int insert(DisDgoods record);

    int insertSelective(DisDgoods record);

    List<DisDgoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoods> list);

    DisDgoods selectByPrimaryKey(Integer dgoodsId);

    int updateByPrimaryKeySelective(DisDgoods record);

    int updateByPrimaryKey(DisDgoods record);
    
    /**
     * Any key these two statements read but the map lacks is bound as null, so callers fill the
     * map before the call.
     */
    int deleteDgoodsScopelist(Map<String, Object> map);
    
    int deleteDgoodsScopelistBak(Map<String, Object> map);
    
}
