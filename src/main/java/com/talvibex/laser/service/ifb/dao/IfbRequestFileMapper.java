/*
 * Declares MyBatis statements for the request file table, bound by method name to the XML mapper.
 * Record methods take an IfbRequestFile and map methods pass named parameters.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbRequestFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_request_file (SQL in mapper/ifb/IfbRequestFileMapper.xml).
 */
public interface IfbRequestFileMapper extends BaseSupportDao {

	int insert(IfbRequestFile record);

	int insertSelective(IfbRequestFile record);

	int insertBatch(List<IfbRequestFile> list);

	IfbRequestFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbRequestFile record);

	int updateByPrimaryKeySelective(IfbRequestFile record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbRequestFile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Typed to one record, so a map that matches several rows makes MyBatis throw, and no match
	 * returns null.
	 */
	IfbRequestFile getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
