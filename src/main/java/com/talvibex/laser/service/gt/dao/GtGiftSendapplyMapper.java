/*
 * Declares the statements for GtGiftSendapply rows as a MyBatis mapper interface. Each method
 * binds by name to a statement id, with a model object, an id or a Map as its parameter.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftSendapply;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GtGiftSendapply rows: the statements its service calls (SQL in mapper/gt/GtGiftSendapplyMapper.xml).
 */
public interface GtGiftSendapplyMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    /**
     * Returns a primitive int row count, unlike the boxed Integer returned by the gq mappers.
     */
    int deleteByPrimaryKey(Integer id);
    GtGiftSendapply getByCode(Map<String, Object> paramMap);
    int insert(GtGiftSendapply model);
    void insertBatch(List<GtGiftSendapply> list);
    List<GtGiftSendapply> query(Map<String, Object> paramMap);
    GtGiftSendapply selectByPrimaryKey(Integer id);
    int updateByPrimaryKey(GtGiftSendapply model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
