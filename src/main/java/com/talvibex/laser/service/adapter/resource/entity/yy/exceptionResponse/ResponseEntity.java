/*
 * JAXB binds an XML Response root that holds a Head string followed by an Error element. The class
 * has no setters because field access lets the unmarshaller fill both fields directly, so callers
 * only read them.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy.exceptionResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Response", propOrder = {
        "head", "error"
})
@XmlRootElement(name = "Response")
public class ResponseEntity {
    @XmlElement(required = true, name = "Head")
    private String head;

    @XmlElement(required = true, name = "Error")
    private Error error;

    public String getHead() {
        return head;
    }

    public Error getError() {
        return error;
    }
}
