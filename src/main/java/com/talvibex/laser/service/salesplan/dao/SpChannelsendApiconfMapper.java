/*
 * Declares the persistence calls for SpChannelsendApiconf records, reached by Integer id or by a
 * parameter map, and extends BaseSupportDao. Unlike several sibling mappers it has no WithBLOBs
 * update, so full-record updates use the selective or plain form.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApiconf;

import java.util.List;
import java.util.Map;

public interface SpChannelsendApiconfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsendApiconf record);

    int insertSelective(SpChannelsendApiconf record);

    /**
     * query and count take the same map type, so one criteria map can be built once and passed to
     * both to get the rows and an int.
     */
    List<SpChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpChannelsendApiconf> list);

    SpChannelsendApiconf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsendApiconf record);

    int updateByPrimaryKey(SpChannelsendApiconf record);
}
