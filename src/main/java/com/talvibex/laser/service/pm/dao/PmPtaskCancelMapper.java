package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtask;
import com.talvibex.laser.service.pm.model.PmPtaskCancel;

import java.util.List;
import java.util.Map;

/**
 * Mapper for promotion task cancellations. Queries return PmPtask rows, while inserts take
 * PmPtaskCancel.
 */
public interface PmPtaskCancelMapper extends BaseSupportDao {
	/**
	 * 查询
	 * @param params
	 * @return
	 */
	List<PmPtask> queryPtaskCancel(Map<String, Object> params);
	/**
	 * 统计
	 * @param params
	 * @return
	 */
	int count(Map<String, Object> params);
	/**
	 * 保存主表
	 * @param model
	 * @return
	 */
	int insert(PmPtaskCancel model);
}
