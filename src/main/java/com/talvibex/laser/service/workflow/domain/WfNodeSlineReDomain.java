package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.workflow.model.WfNodeSline;

/**
 * 流程连线的返回。
 */
public class WfNodeSlineReDomain extends WfNodeSline {

}
