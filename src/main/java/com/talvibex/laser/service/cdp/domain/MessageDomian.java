/*
 * Holds an openid, a phrase, a state and a goods name for a message, all as Strings, with setters
 * that store the values unchecked.
 */
package com.talvibex.laser.service.cdp.domain;

/***
* 消息数据
 */
public class MessageDomian {

	private String openid;//用户标识
    private String phrase;//口令
    /**
     * The state is text, not a number, so any comparison against it must use String equality.
     */
    private String state;//状态
    private String goodsMame;//商品名称

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGoodsMame() {
        return goodsMame;
    }

    public void setGoodsMame(String goodsMame) {
        this.goodsMame = goodsMame;
    }
}
