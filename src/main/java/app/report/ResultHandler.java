package app.report;

import android.os.Bundle;

/**
 * Receives a result code and its data; {@link RemoteReceiver} is the binder end that hands the
 * results sent to it to its owner.
 */
public abstract class ResultHandler {

    public abstract void onResult(int resultCode, Bundle resultData);

    public static final class RemoteReceiver extends IResultReceiver.Stub {
        public final ResultHandler owner;

        public RemoteReceiver(ResultHandler owner) {
            this.owner = owner;
        }
    }
}
