/*
 * Builds a fresh JAXBContext and unmarshaller on each call, so no parser state is shared between
 * callers.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.utils;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * XML text to a JAXB-annotated bean.
 */
public class JaxbXmlUtil {

	@SuppressWarnings("unchecked")
	public static <T> T convertToJavaBean(String xml, Class<T> clazz) throws Exception {
		Unmarshaller unmarshaller = JAXBContext.newInstance(clazz).createUnmarshaller();
		// The cast is unchecked, so if the root element binds to another type, the
		// ClassCastException surfaces where the caller uses the result.
		return (T) unmarshaller.unmarshal(new StringReader(xml));
	}
}
