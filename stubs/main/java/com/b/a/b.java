// Replacement for the rate-prompt library: counts launches and, once the criteria are met, asks the
// user to rate the app in the store.
package com.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class b {

    private static final String PREFS = "rate_prompt";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static b_2 criteria;

    /** Days since the first launch and launch count needed before asking. */
    public static final class b_2 {
        final int days;
        final int launches;

        public b_2(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public static void a(b_2 rateCriteria) {
        criteria = rateCriteria;
    }

    /** Records one launch, and the time of the first. */
    public static void a(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit().putInt("launches", p.getInt("launches", 0) + 1);
        if (!p.contains("first")) {
            e.putLong("first", System.currentTimeMillis());
        }
        e.apply();
    }

    /** Asks to rate when the criteria are met and the user has neither rated nor declined. */
    public static void b(final Context context) {
        final SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (criteria == null || p.getBoolean("done", false)
                || p.getInt("launches", 0) < criteria.launches
                || System.currentTimeMillis() - p.getLong("first", System.currentTimeMillis()) < criteria.days * DAY_MS) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        p.edit().putBoolean("done", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        p.edit().putBoolean("done", true).apply();
                    }
                })
                .show();
    }
}
