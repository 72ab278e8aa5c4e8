package com.talvibex.laser.html.facade.bm.workflow.bean;

/** An approval of a page of wf.workflow.queryApprovePage. */
public class WfApproveReBean extends WfApproveBean {
}
