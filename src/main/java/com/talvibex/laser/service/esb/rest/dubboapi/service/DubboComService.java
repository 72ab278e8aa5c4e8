/*
 * Sends an InMessage and returns an OutMessage, either by post, by get, or by post to a URL with a
 * URL key.
 */
package com.talvibex.laser.service.esb.rest.dubboapi.service;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;

public interface DubboComService {
    //post
    public OutMessage post(InMessage inm);
    //get
    public OutMessage get(InMessage inm);
    //post
    public OutMessage  postUrl(String url,String urlKey,InMessage inm);
}
