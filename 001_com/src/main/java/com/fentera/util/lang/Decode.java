/*
 * Expands a whole zlib stream held in memory into one byte array. It pulls up to 4 KB at a time
 * from an Inflater until the stream reports that it is finished.
 */
package com.fentera.util.lang;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Unpacks zlib (deflate) data, as java.util.zip.Deflater writes it.
 */
public class Decode {

	public byte[] inflate(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		// Twice the input size is only a starting guess; the stream grows as needed.
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// No output and no more input: the data was cut short.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("incomplete zlib data");
				}
				out.write(buf, 0, n);
			}
		} finally {
			// Frees the inflater's native memory even when the data is bad.
			inflater.end();
		}
		return out.toByteArray();
	}
}
