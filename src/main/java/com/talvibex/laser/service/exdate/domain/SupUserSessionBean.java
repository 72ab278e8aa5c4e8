package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/** Base of the session bean passed between services (UserSessionBean adds its versions, flag and message). */
public class SupUserSessionBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
