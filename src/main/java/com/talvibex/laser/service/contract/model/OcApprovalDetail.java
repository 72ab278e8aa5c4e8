/*
 * Lombok @Data holder pairing an OcApprovalInstance with snapshot data kept as a plain String.
 */
package com.talvibex.laser.service.contract.model;

import lombok.Data;

@Data
public class OcApprovalDetail {
    private OcApprovalInstance approvalInstance;
    private String snapshotData;
}
