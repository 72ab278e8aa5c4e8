package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmScenetagtypeValue;
import java.io.Serializable;

public class TmScenetagtypeValueReDomain extends TmScenetagtypeValue implements Serializable {

	private static final long serialVersionUID = 271950873328549777L;

}
