package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.workflow.model.WfNodeStep;

/**
 * 流程步骤的返回。
 */
public class WfNodeStepReDomain extends WfNodeStep {

}
