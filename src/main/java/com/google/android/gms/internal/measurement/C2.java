package com.google.android.gms.internal.measurement;

/**
 * R8 outline holder: string joins shared by several app classes.
 */
public final class C2 {

    private C2() {
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static String g(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder j(String first, int value, String second, int value2, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        builder.append(value2);
        builder.append(third);
        return builder;
    }

    public static String n(String first, String second) {
        return first + second;
    }
}
