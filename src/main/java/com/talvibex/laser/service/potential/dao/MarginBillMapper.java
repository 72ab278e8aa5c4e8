/*
 * Declares MyBatis operations for margin bills: insert, lookup by id or margin number, update, and
 * a count and page query that take the same parameter map.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginBill;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MarginBillMapper {

    int insert(MarginBill bill);

    MarginBill selectById(@Param("id") Long id);

    long countByParams(Map<String, Object> params);

    List<MarginBill> selectByPage(Map<String, Object> params);

    MarginBill selectByMarginNo(String marginNo);

    void update(MarginBill bill);
}
