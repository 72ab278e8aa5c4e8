/*
 * Keeps auction data in one process-wide map keyed by the auction id's string form, held by a
 * lazily created singleton. The static put, get and remove methods all go through getInstance, so
 * every caller shares the same map.
 */
package com.talvibex.laser.service.ats.extend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 竞拍缓存
 *
 */
public class AuctionCache {

    private static final String AUCTION_KEY = "AUCTION_KEY_";

    public static void putAuctionToCache(AuctionDataObj auction) {
        // The key is the id's toString, so Integer ids passed to get and remove find it; a null id
        // throws NullPointerException here.
        getInstance().auctionCache.put(auction.getAuction().getAuctionId().toString(), auction);
    }

    public static AuctionDataObj getAuctionByAuctionId(Integer auctionId) throws Exception {
        return getInstance().auctionCache.get(auctionId.toString());
    }

    public static void removeAuctionByAuctionId(Integer auctionId) {
        getInstance().auctionCache.remove(auctionId.toString());
    }

    public static AuctionCache getInstance() {
        return SingletonHolder.instance;
    }

    private AuctionCache() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * runs once, so every caller receives the same instance.
     */
    private static class SingletonHolder {
        private static final AuctionCache instance = new AuctionCache();
    }

    /**
     * 竞拍集合
     * key:竞拍id
     * value:竞拍信息
     */
    private Map<String, AuctionDataObj> auctionCache = new ConcurrentHashMap<>();

}
