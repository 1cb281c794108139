// Stand-in for contactutils' InsertListener: the outcome of ContactUtils.insert.
package com.townwang.contactutils;

public interface InsertListener {
    void insertResult(boolean result);
}
