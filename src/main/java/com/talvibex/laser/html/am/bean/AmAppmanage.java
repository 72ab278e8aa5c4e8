package com.talvibex.laser.html.am.bean;

/**
 * An application in the application configuration pages' list (am.appmanage.queryAppmanageListNopage).
 */
public class AmAppmanage extends com.talvibex.laser.html.controller.bean.AmAppmanage {
}
