package com.talvibex.laser.service.cdp.model;

public class CdpGoods {
}
