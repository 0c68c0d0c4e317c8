/*
 * Holds the custom maps-receive permission name as a constant under the app's package.
 */
package net.zalrivex.englandtravel;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "net.zalrivex.englandtravel.permission.MAPS_RECEIVE";
    }
}
