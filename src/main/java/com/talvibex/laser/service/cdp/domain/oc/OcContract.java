package com.talvibex.laser.service.cdp.domain.oc;

public class OcContract {
}
