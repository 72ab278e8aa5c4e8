package com.talvibex.laser.html.facade.bm.workflow.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * Workflow approvals (wf.workflow.*Approve*) as the developer pages use them. The approval pages only hold it; the
 * approval page queries come with 014's transaction ReserveUnitCon (not in the build yet).
 */
@Repository
public class WFApproveRepository extends SupperFacade {
}
