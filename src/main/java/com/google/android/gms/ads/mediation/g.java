/*
 * A mutable value holder extending f, with nine fields, each written by one setter and read by one
 * getter. Pairs: a(String)→f(), a(List)→g(), b→h(), a(image)→i(), c→j(), a(double)→k(), d→l(),
 * e→m(), a(controller)→n(). Nothing is validated, and unset fields read as null, or as 0.0 for the
 * double.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

public class g extends f {
    private String e;
    /**
     * The list is stored as passed, so later changes the caller makes to it show through g().
     */
    private List<com.google.android.gms.ads.formats.c.b> f;
    private String g;
    private com.google.android.gms.ads.formats.c.b h;
    private String i;
    private double j;
    private String k;
    private String l;
    private com.google.android.gms.ads.h m;

    public final void a(double value) {
        this.j = value;
    }

    public final void a(com.google.android.gms.ads.formats.c.b image) {
        this.h = image;
    }

    public final void a(com.google.android.gms.ads.h controller) {
        this.m = controller;
    }

    public final void a(String text) {
        this.e = text;
    }

    /**
     * Overloads of a are told apart only by parameter type, so passing a null literal needs a cast
     * to pick one.
     */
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
        this.k = text;
    }

    public final void e(String text) {
        this.l = text;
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

    public final double k() {
        return this.j;
    }

    public final String l() {
        return this.k;
    }

    public final String m() {
        return this.l;
    }

    public final com.google.android.gms.ads.h n() {
        return this.m;
    }
}
