/*
 * Declares MyBatis statements for the template file table, bound by method name to the XML mapper.
 * Record methods take an IfbTemplateFile and map methods pass named parameters.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbTemplateFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_template_file (SQL in mapper/ifb/IfbTemplateFileMapper.xml).
 */
public interface IfbTemplateFileMapper extends BaseSupportDao {

	int insert(IfbTemplateFile record);

	int insertSelective(IfbTemplateFile record);

	int insertBatch(List<IfbTemplateFile> list);

	IfbTemplateFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbTemplateFile record);

	int updateByPrimaryKeySelective(IfbTemplateFile record);

	/**
	 * Map keys must match the names the XML reads; MyBatis gives null for a missing key rather
	 * than failing.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbTemplateFile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	IfbTemplateFile getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
