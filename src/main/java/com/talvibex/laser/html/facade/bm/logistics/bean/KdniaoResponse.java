package com.talvibex.laser.html.facade.bm.logistics.bean;

/** A parcel's trace as the logistics service answers it (wl.exporg.queryExpInfo): its Kdniao answer. */
public class KdniaoResponse extends com.talvibex.laser.service.logistics.kdniao.bean.KdniaoResponse {
}
