package com.peldevo.paint;

/**
 * Ids of the binding variables, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int mFragment = 2;
}
