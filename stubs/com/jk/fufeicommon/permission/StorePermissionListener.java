// Stand-in for the fufeicommon library's storage-permission listener.
package com.jk.fufeicommon.permission;

public interface StorePermissionListener {
    void onSuccess();

    void onFail();
}
