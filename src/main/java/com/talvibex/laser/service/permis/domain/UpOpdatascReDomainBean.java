/*
 * Query-result subtype of UpOpdatascDomainBean that adds only its own serialVersionUID.
 */
package com.talvibex.laser.service.permis.domain;

import java.io.Serializable;

/**
 * 查询返回
 */
public class UpOpdatascReDomainBean extends UpOpdatascDomainBean implements Serializable {

	private static final long serialVersionUID = 637403961113874220L;

}
