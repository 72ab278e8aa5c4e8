/*
 * Declares the data calls for WlExpress records, extending BaseSupportDao. State can be changed by
 * key or by code, both through a parameter map. The two update-by-key methods take a whole
 * WlExpress record instead.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlExpress;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlExpressMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer expressId);

	int insert(WlExpress record);

	int insertSelective(WlExpress record);

	List<WlExpress> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlExpress getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlExpress> list);

	WlExpress selectByPrimaryKey(Integer expressId);

	int updateByPrimaryKeySelective(WlExpress record);

	int updateByPrimaryKey(WlExpress record);
}
