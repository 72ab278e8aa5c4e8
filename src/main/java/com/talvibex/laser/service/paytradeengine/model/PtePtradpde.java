package com.talvibex.laser.service.paytradeengine.model;

public class PtePtradpde {
}
