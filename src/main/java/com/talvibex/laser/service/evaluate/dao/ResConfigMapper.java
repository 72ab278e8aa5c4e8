/*
 * Declares the data-access calls for ResConfig rows: filtered query and count by map, single
 * lookups by id or code, insert, update and delete, and selectByConfigKey returning one String.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResConfig;
import com.talvibex.laser.service.evaluate.enums.ResConfigKey;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * ResConfig 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResConfigMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResConfig getByCode(Map<String, Object> map);

	int insert(ResConfig record);

	List<ResConfig> query(Map<String, Object> map);

	String selectByConfigKey(@Param("configKey") ResConfigKey configKey, @Param("tenantCode") String tenantCode);

	ResConfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResConfig record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
