/*
 * When cleared, the ViewModel first lets the subclass cancel its own requests through
 * cancelRequests, then calls cancel on every Cancelable in repositories.
 */
package com.peldevo.paint.mvvm.base.model;

import repository.Cancelable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepositoryViewModel extends BaseViewModel {
    public List<Cancelable> repositories = new ArrayList<>();

    @Override
    public void onCleared() {
        super.onCleared();
        cancelRequests(repositories);
        for (Cancelable repository : repositories) {
            repository.cancel();
        }
    }

    public abstract void cancelRequests(List<Cancelable> repositories);
}
