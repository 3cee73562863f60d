/*
 * A single method, so a method reference such as list::add can implement it.
 */
package com.melvivio.nfilter.command.view;

/** Receives the result of each keypad input (encrypted data, focus, error code) as an NFilterTO. */
public interface NFilterOnClickListener {
	void onNFilterClick(NFilterTO to);
}
