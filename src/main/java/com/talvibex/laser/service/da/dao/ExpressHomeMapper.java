/*
 * Declares three map-driven calls: a Long count and a page of ExpressHomeDomian rows for listing,
 * and an update that returns an int.
 */
package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.express.ExpressHomeDomian;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Door-to-door pick-up settings of the express companies.
 */
public interface ExpressHomeMapper extends BaseSupportDao {

    Long queryExpressHomeCount(Map<String, Object> params);

    List<ExpressHomeDomian> queryExpressHomePage(Map<String, Object> params);

    int updateExpressHome(Map<String, Object> params);
}
