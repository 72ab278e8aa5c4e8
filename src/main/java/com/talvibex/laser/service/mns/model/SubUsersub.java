package com.talvibex.laser.service.mns.model;

/**
 * SubUsersub
 */
public class SubUsersub {

}
