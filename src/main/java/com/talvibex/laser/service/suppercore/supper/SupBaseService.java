package com.talvibex.laser.service.suppercore.supper;

/**
 * Marker of the web layer's services (HtmlIBaseService).
 */
public interface SupBaseService {
}
