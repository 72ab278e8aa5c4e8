/*
 * Query-result subtype of UpOpdataDomainBean that adds only its own serialVersionUID.
 */
package com.talvibex.laser.service.permis.domain;

import java.io.Serializable;

/**
 * 查询返回
 */
public class UpOpdataReDomainBean extends UpOpdataDomainBean implements Serializable {

	private static final long serialVersionUID = 72162813797931201L;

}
