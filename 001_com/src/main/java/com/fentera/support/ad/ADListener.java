/*
 * Single-method callback that receives the type code of the advertisement that ended.
 */
package com.fentera.support.ad;

/**
 * Told when the advertisement of the given type has finished.
 */
public interface ADListener {
	public void finish(int type);
}
