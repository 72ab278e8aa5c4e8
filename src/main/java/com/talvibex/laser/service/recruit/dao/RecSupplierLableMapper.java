/*
 * Here the record update is named updateByPrimaryKeySelective rather than updateByPrimaryKey, so
 * callers and the XML statement id must use that name; int results count affected rows.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecSupplierLable;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecSupplierLable rows; statements in mapper/recruit/RecSupplierLableMapper.xml.
 */
public interface RecSupplierLableMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * Returns null when no row matches the map.
	 */
	RecSupplierLable getByCode(Map<String, Object> map);
	int insert(RecSupplierLable record);
	void insertBatch(List<RecSupplierLable> list);
	List<RecSupplierLable> query(Map<String, Object> map);
	RecSupplierLable selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(RecSupplierLable record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
