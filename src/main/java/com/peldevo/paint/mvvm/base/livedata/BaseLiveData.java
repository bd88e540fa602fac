/*
 * MutableLiveData subtype with no added behaviour.
 */
package com.peldevo.paint.mvvm.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class BaseLiveData<T> extends MutableLiveData<T> {
}
