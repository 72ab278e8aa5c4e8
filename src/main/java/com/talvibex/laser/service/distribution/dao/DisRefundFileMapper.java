/*
 * Binds DisRefundFile reads and writes to MyBatis mapped statements by method name. Reads return
 * DisRefundFile objects, and map arguments supply named parameters.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefundFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisRefundFileMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer refundFileId);

    int insert(DisRefundFile record);

    int insertSelective(DisRefundFile record);

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    List<DisRefundFile> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns null when no row matches; MyBatis throws if more than one row does.
     */
    DisRefundFile getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisRefundFile> list);

    DisRefundFile selectByPrimaryKey(Integer refundFileId);

    int updateByPrimaryKeySelective(DisRefundFile record);

    int updateByPrimaryKey(DisRefundFile record);
}
