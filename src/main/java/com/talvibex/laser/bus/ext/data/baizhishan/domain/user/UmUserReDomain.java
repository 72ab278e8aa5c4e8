/*
 * Adds no fields to UmUser; it only declares its own serialization version.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.user;

import java.io.Serializable;

/**
 * The user um.user.getUserByName answers.
 */
public class UmUserReDomain extends com.talvibex.laser.service.user.model.UmUser implements Serializable {

	private static final long serialVersionUID = 1L;

}
