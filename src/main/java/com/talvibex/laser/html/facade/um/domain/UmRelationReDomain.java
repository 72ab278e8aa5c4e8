package com.talvibex.laser.html.facade.um.domain;

/** A relation between users as the user service answers it (um.user.queryRelationPage, queryRelationList). */
public class UmRelationReDomain extends com.talvibex.laser.service.user.model.UmRelation {
}
