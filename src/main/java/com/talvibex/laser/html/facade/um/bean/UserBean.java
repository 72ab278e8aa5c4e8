package com.talvibex.laser.html.facade.um.bean;

/**
 * A user as the pages' user selects list them (um.user.queryUserList): the login pages' UmUser.
 */
public class UserBean extends com.talvibex.laser.html.ulogin.bean.UmUser {
}
