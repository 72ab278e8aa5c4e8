/*
 * Persists approval instances and changes their status from a passed-in record. It finds them by
 * id, by a business id bound as bizId, or by a filter map with a matching count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcApprovalInstance;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcApprovalInstanceMapper {
    int insert(OcApprovalInstance record);

    int updateStatus(OcApprovalInstance record);

    OcApprovalInstance selectById(Long id);

    List<OcApprovalInstance> selectByBizId(@Param("bizId") String bizId);

    List<OcApprovalInstance> query(Map<String, Object> params);

    int count(Map<String, Object> params);
}
