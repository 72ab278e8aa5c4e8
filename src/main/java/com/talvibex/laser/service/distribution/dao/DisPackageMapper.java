/*
 * Runs the MyBatis mapped statement that shares each method's name for DisPackage rows. The int
 * results of writes are affected rows.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisPackage;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisPackageMapper extends BaseSupportDao {
	/**
	 * Returns zero when no row has the key.
	 */
	int deleteByPrimaryKey(Integer packageId);

    int insert(DisPackage record);

    int insertSelective(DisPackage record);

    List<DisPackage> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisPackage getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisPackage> list);

    /**
     * Returns null when no row has the given id.
     */
    DisPackage selectByPrimaryKey(Integer packageId);

    int updateByPrimaryKeySelective(DisPackage record);

    int updateByPrimaryKey(DisPackage record);
}
