package com.fentera.util.platform;

/**
 * Passed to Platform.socoLogin; the default platform has no account login and never calls it.
 */
public interface SocoLoginListener {
}
