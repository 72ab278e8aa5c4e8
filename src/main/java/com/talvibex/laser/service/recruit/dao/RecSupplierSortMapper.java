/*
 * Declares the RecSupplierSort statements; its record update is named updateByPrimaryKeySelective,
 * and mutating methods other than insertBatch report affected rows as an int.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecSupplierSort;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecSupplierSort rows; statements in mapper/recruit/RecSupplierSortMapper.xml.
 */
public interface RecSupplierSortMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecSupplierSort getByCode(Map<String, Object> map);
	int insert(RecSupplierSort record);
	void insertBatch(List<RecSupplierSort> list);
	/**
	 * Returns an empty list, not null, when nothing matches.
	 */
	List<RecSupplierSort> query(Map<String, Object> map);
	RecSupplierSort selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(RecSupplierSort record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
