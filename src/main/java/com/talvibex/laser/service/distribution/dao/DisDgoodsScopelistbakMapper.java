/*
 * Binds DisDgoodsScopelistbak reads and writes to MyBatis mapped statements by method name, with
 * map arguments passed as named parameters.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsScopelistbakMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer dgoodsscopelistbakId);

    int insert(DisDgoodsScopelistbak record);

    int insertSelective(DisDgoodsScopelistbak record);

    /**
     * Returns an empty list rather than null when no row matches the params.
     */
    List<DisDgoodsScopelistbak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsScopelistbak getByCode(Map<String, Object> params);

    /**
     * Returns the deleted row count, zero when nothing matched.
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsScopelistbak> list);

    DisDgoodsScopelistbak selectByPrimaryKey(Integer dgoodsscopelistbakId);

    int updateByPrimaryKeySelective(DisDgoodsScopelistbak record);

    int updateByPrimaryKey(DisDgoodsScopelistbak record);
}
