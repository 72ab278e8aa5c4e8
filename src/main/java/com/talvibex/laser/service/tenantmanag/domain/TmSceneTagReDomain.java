package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneTag;
import java.io.Serializable;

public class TmSceneTagReDomain extends TmSceneTag implements Serializable {

	private static final long serialVersionUID = 869637442073028575L;

}
