package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmProappMenu;
import java.io.Serializable;

public class TmProappMenuReDomain extends TmProappMenu implements Serializable {

	private static final long serialVersionUID = 838239600500852114L;

}
