/*
 * MyBatis mapper that exposes one read: TmScenetagtypeValue rows listed by the criteria in a map,
 * giving an empty list when none match.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmScenetagtypeValue;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmScenetagtypeValue; its SQL is in mapper/tenantmanag/TmScenetagtypeValueMapper.xml.
 */
public interface TmScenetagtypeValueMapper extends BaseSupportDao {

	List<TmScenetagtypeValue> query(Map<String, Object> map);
}
