/*
 * Holds two custom permission names as string constants, nested in a class named permission so
 * code can reference them.
 */
package com.galriza.androidseedproject;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galriza.androidseedproject.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.galriza.androidseedproject.maps.permission.MAPS_RECEIVE";
    }
}
