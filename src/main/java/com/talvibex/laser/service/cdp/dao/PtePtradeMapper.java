/*
 * Declares a single MyBatis query that returns PtePtrade rows matching the filters in the given
 * map.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.PtePtrade;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PtePtradeMapper extends BaseSupportDao {

	List<PtePtrade> query(Map<String, Object> map);
}
