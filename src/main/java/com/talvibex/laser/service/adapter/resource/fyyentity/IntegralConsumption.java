package com.talvibex.laser.service.adapter.resource.fyyentity;

/**
 * An integral consumption of the welfare platform: its request serial, the user and the amount
 * (text, parsed as a BigDecimal).
 */
public class IntegralConsumption {

    private String request_id;//请求流水
    private String user_id;//用户
    private String amount;//消费积分

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
