package com.talvibex.laser.html.permission.bean;

/**
 * A url entry of a permission as its page posts it with the permission (PermissionBean): the permission service's domain.
 */
public class PermissionListBean extends com.talvibex.laser.service.permis.domain.UpPermissionListDomainBean {

	private static final long serialVersionUID = 74657342086154879L;
}
