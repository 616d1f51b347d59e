// Stand-in for the MSA OAID SDK (miit_mdid, IdSupplier), which no registry serves.
// The device's advertising identifiers as the SDK answers them.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
