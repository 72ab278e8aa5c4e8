/*
 * XStream root for a Response element, carrying service and lang attributes plus Head text and a
 * Body child.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The WMS sale-order answer: Response with Head and Body.
 */
@XStreamAlias("Response")
public class XmlBean {
    /**
     * Read from attributes of Response rather than from child elements; only head and body have
     * accessors.
     */
    @XStreamAsAttribute
    private String service;
    @XStreamAsAttribute
    private String lang;
    @XStreamAlias("Head")
    private String head;
    @XStreamAlias("Body")
    private Body body;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
