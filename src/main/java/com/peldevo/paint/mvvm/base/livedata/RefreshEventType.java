/*
 * The two list-update signals; getAll returns a new array holding both.
 */
package com.peldevo.paint.mvvm.base.livedata;

public enum RefreshEventType {
    CHANGED, STOP_REFRESH;

    public static RefreshEventType[] getAll() {
        return new RefreshEventType[]{CHANGED, STOP_REFRESH,};
    }
}
