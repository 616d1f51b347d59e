package com.fendetor.sdbao.login.entity;

/**
 * Data of DefaultService.getPrivProt (privacy-protocol config). No caller reads a field of it.
 */
public class PrivProtEntity {
}
