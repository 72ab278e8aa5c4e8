package com.talvibex.laser.html.facade.um.domain;

/** A role as the pages list it (up.permis.queryUpRoleInfo): the permission service's model. */
public class UpRoleReDomainBean extends com.talvibex.laser.service.permis.model.UpRole {

}
