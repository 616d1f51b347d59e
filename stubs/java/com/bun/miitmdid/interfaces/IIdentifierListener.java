// Stand-in for the MSA OAID SDK (miit_mdid, IIdentifierListener), which no registry serves.
// Gets the identifiers once the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}
