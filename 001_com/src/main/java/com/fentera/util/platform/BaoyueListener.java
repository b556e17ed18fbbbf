package com.fentera.util.platform;

/**
 * Passed to Platform.getYidong for the network state; the default platform never calls it.
 */
public interface BaoyueListener {
}
