/*
 * Binds DisDpriceConfbak reads and writes to MyBatis mapped statements by method name. Map
 * arguments are passed as named parameters, and the int results of writes are affected rows.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceConfbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDpriceConfbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dpriceconfbakId);

    int insert(DisDpriceConfbak record);

    int insertSelective(DisDpriceConfbak record);

    List<DisDpriceConfbak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns null when no row matches; more than one match makes MyBatis throw.
     */
    DisDpriceConfbak getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDpriceConfbak> list);

    DisDpriceConfbak selectByPrimaryKey(Integer dpriceconfbakId);

    int updateByPrimaryKeySelective(DisDpriceConfbak record);

    int updateByPrimaryKey(DisDpriceConfbak record);
}
