package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry serves: the
 * answer to XXPermissions.request. onGranted gets the granted permissions and whether that is all of
 * them; onDenied, which callers need not override, gets the refused ones.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never is always false here: whether the user ticked "don't ask again" is not looked up. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
