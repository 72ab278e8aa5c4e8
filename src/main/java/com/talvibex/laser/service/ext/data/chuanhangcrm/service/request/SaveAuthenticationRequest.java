/*
 * Bundles the app key, corporation ID and ticket with a list of authentication entries into one
 * save request; every field starts null and is filled through setters.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import java.util.List;

/**
* @Title: SaveAuthenticationRequest  
*/
public class SaveAuthenticationRequest {
    private String Appkey;
    private String CorporationID;
    private String Ticket;
    /**
     * Kept by reference: the getter returns the same list the setter received, so later edits by
     * the caller show through.
     */
    private List<AuthenticationInfoRequest> AuthenticationInfoList;

    public String getAppkey() {
        return Appkey;
    }

    public void setAppkey(String appkey) {
        Appkey = appkey;
    }

    public String getCorporationID() {
        return CorporationID;
    }

    public void setCorporationID(String corporationID) {
        CorporationID = corporationID;
    }

    public String getTicket() {
        return Ticket;
    }

    public void setTicket(String ticket) {
        Ticket = ticket;
    }

    public List<AuthenticationInfoRequest> getAuthenticationInfoList() {
        return AuthenticationInfoList;
    }

    public void setAuthenticationInfoList(List<AuthenticationInfoRequest> authenticationInfoList) {
        AuthenticationInfoList = authenticationInfoList;
    }
}
