/*
 * Query-result subtype of UpOpdataListDomain that adds only its own serialVersionUID.
 */
package com.talvibex.laser.service.permis.domain;

import java.io.Serializable;

/**
 * 查询返回
 */
public class UpOpdataListReDomain extends UpOpdataListDomain implements Serializable {

	private static final long serialVersionUID = 834833580935816483L;

}
