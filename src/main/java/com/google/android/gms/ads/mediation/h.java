/*
 * A mutable value holder extending f, with seven fields, each written by one setter and read by
 * one getter. Pairs: a(String)→f(), a(List)→g(), b→h(), a(image)→i(), c→j(), d→k(),
 * a(controller)→l(). Unset fields read as null.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

public class h extends f {
    private String e;
    /**
     * Kept by reference, exactly as given to a(List).
     */
    private List<com.google.android.gms.ads.formats.c.b> f;
    private String g;
    private com.google.android.gms.ads.formats.c.b h;
    private String i;
    private String j;
    private com.google.android.gms.ads.h k;

    public final void a(com.google.android.gms.ads.formats.c.b image) {
        this.h = image;
    }

    public final void a(com.google.android.gms.ads.h controller) {
        this.k = controller;
    }

    public final void a(String text) {
        this.e = text;
    }

    public final void a(List<com.google.android.gms.ads.formats.c.b> images) {
        this.f = images;
    }

    public final void b(String text) {
        this.g = text;
    }

    public final void c(String text) {
        this.i = text;
    }

    public final void d(String text) {
        this.j = text;
    }

    public final String f() {
        return this.e;
    }

    public final List<com.google.android.gms.ads.formats.c.b> g() {
        return this.f;
    }

    public final String h() {
        return this.g;
    }

    public final com.google.android.gms.ads.formats.c.b i() {
        return this.h;
    }

    public final String j() {
        return this.i;
    }

    public final String k() {
        return this.j;
    }

    public final com.google.android.gms.ads.h l() {
        return this.k;
    }
}
