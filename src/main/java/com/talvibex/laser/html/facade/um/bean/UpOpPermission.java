package com.talvibex.laser.html.facade.um.bean;

/**
 * A menu granted to an operator (tenant, role or user) as the permission service answers it
 * (up.permis.queryUpOpPermission).
 */
public class UpOpPermission extends com.talvibex.laser.service.permis.model.UpOpPermission {
}
