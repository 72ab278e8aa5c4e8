/*
 * Data access for category-template rows. Each method runs the mapped statement of the same name
 * with an Integer key, one record, a list of records or a parameter map.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCclassCtemlp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 类目模板（ai_cclass_ctemlp）的映射，语句在 mapper/miniprogramservice/AiCclassCtemlpMapper.xml。
 */
public interface AiCclassCtemlpMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCclassCtemlp record);

	void insertBatch(List<AiCclassCtemlp> list);

	AiCclassCtemlp selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCclassCtemlp record);

	/**
	 * query and count both read a filter map. Passing them the same map keeps a page of rows and
	 * its total in step.
	 */
	List<AiCclassCtemlp> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCclassCtemlp getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
