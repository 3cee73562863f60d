/*
 * Lists one constant for each resource type the lookups need.
 */
package com.melvivio.nfilter;

/** Resource types for NFilterBaseView.getIdentifierId: each constant's name is the Android resource type. */
public enum NFilterResIds {
	drawable, id, layout
}
