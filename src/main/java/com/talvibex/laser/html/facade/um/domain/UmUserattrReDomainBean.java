package com.talvibex.laser.html.facade.um.domain;

/** A user's attribute as the user service answers it (um.user.queryUserattrPage, queryUserattrList). */
public class UmUserattrReDomainBean extends com.talvibex.laser.service.user.model.UmUserattr {
}
