/*
 * Declares the statements for GqGquto rows as a MyBatis mapper interface. Writes that take a model
 * use its properties as parameters, and the Map-based methods read named entries from the Map.
 */
package com.talvibex.laser.service.gq.dao;

import com.talvibex.laser.service.gq.model.GqGquto;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GqGquto rows: the statements its service calls (SQL in mapper/gq/GqGqutoMapper.xml).
 */
public interface GqGqutoMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    Integer deleteByPrimaryKey(Integer id);
    GqGquto getByCode(Map<String, Object> paramMap);
    int insert(GqGquto model);
    void insertBatch(List<GqGquto> list);
    List<GqGquto> query(Map<String, Object> paramMap);
    GqGquto selectByPrimaryKey(Integer id);
    int updateByPrimaryKey(GqGquto model);
    /**
     * A Map-driven update; its int result is the number of rows MyBatis reports as changed.
     */
    int updateGqutoDistributionModel(Map<String, Object> paramMap);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
