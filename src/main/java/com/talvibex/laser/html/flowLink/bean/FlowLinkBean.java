package com.talvibex.laser.html.flowLink.bean;

/**
 * The flow-link pages' bean: the properties of the estate service's EstFlowLinkDomain (est.estate.*), as the pages send them.
 */
public class FlowLinkBean extends com.talvibex.laser.service.estate.domain.EstFlowLinkDomain {
}
