package message;

import com.peldevo.paint.mvvm.base.livedata.RefreshEventType;

/**
 * What a list's LiveData posts to ListLiveDataObserver.
 */
public class LiveDataMessage {
    private final RefreshEventType type;

    public LiveDataMessage(RefreshEventType type) {
        this.type = type;
    }

    public RefreshEventType getType() {
        return type;
    }
}
