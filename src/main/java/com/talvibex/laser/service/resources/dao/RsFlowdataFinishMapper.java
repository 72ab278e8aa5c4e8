/*
 * Insert-only access for flow-data finish records. MyBatis binds insert to the statement with the
 * same id and returns the affected row count.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsFlowdataFinish;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsFlowdataFinishMapper.xml.
 */
public interface RsFlowdataFinishMapper extends BaseSupportDao {

	int insert(RsFlowdataFinish record);
}
