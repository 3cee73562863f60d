/*
 * Two no-argument callbacks. PatchManager calls OnInstallCompleted on each listener after it has
 * unregistered its receiver.
 */
package com.telsarix.v3mobileplus.interfaces;

/**
 * Told by V3MobilePlusCtl (and its PatchManager) when the antivirus app has been installed or updated, and when a
 * START has been sent to it.
 */
public interface V3MobilePlusResultListener {
    void OnInstallCompleted();

    void OnV3MobilePlusStarted();
}
