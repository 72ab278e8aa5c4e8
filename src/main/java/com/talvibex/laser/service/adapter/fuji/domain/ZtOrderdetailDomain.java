package com.talvibex.laser.service.adapter.fuji.domain;

import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;

/** The domain bean of an order goods line pushed to the retail system (the model's properties). */
public class ZtOrderdetailDomain extends ZtOrderdetail {
}
