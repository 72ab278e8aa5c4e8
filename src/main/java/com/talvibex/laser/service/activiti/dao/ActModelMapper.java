/*
 * Model lookup in pages: queryModel returns one page of rows and countModel the total, both read
 * from one filter map.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.List;
import java.util.Map;

/**
 * 流程模型（Activiti 的 ACT_RE_MODEL 表）；行的键为表的列名。
 */
public interface ActModelMapper extends BaseSupportDao {

	/** tenantCode, keyWords(名称模糊), startRow, rows */
	List<PageData> queryModel(Map<String, Object> map);

	int countModel(Map<String, Object> map);
}
