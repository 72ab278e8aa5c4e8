package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import java.io.Serializable;

public class TmProappReDomain extends TmProapp implements Serializable {

	private static final long serialVersionUID = 54669961878015689L;

}
