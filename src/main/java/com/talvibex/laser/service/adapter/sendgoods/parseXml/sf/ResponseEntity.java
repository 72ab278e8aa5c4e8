/*
 * JAXB root for a Response element with Head as text and Body bound to RequestBody.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.sf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The WMS sale-order answer: Response with Head (OK, PART, ERR) and Body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Response")
public class ResponseEntity {

	/**
	 * Raw head text; callers compare it against the status strings.
	 */
	@XmlElement(name = "Head")
	private String head;
	/**
	 * Null when the reply has no Body element.
	 */
	@XmlElement(name = "Body")
	private RequestBody body;

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public RequestBody getBody() {
		return body;
	}

	public void setBody(RequestBody body) {
		this.body = body;
	}
}
