/*
 * Binds DisDgoodsConf reads and writes to MyBatis mapped statements by method name. The int
 * results of the insert, update and delete methods are affected-row counts.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsConfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer goodsconfId);

    int insert(DisDgoodsConf record);

    int insertSelective(DisDgoodsConf record);

    List<DisDgoodsConf> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsConf getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsConf> list);

    /**
     * Returns null when no row has the given id.
     */
    DisDgoodsConf selectByPrimaryKey(Integer goodsconfId);

    int updateByPrimaryKeySelective(DisDgoodsConf record);

    int updateByPrimaryKey(DisDgoodsConf record);
}
