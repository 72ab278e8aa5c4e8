/*
 * Plain holder of seven independent String fields that serves as the element type of
 * OperatorInfoDomain's ET_R list. It is not Serializable and overrides no toString.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

public class OperatorInfo {
    /**
     * Each setter stores whatever it is given, null included. Nothing in this class links one
     * field to another or checks format or length.
     */
    private String MOB_NUMBER;

    private String BP;

    private String BP_NAME;

    private String UI_PROFILE_TEXT;

    private String SYBBH;

    private String AGENT_BP;

    private String AGENT_NAME;

    /**
     * With no toString override, printing an instance gives the default class-name-and-hash text
     * rather than the values, unlike CustInfo.
     */
    public String getMOB_NUMBER() {
        return MOB_NUMBER;
    }

    public void setMOB_NUMBER(String MOB_NUMBER) {
        this.MOB_NUMBER = MOB_NUMBER;
    }

    public String getBP() {
        return BP;
    }

    public void setBP(String BP) {
        this.BP = BP;
    }

    public String getBP_NAME() {
        return BP_NAME;
    }

    public void setBP_NAME(String BP_NAME) {
        this.BP_NAME = BP_NAME;
    }

    public String getUI_PROFILE_TEXT() {
        return UI_PROFILE_TEXT;
    }

    public void setUI_PROFILE_TEXT(String UI_PROFILE_TEXT) {
        this.UI_PROFILE_TEXT = UI_PROFILE_TEXT;
    }

    public String getSYBBH() {
        return SYBBH;
    }

    public void setSYBBH(String SYBBH) {
        this.SYBBH = SYBBH;
    }

    public String getAGENT_BP() {
        return AGENT_BP;
    }

    public void setAGENT_BP(String AGENT_BP) {
        this.AGENT_BP = AGENT_BP;
    }

    public String getAGENT_NAME() {
        return AGENT_NAME;
    }

    public void setAGENT_NAME(String AGENT_NAME) {
        this.AGENT_NAME = AGENT_NAME;
    }
}
