/*
 * Besides the common statements, RecSupplier has updateBlackStateByPrimaryKey,
 * updateSupplierLableByPrimaryKey and updateSupplierSortByPrimaryKey, each taking a parameter map
 * and returning the affected-row count.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecSupplier;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecSupplier rows; statements in mapper/recruit/RecSupplierMapper.xml.
 */
public interface RecSupplierMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecSupplier getByCode(Map<String, Object> map);
	int insert(RecSupplier record);
	void insertBatch(List<RecSupplier> list);
	List<RecSupplier> query(Map<String, Object> map);
	/**
	 * Returns null when no row has the id.
	 */
	RecSupplier selectByPrimaryKey(Integer id);
	int updateBlackStateByPrimaryKey(Map<String, Object> map);
	int updateByPrimaryKey(RecSupplier record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateSupplierLableByPrimaryKey(Map<String, Object> map);
	int updateSupplierSortByPrimaryKey(Map<String, Object> map);
}
