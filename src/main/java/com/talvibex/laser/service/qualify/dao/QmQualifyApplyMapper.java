/*
 * Declares the persistence operations for qualification application records (QmQualifyApply),
 * keyed by an Integer id. Both query and count take a String-keyed filter map, so one map can
 * drive a listing and its total.
 */
package com.talvibex.laser.service.qualify.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.qualify.model.QmQualifyApply;

import java.util.List;
import java.util.Map;

/**
 *
 * QmQualifyApplyMapper 资质申请接口
 *
 */
public interface QmQualifyApplyMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer qualifyApplyId);

    int insert(QmQualifyApply record);

    int insertSelective(QmQualifyApply record);

    List<QmQualifyApply> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * The key and the new state arrive as map entries instead of a record, so the entry names are
     * set by whatever implements this interface.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    QmQualifyApply selectByPrimaryKey(Integer qualifyApplyId);

    int updateByPrimaryKeySelective(QmQualifyApply record);

    int updateByPrimaryKey(QmQualifyApply record);
    /**
     * 获取最大编号
     * @return 最大编号
     */
    int getQualifyApplyMaxCode();

}
