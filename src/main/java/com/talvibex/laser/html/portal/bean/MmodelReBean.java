package com.talvibex.laser.html.portal.bean;

/**
 * A template (cms.mmodel.getMmodelByCode) as the model page reads it: the properties of MmodelBean.
 */
public class MmodelReBean extends MmodelBean {

	private static final long serialVersionUID = -4139620471538254173L;
}
