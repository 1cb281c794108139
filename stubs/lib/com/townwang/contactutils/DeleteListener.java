// Stand-in for contactutils' DeleteListener: the outcome of ContactUtils.delete.
package com.townwang.contactutils;

public interface DeleteListener {
    void deleteResult(boolean result);
}
