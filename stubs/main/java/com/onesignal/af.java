// Stand-in for the push notification SDK: the builder keeps its settings, and init starts nothing,
// since there is no push service here.
package com.onesignal;

import android.content.Context;

public final class af {

    /** How a notification shows while the app is in focus. */
    public enum h {
        None, InAppAlert, Notification
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** The init builder. */
    public static final class a_2 {
        private h inFocusDisplaying;
        private boolean unsubscribeWhenDisabled;

        public a_2 a(h displayOption) {
            this.inFocusDisplaying = displayOption;
            return this;
        }

        public a_2 a(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /** Init: without a push service there is nothing to register with. */
        public void a() {
        }
    }
}
