package com.talvibex.laser.service.user.model;


public class UmUserinfoDataModel {
}
