/*
 * Query-result subtype of UpOpdatascsDomainBean that adds only its own serialVersionUID.
 */
package com.talvibex.laser.service.permis.domain;

import java.io.Serializable;

/**
 * 查询返回
 */
public class UpOpdatascsReDomainBean extends UpOpdatascsDomainBean implements Serializable {

	private static final long serialVersionUID = 403883699285441002L;

}
