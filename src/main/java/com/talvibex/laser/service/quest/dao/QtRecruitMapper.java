/*
 * Declares the MyBatis operations on QtRecruit rows: the usual set, plus getQtRecruitCityList,
 * which returns a map rather than an entity.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtRecruit;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtRecruit 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtRecruitMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtRecruit getByCode(Map<String, Object> map);

	Map<String, Object> getQtRecruitCityList(Map<String, Object> map);

	int insert(QtRecruit record);

	int insertBatch(List<QtRecruit> list);

	List<QtRecruit> query(Map<String, Object> map);

	QtRecruit selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(QtRecruit record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
