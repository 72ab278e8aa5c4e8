/*
 * Binds each method to the MyBatis mapped statement of the same name for DisDgmcnum rows, which
 * callers reach through the proxy MyBatis builds for this interface. Map arguments expose their
 * entries to the statement by key.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgmcnum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgmcnumMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgmcnumId);

    int insert(DisDgmcnum record);

    int insertSelective(DisDgmcnum record);

    List<DisDgmcnum> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns null when no row matches; MyBatis throws if the statement yields more than one row.
     */
    DisDgmcnum getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgmcnum> list);

    DisDgmcnum selectByPrimaryKey(Integer dgmcnumId);

    int updateByPrimaryKeySelective(DisDgmcnum record);

    int updateByPrimaryKey(DisDgmcnum record);
}
