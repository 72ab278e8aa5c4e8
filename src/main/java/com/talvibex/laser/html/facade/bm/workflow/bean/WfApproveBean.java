package com.talvibex.laser.html.facade.bm.workflow.bean;

/** A workflow approval as wf.workflow.*Approve* take and answer it: the workflow service's model. */
public class WfApproveBean extends com.talvibex.laser.service.workflow.model.WfApprove {
}
