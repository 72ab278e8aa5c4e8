/*
 * Declares one map-driven update on terminal records, returning the affected row count.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.Map;

public interface PosTermMngMapper extends BaseSupportDao {
    int updateTermByKey(Map<String, Object> map);
}
