/*
 * Declares MyBatis access to UpmUpointsOp rows by id, by code and by filter map; for each call the
 * generated proxy runs the XML statement that carries the method's name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsOp;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmUpointsOp; the SQL is in mapper/userpointsmanager/UpmUpointsOpMapper.xml.
 */
public interface UpmUpointsOpMapper extends BaseSupportDao {

	/**
	 * Returns the number of rows deleted, so 0 tells the caller that no row had this id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(UpmUpointsOp record);

	int insertSelective(UpmUpointsOp record);

	List<UpmUpointsOp> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmUpointsOp getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmUpointsOp> list);

	UpmUpointsOp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmUpointsOp record);

	int updateByPrimaryKey(UpmUpointsOp record);
}
