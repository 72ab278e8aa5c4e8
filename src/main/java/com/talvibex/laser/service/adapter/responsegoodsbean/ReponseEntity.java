/*
 * JAXB root for a Response element: Head is read as plain text and Body is bound to ReponseBody.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The WMS item-service answer: Response with Head and Body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Response")
public class ReponseEntity {

	/**
	 * Kept as the raw element text, so callers compare it as a string.
	 */
	@XmlElement(name = "Head")
	private String head;
	/**
	 * Null when the reply carries no Body element.
	 */
	@XmlElement(name = "Body")
	private ReponseBody body;

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public ReponseBody getBody() {
		return body;
	}

	public void setBody(ReponseBody body) {
		this.body = body;
	}
}
