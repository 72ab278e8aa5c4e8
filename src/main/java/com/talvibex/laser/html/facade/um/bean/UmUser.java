package com.talvibex.laser.html.facade.um.bean;

/** A user as the power page lists it (um.user.queryUserList): the user service's model. */
public class UmUser extends com.talvibex.laser.service.user.model.UmUser {
}
