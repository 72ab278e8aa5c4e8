/*
 * Appends approval log rows and lists the rows of one approval by its Long id.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcApprovalLog;

import java.util.List;

public interface OcApprovalLogMapper {
    int insert(OcApprovalLog record);

    List<OcApprovalLog> selectByApprovalId(Long approvalId);
}
