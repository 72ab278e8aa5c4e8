/*
 * Root JAXB binding for the Request element and the only class here marked @XmlRootElement, so
 * marshalling and unmarshalling start from it and reach Body, ItemRequest, Items and Item in turn.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The goods request of the supplier system: &lt;Request service="ITEM_SERVICE"&gt;&lt;Head/&gt;&lt;Body&gt;&lt;ItemRequest&gt;...
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Request", propOrder = {"head", "body"})
@XmlRootElement(name = "Request")
public class RequestEntity {
    // service is an XML attribute of Request, not a child element, so it stays out of propOrder,
    // which lists only elements.
    @XmlAttribute(name = "service")
    private String service;
    // Head is bound as a String, so it carries only text content.
    @XmlElement(name = "Head")
    private String head;
    @XmlElement(required = true, name = "Body")
    private Body body;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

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
