/*
 * A ViewGroup that centers its first child and, when that child is missing or GONE, sizes itself
 * from the ad size held by a delegate. Measurement and layout both look only at child 0. Getters
 * and setters pass straight through to the delegate that the constructor creates, so the listener,
 * size and unit id live there and not in this view.
 */
package com.google.android.gms.ads.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d;
import com.google.android.gms.internal.bhi;
import com.google.android.gms.internal.bvp;
import com.google.android.gms.internal.is;

@bvp
public final class b extends ViewGroup {
    /**
     * Delegate created once in the constructor and never reassigned, so each accessor below can
     * call it without a null check.
     */
    private bhi a;

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // A gone or missing child is not laid out at all.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Center the child inside the view
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height = 0;
        View childAt = getChildAt(0);
        // With no visible child, the size comes from getAdSize(). A NullPointerException there is
        // logged, and width and height stay 0.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            d adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                is.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.b(context);
                height = adSize.a(context);
            } else {
                width = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // Each dimension is first raised to the suggested minimum, then reconciled with its spec
        // by resolveSize. For example, an AT_MOST 200 spec with a 320 wanted width yields 200.
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final a_2 getAdListener() {
        return this.a.b();
    }

    public final d getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    public final void setAdListener(a_2 adListener) {
        this.a.a(adListener);
    }

    public final void setAdSize(d adSize) {
        // The single size is wrapped in a one-element array before it is handed to the delegate.
        this.a.a(new d[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    public b(Context context) {
        super(context);
        this.a = new bhi();
    }
}
