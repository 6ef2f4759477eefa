// Stand-in for InMobi's com.inmobi.media.B6_2: its deferred calls do nothing here.
package com.inmobi.media;

public class B6_2 {
    public static void a(B6_2 target) {
    }

    public static void b(B6_2 target) {
    }

    public static void c(B6_2 target) {
    }

    public static void a(B6_2 target, String value) {
    }

    public static void b(B6_2 target, String value) {
    }

    public static void c(B6_2 target, String value) {
    }

    public static void a(B6_2 target, boolean flag, String value) {
    }

    public static void b(B6_2 target, boolean flag, String value) {
    }

    public static void a(B6_2 target, String first, String second) {
    }

    public static void b(B6_2 target, String first, String second) {
    }

    public static void c(B6_2 target, String first, String second) {
    }

    public static void d(B6_2 target, String first, String second) {
    }

    public static void e(B6_2 target, String first, String second) {
    }

    public static void f(B6_2 target, String first, String second) {
    }
    public static void a(yc_2 view, B6_2 target, String value) {}
}
