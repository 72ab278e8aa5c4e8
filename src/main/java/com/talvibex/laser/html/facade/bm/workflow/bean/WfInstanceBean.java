package com.talvibex.laser.html.facade.bm.workflow.bean;

/** A workflow instance as wf.workflow.getInstanceByCode answers it: the workflow service's model, with the link the app
 * opens for it (opLink; the service's instance has none, so it stays empty). */
public class WfInstanceBean extends com.talvibex.laser.service.workflow.model.WfInstance {

	private String opLink;

	public String getOpLink() {
		return opLink;
	}

	public void setOpLink(String opLink) {
		this.opLink = opLink;
	}
}
