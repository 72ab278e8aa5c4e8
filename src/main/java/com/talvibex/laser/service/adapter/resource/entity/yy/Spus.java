/*
 * JAXB maps an XML Spus root element to an array of Spu objects. Because of field access and the
 * element name Spu, each array item is read and written as a repeated Spu child with no wrapper
 * element around them.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spus", propOrder = {"spu"})
@XmlRootElement(name = "Spus")
public class Spus {
    @XmlElement(required = true, name = "Spu")
    private Spu[] spu;

    public Spu[] getSpu() {
        return spu;
    }

    public void setSpu(Spu[] spu) {
        this.spu = spu;
    }
}
