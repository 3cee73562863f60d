/*
 * Holds a single constant, so only one element kind can be matched.
 */
package com.melvivio.nfilter;

/**
 * The elements ConfigXmlHandler knows in the config XML, named as in the XML.
 */
public enum ElementType {
    a
}
