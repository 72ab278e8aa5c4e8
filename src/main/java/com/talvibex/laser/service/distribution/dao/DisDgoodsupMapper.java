/*
 * Binds DisDgoodsup reads and writes to the MyBatis mapped statement of the same name. The int
 * results of the write methods give affected rows.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsupMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer dgoodsupId);

    int insert(DisDgoodsup record);

    int insertSelective(DisDgoodsup record);

    /**
     * Returns an empty list, not null, when no row matches.
     */
    List<DisDgoodsup> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns null when no row matches; MyBatis throws if more than one row does.
     */
    DisDgoodsup getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsup> list);

    DisDgoodsup selectByPrimaryKey(Integer dgoodsupId);

    int updateByPrimaryKeySelective(DisDgoodsup record);

    int updateByPrimaryKey(DisDgoodsup record);
}
