/*
 * Abstract root ViewModel; its onCleared only defers to the framework's.
 */
package com.peldevo.paint.mvvm.base.model;

import androidx.lifecycle.ViewModel;

import com.peldevo.paint.mvvm.base.livedata.BaseLiveData;

public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        new BaseLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
