/*
 * Holds only a base-address constant and declares no request methods.
 */
package com.fendetor.sdbao.api;

public interface StoreService {
    String HOST = "https://store.service.example";


}
