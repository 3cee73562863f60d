/*
 * A single no-argument callback, so a lambda can implement it.
 */
package com.melvivio.nfilter.command.view;

/** Told when a keypad cannot go on. */
public interface NFilterExceptionListener {
	void onNFilterException();
}
