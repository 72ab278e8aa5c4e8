/*
 * Declares data access for MrProduct records through the project's MyBatis support. Rows are
 * addressed by Integer primary key or by a criteria map whose keys the bound statement reads.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrProduct;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrProductMapper extends BaseSupportDao {
	/**
	 * Returns the affected-row count, so 0 means no product had that id.
	 */
	int deleteByPrimaryKey(Integer productId);

	int insert(MrProduct record);

	int insertSelective(MrProduct record);

	List<MrProduct> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	MrProduct selectByPrimaryKey(Integer productId);

	int updateByPrimaryKeySelective(MrProduct record);

	int updateByPrimaryKey(MrProduct record);
}
