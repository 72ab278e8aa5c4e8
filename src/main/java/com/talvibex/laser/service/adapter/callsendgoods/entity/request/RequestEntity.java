/*
 * With field access, JAXB binds the private fields directly, so unmarshalling does not need the
 * getters and setters. propOrder makes head come before body when the bean is written out.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The warehouse's outbound push message: the root Request element with its service and lang
 * attributes, its Head and its Body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Request", propOrder = { "head", "body" })
@XmlRootElement(name = "Request")
public class RequestEntity {

	// Attributes are read from the Request element itself, not from its children.
	@XmlAttribute(name = "service")
	private String service;

	@XmlAttribute(name = "lang")
	private String lang;

	@XmlElement(name = "Head")
	private RequestHeader head;

	// required = true marks Body as mandatory in a generated schema. Unmarshalling a message
	// without it still succeeds and leaves body null.
	@XmlElement(name = "Body", required = true)
	private RequestBody body;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public RequestHeader getHead() {
		return head;
	}

	public void setHead(RequestHeader head) {
		this.head = head;
	}

	public RequestBody getBody() {
		return body;
	}

	public void setBody(RequestBody body) {
		this.body = body;
	}
}
