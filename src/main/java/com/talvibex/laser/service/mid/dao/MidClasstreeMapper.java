/*
 * Declares the MyBatis calls for class tree records. Lookups take either the numeric key or a
 * parameter map, which serves code-based and filtered access.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidClasstree;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidClasstree: the statements its service calls (SQL in mapper XML).
 */
public interface MidClasstreeMapper extends BaseSupportDao {

	int insert(MidClasstree record);
	void insertBatch(List<MidClasstree> list);
	MidClasstree selectByPrimaryKey(Integer id);
	MidClasstree getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	/**
	 * This mapper has updateByPrimaryKeySelective where its sibling mappers have
	 * updateByPrimaryKey, so code written against those cannot call that name here.
	 */
	int updateByPrimaryKeySelective(MidClasstree record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidClasstree> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
