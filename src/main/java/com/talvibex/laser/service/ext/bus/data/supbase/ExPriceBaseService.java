package com.talvibex.laser.service.ext.bus.data.supbase;

/**
 * Base of the data bridge's price service (218_data's ExPriceServiceImple): the bridge's
 * BusBaseService calls (router log, settings, channels) serve it.
 */
public abstract class ExPriceBaseService extends BusBaseService {
}
