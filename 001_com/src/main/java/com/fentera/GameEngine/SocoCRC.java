/*
 * Wraps java.util.zip.CRC32. Update calls add up, so one instance gives the checksum of all bytes
 * fed to it so far.
 */
package com.fentera.GameEngine;

import java.util.zip.CRC32;

/**
 * CRC-32 of the bytes given to Update; SaveData writes it in front of a save and compares it on
 * load.
 */
public class SocoCRC {
	private final CRC32 crc = new CRC32();

	public void Update(byte[] data) {
		crc.update(data, 0, data.length);
	}

	public int GetDigest() {
		return (int) crc.getValue();
	}
}
