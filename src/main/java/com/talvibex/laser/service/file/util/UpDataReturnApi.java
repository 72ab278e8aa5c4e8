package com.talvibex.laser.service.file.util;

/**
 * The result script of an upload template (fmUpFile.upfileReturn / upfileReturn1, Groovy text
 * compiled by GroovyUtil): tells from the api's answer whether the send succeeded.
 */
public interface UpDataReturnApi {

	boolean returnCallEx(String returnstr);
}
