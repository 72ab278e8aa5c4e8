/*
 * Declares the persistence calls for SpChannelsendlistbak records, reached by Integer primary key
 * or by a parameter map, and extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlistbak;

import java.util.List;
import java.util.Map;

public interface SpChannelsendlistbakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsendlistbak record);

    int insertSelective(SpChannelsendlistbak record);

    List<SpChannelsendlistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Both state updates take only a map, so the id or code and the new state travel as
	 * string-keyed entries, and the compiler cannot catch a misspelt or missing key.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	SpChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpChannelsendlistbak> list);

    SpChannelsendlistbak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsendlistbak record);

    int updateByPrimaryKeyWithBLOBs(SpChannelsendlistbak record);

    int updateByPrimaryKey(SpChannelsendlistbak record);
}
