package com.talvibex.laser.html.facade.um.bean;

/** A user's information as the real-name page sends it: the user service's model. */
public class UmUserinfo extends com.talvibex.laser.service.user.model.UmUserinfo {
}
