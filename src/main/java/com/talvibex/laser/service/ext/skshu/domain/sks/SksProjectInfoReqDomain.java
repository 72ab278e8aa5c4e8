package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * The project query of SksProjectService (no part implements it, so nothing reads its properties yet).
 */
public class SksProjectInfoReqDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
