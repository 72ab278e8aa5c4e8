/*
 * Holds a request envelope of three values, an id, a send time kept as plain text and a Body, each
 * set and read through plain accessors, with toString joining all three into one line.
 */
package com.talvibex.laser.insurance.entity;

import java.io.Serializable;

public class JsonBean implements Serializable {

    /**
     * 请求ID主键
     */
    private String uuid;

    /**当前时间
     *
     */
    private String sendTime;

    private Body body;






    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    private static final long serialVersionUID = 2544586979905842386L;


    @Override
    public String toString() {
        // Relies on string concatenation, so a null uuid, sendTime or body prints as null rather
        // than throwing.
        return "JsonBean{" +
                "uuid='" + uuid + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", body=" + body +
                '}';
    }
}
