/*
 * Declares the same operations as the application mapper, but for qualification records
 * (QmQualify) keyed by an Integer qualifyId, and without a max-code lookup.
 */
package com.talvibex.laser.service.qualify.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.qualify.model.QmQualify;

import java.util.List;
import java.util.Map;

/**
 *
 * QmQualifyMapper 资质接口
 *
 */
public interface QmQualifyMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer qualifyId);

    int insert(QmQualify record);

    int insertSelective(QmQualify record);

    /**
     * The accepted filter keys are not visible in this signature, because they are read from the
     * map by the implementation.
     */
    List<QmQualify> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    QmQualify selectByPrimaryKey(Integer qualifyId);

    int updateByPrimaryKeySelective(QmQualify record);

    int updateByPrimaryKey(QmQualify record);
}
