package com.talvibex.laser.service.workorder.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.workorder.model.WoWorkSolution;

import java.util.List;
import java.util.Map;

/**
 * WoWorkSolutionMapper: the statements WoWorkOrderServiceImpl runs on the work orders' solutions.
 */
public interface WoWorkSolutionMapper extends BaseSupportDao {

	int insert(WoWorkSolution record);

	int insertBatch(List<WoWorkSolution> list);

	WoWorkSolution getByUserCode(Map<String, Object> paramMap);
}
