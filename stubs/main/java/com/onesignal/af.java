// Stand-in for the push notification SDK: the builder keeps its settings, and init starts nothing,
// since there is no push service here.
package com.onesignal;

import android.content.Context;

public final class af {

    /** How a notification shows while the app is in focus. */
    public enum h {
        None, InAppAlert, Notification
    }

    /**
     * The context is ignored in this stub, unlike OneSignal, whose builder keeps it for init.
     */
    public static Builder a(Context context) {
        return new Builder();
    }

    /** The init builder. */
    public static final class Builder {
        private h inFocusDisplaying;
        private boolean unsubscribeWhenDisabled;

        public Builder a(h displayOption) {
            this.inFocusDisplaying = displayOption;
            return this;
        }

        public Builder a(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /** Init: without a push service there is nothing to register with. */
        public void a() {
        }
    }
}
