/*
 * Maps an XML Response root to a bean whose Head text and Error child are written in that order
 * and read back through its fields.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy.exceptionResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the annotated private fields, so the getters and setters are not
 * part of the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Response", propOrder = {
  "head",
  "error"
})
@XmlRootElement(name = "Response")
public class ResponsesEntity
{

  @XmlElement(required = true, name = "Head")
  private String head;
  @XmlElement(required = true, name = "Error")
  private Error error;

  // JAXB needs this no-argument constructor to create the object when unmarshalling.
  public ResponsesEntity(){
  }

  public void setHead(String head) {
    this.head = head;
  }

  public void setError(Error error) {
    this.error = error;
  }

  public String getHead() {
    return head;
  }

  public Error getError() {
    return error;
  }
}
