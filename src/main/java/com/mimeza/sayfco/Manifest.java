/*
 * Holds the app's custom permission names as string constants, one for cloud-to-device messages
 * and one for maps receiving, each under the app's package.
 */
package com.mimeza.sayfco;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.mimeza.sayfco.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.mimeza.sayfco.permission.MAPS_RECEIVE";
    }
}
