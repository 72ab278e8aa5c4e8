/*
 * Flow-data rows handled only through parameter maps and records: counts, queries, code-based
 * deletes and state updates, and single or batch inserts. No method is keyed by id.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsFlowdata;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsFlowdataMapper.xml.
 */
public interface RsFlowdataMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int insert(RsFlowdata record);

	int insertBatch(List<RsFlowdata> list);

	List<RsFlowdata> query(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
