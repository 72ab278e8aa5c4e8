/*
 * Declares a single MyBatis query that returns promotion condition rows matching the filters in
 * the given map.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionCondition;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PmPromotionConditionMapper extends BaseSupportDao {

	List<PmPromotionCondition> query(Map<String, Object> map);
}
