package com.talvibex.laser.html.permissionlist.bean;

/**
 * A permission's url entry as its page's form posts it: the permission service's domain.
 */
public class PermissionlistBean extends com.talvibex.laser.service.permis.domain.UpPermissionListDomainBean {

	private static final long serialVersionUID = 59322349968107631L;
}
