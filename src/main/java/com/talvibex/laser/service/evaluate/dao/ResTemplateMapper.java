/*
 * Declares data-access calls for ResTemplate records: map-filtered query and count, single reads,
 * insert, update, delete, and an enable-flag update by id.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResTemplate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * ResTemplate 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResTemplateMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResTemplate getByCode(Map<String, Object> map);

	int insert(ResTemplate record);

	List<ResTemplate> query(Map<String, Object> map);

	ResTemplate selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResTemplate record);

	int updateEnableById(@Param("templateId") Integer templateId, @Param("templateEnable") Boolean templateEnable);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
