// Stand-in for the fufeicommon library's permission listener; every method is optional.
package com.jk.fufeicommon.permission;

import java.util.Map;

public interface PermissionListener {
    default void onSuccess() {
    }

    default void onFail() {
    }

    /** Every requested permission and whether it was granted. */
    default void requestResult(Map<String, Boolean> result) {
    }

    /** Called with the same map when a permission was refused for good ("don't ask again"). */
    default void requestResultIsRefuse(Map<String, Boolean> result) {
    }
}
