/*
 * Declares insert, lookup, state-update and delete calls for SpChannelsendBak records, addressed
 * by Integer primary key or by a parameter map, and extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsendBak;

import java.util.List;
import java.util.Map;

public interface SpChannelsendBakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsendBak record);

    int insertSelective(SpChannelsendBak record);

    List<SpChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpChannelsendBak> list);

    SpChannelsendBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsendBak record);

    /**
     * Three updates take a whole SpChannelsendBak and address it by primary key: the selective one
     * above, this WithBLOBs one and the plain one below.
     */
    int updateByPrimaryKeyWithBLOBs(SpChannelsendBak record);

    int updateByPrimaryKey(SpChannelsendBak record);
}
