package com.talvibex.laser.html.mper.bean;

/**
 * A member permission's resource (url) as the pages read it.
 */
public class MpermissionlistReBean extends com.talvibex.laser.service.permis.model.UpPermissionList {

	private static final long serialVersionUID = 3215471180623315L;
}
