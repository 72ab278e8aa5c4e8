/*
 * Implements PushNotificationsService on top of BaseServiceImpl; push accepts a parameter map, and
 * its body performs no action with it.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.estate.service.PushNotificationsService;

import java.util.Map;

public class PushNotificationsServiceImpl extends BaseServiceImpl implements PushNotificationsService {
    public static final String SYS_CODE = "estate.PushNotificationsServiceImpl";

    @Override
    public void push( Map<String,Object> map) {

    }
}
