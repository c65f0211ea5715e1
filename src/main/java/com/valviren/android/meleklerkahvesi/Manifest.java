package com.valviren.android.meleklerkahvesi;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * The permission name embeds the app package and must change with it.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.valviren.android.meleklerkahvesi.permission.C2D_MESSAGE";
    }
}
