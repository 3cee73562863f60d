package com.cyvinix.appsuitlibrary;

/**
 * Stand-in for SCRAM of the app-protection library behind libAppSuit (outside code, not served). The app only
 * declares a field of this type, so it is a plain empty type.
 */
public class SCRAM {
}
