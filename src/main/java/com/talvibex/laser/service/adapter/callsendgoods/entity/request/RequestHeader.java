/*
 * Maps the <Head> element with its AccessCode and Checkword strings.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Head", propOrder = {
        "accessCode",
        "checkword"
})
@XmlRootElement(name="Head")
public class RequestHeader {
    // Lombok generates getAccessCode and setAccessCode for this field only.
    @XmlElement(required = true, name = "AccessCode")
    @Getter
    @Setter
    private String accessCode;
    // No accessor exists for checkword, so it is filled and read only through JAXB's direct field
    // access, or shown by toString.
    @XmlElement(required = true, name = "Checkword")
    private String checkword;

    @Override
    public String toString() {
        return "RequestHeader{" +
                "accessCode='" + accessCode + '\'' +
                ", checkword='" + checkword + '\'' +
                '}';
    }
}
