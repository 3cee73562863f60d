/*
 * With one constant, every other configured mode name falls outside this enum.
 */
package com.melvivio.nfilter;

/**
 * PIN pad layouts. The configured keypad mode is compared with a constant's name; in mode L the keys are fixed at
 * 1 to 9 then 0.
 */
public enum KeypadType {
    L
}
