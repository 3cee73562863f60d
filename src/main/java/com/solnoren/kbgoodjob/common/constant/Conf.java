/*
 * Holds mode flags and domain strings that are chosen once, when the class is first used, from
 * numbers and strings produced by KeyedDecoder calls. Field initializers set ISREAL and ISDEBUG
 * first, then the static block derives ISCONFIG from ISREAL and picks both domain strings from it.
 * setConfigs and initialize can later recompute ISCONFIG and SITE_DOMAIN_URL, but they never touch
 * the other fields.
 */
package com.solnoren.kbgoodjob.common.constant;

import unnamed.KeyedDecoder;

public class Conf {
    /**
     * Static fields initialize in textual order, so ISREAL and ISDEBUG are set before the static
     * block below reads ISREAL.
     */
    public static boolean ISREAL = getMode();
    public static boolean ISDEBUG = isDebug();
    public static boolean ISCONFIG;
    public static String SITE_DOMAIN_URL;
    public static String APPSUIT_DOMAIN_URL;

    public Conf() {
    }

    private static boolean getMode() {
        return Integer.parseInt(KeyedDecoder.decodeBytesWithKeyK(-467787755, -756292189, 1688182479, new byte[0], 1138938559)) > 0;
    }

    /**
     * When getMode is false, the same decoded value as getMode is tested again; otherwise a
     * different decoded value must be greater than 1.
     */
    private static boolean isDebug() {
        return !getMode() ? Integer.parseInt(KeyedDecoder.decodeBytesWithKeyK(-467787755, -756292189, 1688182479, new byte[0], 1138938559)) > 0 : Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(-1670390948, new byte[]{-111}, 1178830725)) > 1;
    }

    public static void setConfigs() {
        boolean configured;
        configEnabled:
        {
            // ISCONFIG ends up true when ISREAL holds and the first decoded value is positive, or
            // when ISREAL is false and the second decoded value exceeds 1; otherwise it is false.
            if (ISREAL) {
                if (Integer.parseInt(KeyedDecoder.decodeBytesWithKeyK(-467787755, -756292189, 1688182479, new byte[0], 1138938559)) > 0) {
                    break configEnabled;
                }
            } else if (Integer.parseInt(KeyedDecoder.decodeBytesWithKeyB(-1670390948, new byte[]{-111}, 1178830725)) > 1) {
                break configEnabled;
            }

            configured = false;
            ISCONFIG = configured;
            // SITE_DOMAIN_URL is rechosen to match the new ISCONFIG, while APPSUIT_DOMAIN_URL
            // keeps the value set in the static block.
            SITE_DOMAIN_URL = ISCONFIG ? KeyedDecoder.decodeBytesWithKeyH(new byte[0], -535093135, 1914287989, -1149882979, 1599401121) : KeyedDecoder.decodeBytesWithKeyL(-1835957781, 147354787, 1970975313, 1627049587, new byte[0]);
            return;
        }

        configured = true;
        ISCONFIG = configured;
        SITE_DOMAIN_URL = ISCONFIG ? KeyedDecoder.decodeBytesWithKeyH(new byte[0], -535093135, 1914287989, -1149882979, 1599401121) : KeyedDecoder.decodeBytesWithKeyL(-1835957781, 147354787, 1970975313, 1627049587, new byte[0]);
    }

    /**
     * The results of getMode and isDebug are discarded, so only setConfigs changes any state here.
     */
    public static void initialize() {
        getMode();
        isDebug();
        setConfigs();
    }

    static {
        // ISCONFIG starts as a copy of ISREAL, and both domain strings follow it until setConfigs
        // runs.
        ISCONFIG = ISREAL;
        SITE_DOMAIN_URL = ISCONFIG ? KeyedDecoder.decodeBytesWithKeyH(new byte[0], -535093135, 1914287989, -1149882979, 1599401121) : KeyedDecoder.decodeBytesWithKeyL(-1835957781, 147354787, 1970975313, 1627049587, new byte[0]);
        APPSUIT_DOMAIN_URL = ISCONFIG ? KeyedDecoder.decodeBytesWithKeyK(-992618733, 262514727, -2065232520, new byte[0], 181055720) : KeyedDecoder.decodeBytesWithKeyC(1691485328, -585753852, new byte[0]);
    }

    /**
     * Holds two string constants decoded when the nested class is first initialized; the private
     * constructor keeps it from being built outside Conf.
     */
    public class EndpointStrings {
        public static final String primaryValue = KeyedDecoder.decodeBytesWithKeyL(-1056236869, 2056553696, 278764042, -465390674, new byte[0]);
        public static final String secondaryValue = KeyedDecoder.decodeBytesWithKeyE(1302406148, new byte[0], 1597630878, 1055407882);

        private EndpointStrings() {
        }
    }

    public class ServiceStrings {
        public static final String primaryValue = KeyedDecoder.decodeBytesWithKeyL(-258872216, 1144699543, -1449329706, -1854119992, new byte[0]);
        public static final String secondaryValue = KeyedDecoder.decodeBytesWithKeyD(new byte[0], -788865639, -1361548228, -1034104794);

        private ServiceStrings() {
        }
    }
}
