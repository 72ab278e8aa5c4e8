/*
 * Carries five order-related values as plain strings, each with a getter and a setter that pass
 * the value through unchanged.
 */
package com.talvibex.laser.service.da.domain;

public class OcOrderDomian {
      private String openid;
      private String order;
      private String goodsMame;
      /**
       * The amount is a String, so nothing here parses or range-checks it; code needing a number
       * must parse it and handle null or malformed text.
       */
      private String amount;
      private String channeloCde;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGoodsMame() {
        return goodsMame;
    }

    public void setGoodsMame(String goodsMame) {
        this.goodsMame = goodsMame;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChanneloCde() {
        return channeloCde;
    }

    public void setChanneloCde(String channeloCde) {
        this.channeloCde = channeloCde;
    }
}
