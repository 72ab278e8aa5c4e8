package com.talvibex.laser.html.est.bean;

/**
 * A flow link (est.estate.*FlowLink*) as 028's reservation beans carry it: the flow-link pages' bean, the estate
 * service's EstFlowLinkDomain.
 */
public class FlowLinkReBean extends com.talvibex.laser.html.flowLink.bean.FlowLinkBean {
}
