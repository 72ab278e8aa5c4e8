/*
 * Carries one file attachment as raw bytes plus a name, and WebShopCustomer holds several of them.
 * JAXB writes FileBytes before FileName.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachFile", propOrder = {
    "fileBytes",
    "fileName"
})
public class AttachFile {

    // JAXB maps a byte array to base64 text in the XML. The setter stores the array it is given
    // and the getter returns that same array.
    @XmlElement(name = "FileBytes")
    protected byte[] fileBytes;
    @XmlElement(name = "FileName")
    protected String fileName;

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(byte[] value) {
        this.fileBytes = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

}
