/*
 * Declares data-access calls for ResTemplateValues records: map-filtered query and count, single
 * reads, a list read by template code, insert and insertBatch, updates and delete.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResTemplateValues;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * ResTemplateValues 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResTemplateValuesMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResTemplateValues getByCode(Map<String, Object> map);

	int insert(ResTemplateValues record);

	int insertBatch(List<ResTemplateValues> list);

	List<ResTemplateValues> query(Map<String, Object> map);

	ResTemplateValues selectByPrimaryKey(Integer id);

	/**
	 * A single unannotated String parameter, which MyBatis lets the statement reference under any
	 * name; returns a list, so no match gives an empty list.
	 */
	List<ResTemplateValues> selectByTemplateCode(String templateCode);

	int updateByPrimaryKeySelective(ResTemplateValues record);

	int updateDelById(@Param("templateValuesId") Integer templateValuesId, @Param("del") Boolean del);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
