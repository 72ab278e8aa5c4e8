/*
 * Declares the same set of data-access calls as the details mapper, but for DaSalesSettle rows.
 * Single-row calls work by Integer id or by record, and the rest select through a parameter Map
 * whose keys are not fixed here.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSalesSettle;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaSalesSettleMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer sypaId);

    int insert(DaSalesSettle record);

    int insertSelective(DaSalesSettle record);

    List<DaSalesSettle> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    DaSalesSettle getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so a caller cannot learn from this call how many of the listed records were
     * written.
     */
    void insertBatch(List<DaSalesSettle> list);

    DaSalesSettle selectByPrimaryKey(Integer sypaId);

    int updateByPrimaryKeySelective(DaSalesSettle record);

    int updateByPrimaryKey(DaSalesSettle record);
}
