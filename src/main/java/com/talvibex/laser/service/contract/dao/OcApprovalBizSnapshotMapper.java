/*
 * Stores and reads the business snapshots attached to an approval, listed by that approval's Long
 * id.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcApprovalBizSnapshot;

import java.util.List;

public interface OcApprovalBizSnapshotMapper {
    int insert(OcApprovalBizSnapshot record);

    List<OcApprovalBizSnapshot> selectByApprovalId(Long approvalId);
}
