/*
 * Saves zlib-compressed text through SaveData into a temporary local folder and reads it back. It
 * checks that a single flipped byte makes loadFile return null, and that Decode.inflate rejects a
 * stream cut in half. setUp and tearDown swap the global Gdx.files around each test and set a
 * desktop platform.
 */
package com.fentera.util.libgdx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.fentera.DirFiles;
import com.fentera.util.lang.Decode;
import com.fentera.util.platform.Platform;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The checksum SaveData writes in front of a file, and the zlib data it unpacks with Decode. */
public class SaveDataTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private Files oldFiles;
	/**
	 * The text repeats itself, so its deflated form is shorter than and different from the plain
	 * bytes.
	 */
	private final byte[] text = "guanka=12;gem=300;guanka=12;gem=300".getBytes();

	@Before
	public void setUp() {
		oldFiles = Gdx.files;
		Gdx.files = new DirFiles(dir.getRoot());
		Platform.platform = new Platform() {
			public int getPaltForm() {
				return PLATFORM_DESKTOP;
			}

			public String getSystemLang() {
				return "zh";
			}
		};
	}

	@After
	public void tearDown() {
		Gdx.files = oldFiles;
	}

	private static byte[] zip(byte[] data) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(out);
		z.write(data);
		z.close();
		return out.toByteArray();
	}

	@Test
	public void zippedSaveReadsBack() throws Exception {
		// The compressed bytes are saved, while loadFile is expected to hand back the unpacked
		// text.
		SaveData.saveFile("data/s.bin", zip(text), false, true);
		assertArrayEquals(text, SaveData.loadFile("data/s.bin", true));
	}

	@Test
	public void changedByteFailsTheChecksum() throws Exception {
		SaveData.saveFile("data/s.bin", zip(text), false, true);
		FileHandle file = Gdx.files.local("data/s.bin");
		byte[] bytes = file.readBytes();
		// Flips the lowest bit of the third byte from the end, inside the compressed data, so the
		// stored checksum no longer matches.
		bytes[bytes.length - 3] ^= 1;
		file.writeBytes(bytes, false);
		assertNull(SaveData.loadFile("data/s.bin", true));
	}

	@Test(expected = DataFormatException.class)
	public void cutZlibDataIsAnError() throws Exception {
		byte[] z = zip(text);
		// The cut stream lacks its end, so inflate is expected to throw DataFormatException
		// instead of returning partial text.
		new Decode().inflate(Arrays.copyOf(z, z.length / 2));
	}
}
