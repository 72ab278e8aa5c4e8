/*
 * Declares a single MyBatis query that returns SapClassify rows matching the filters in the given
 * map.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.SapClassify;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface SapClassifyMapper extends BaseSupportDao {

	List<SapClassify> querySapClassify(Map<String, Object> map);
}
