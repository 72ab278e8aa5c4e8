package com.talvibex.laser.service.adapter.resource.entity.yyitem;

/**
 * The Spus of an ItemRequest; nothing reads them.
 */
public class Spus {
}
