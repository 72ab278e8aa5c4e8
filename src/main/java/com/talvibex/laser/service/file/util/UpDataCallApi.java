package com.talvibex.laser.service.file.util;

import java.util.Map;

/**
 * The parameter script of an upload template (fmUpFile.upfileApiparam / upfileApiparam1, Groovy
 * text compiled by GroovyUtil): maps one stored detail's JSON fields to the parameters of the api
 * code it is sent to.
 */
public interface UpDataCallApi {

	Map<String, Object> returnCallEx(Map<String, Object> odatamap);
}
