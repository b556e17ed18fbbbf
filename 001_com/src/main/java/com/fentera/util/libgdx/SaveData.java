/*
 * Reads and writes game saves and raw data files, framing written bytes with a 4-byte big-endian
 * SocoCRC checksum that the loaders check before using the payload. Every method picks the same
 * location: external storage when the platform prefers it and it is available, otherwise local
 * storage. Game saves go to Platform.platform first and fall back to files only when it returns
 * false. Write failures log and exit the game, while read failures log and return null or leave
 * the save unloaded. exportZip unpacks an in-memory zip into a folder, skipping entries whose
 * paths would leave it.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.GameSave;
import com.fentera.GameEngine.SocoCRC;
import com.fentera.GameEngine.Util;
import com.fentera.util.lang.Decode;
import com.fentera.util.platform.Platform;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SaveData {

	public static void saveData(GameSave gs) {
		// The platform hook gets the first try; only a false return writes the file.
		boolean save = Platform.platform.saveGame(gs);
		try {
			if(!save){
				FileHandle file;
				// External storage is used only when the platform prefers it and it is available;
				// otherwise the save goes to local storage.
				if (Platform.platform.isPreExtrnal()) {
					boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
			        if (isExternalExists) {
			        	file = Gdx.files.external(gs.getSaveDataName());
			        } else {
			        	file = Gdx.files.local(gs.getSaveDataName());
			        }
				} else {
					file = Gdx.files.local(gs.getSaveDataName());
				}
				
				// The save is serialized into memory first so the checksum covers exactly the
				// bytes written.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream p = new ObjectOutputStream(baos);
				gs.writefile(p);
				p.flush();
				
				byte[] data = baos.toByteArray();
				baos.close();

				SocoCRC crc = new SocoCRC();
				crc.Update(data);
				int value = crc.GetDigest();
				// Layout is four checksum bytes, high byte first, followed by the payload; e.g.
				// digest 0x12345678 is written as 12 34 56 78.
				byte[] temp = new byte[data.length + 4];
				temp[0] = (byte) ((value & 0xFF000000) >> 24 & 0xFF);
				temp[1] = (byte) ((value & 0x00FF0000) >> 16 & 0xFF);
				temp[2] = (byte) ((value & 0x0000FF00) >> 8 & 0xFF);
				temp[3] = (byte) ((value & 0x000000FF) >> 0 & 0xFF);
				System.arraycopy(data, 0, temp, 4, data.length);
				// false overwrites any existing file instead of appending.
				file.writeBytes(temp, false);
			}
		} catch (Exception e) {
			Log.error(e);
			Platform.platform.exit();
			Util.exitGame();
		}
	}

	public static void loadGame(GameSave gs) {
		if(!Platform.platform.loadGame(gs)){
			FileHandle file;
			if (Platform.platform.isPreExtrnal()) {
				boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
		        if (isExternalExists) {
		        	file = Gdx.files.external(gs.getSaveDataName());
		        } else {
		        	file = Gdx.files.local(gs.getSaveDataName());
		        }
			} else {
				file = Gdx.files.local(gs.getSaveDataName());
			}
			if (file.exists()) {
				try {
	
					byte[] data = file.readBytes();
					// Rebuilds the big-endian checksum from the first four bytes; a file shorter
					// than four bytes fails here and is only logged.
					int crcValue = ((data[0] & 0xFF) << 24)
							+ ((data[1] & 0xFF) << 16) + ((data[2] & 0xFF) << 8)
							+ (data[3] & 0xFF);
					byte[] temp = new byte[data.length - 4];
					System.arraycopy(data, 4, temp, 0, temp.length);
	
					SocoCRC crc = new SocoCRC();
					crc.Update(temp);
					int value = crc.GetDigest();
					// A mismatch stops before gs.loadfile, so gs is never fed bytes that fail the
					// check.
					if (crcValue != value) {
						throw new Exception("crcValue!=value,crcValue=" + crcValue
								+ ",value=" + value);
					}
					ByteArrayInputStream bais = new ByteArrayInputStream(temp);
					ObjectInputStream p = new ObjectInputStream(bais);
					gs.loadfile(p);
					p.close();
					bais.close();
				} catch (Exception e) {
					Log.error(e);
				}
			}
		}
	}

	/**
	 * 保存文件 磁盘文件名称
	 * 
	 * @param fileName
	 */
	public static void saveFile(String fileName, byte[] data, boolean zip) {
		try {
			FileHandle file;
			if (Platform.platform.isPreExtrnal()) {
				boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
		        if (isExternalExists) {
		        	file = Gdx.files.external(fileName);
		        } else {
		        	file = Gdx.files.local(fileName);
		        }
			} else {
				file = Gdx.files.local(fileName);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.close();

			// Same checksum frame as saveData, applied to data as given.
			SocoCRC crc = new SocoCRC();
			crc.Update(data);
			int value = crc.GetDigest();
			byte[] temp = new byte[data.length + 4];
			temp[0] = (byte) ((value & 0xFF000000) >> 24 & 0xFF);
			temp[1] = (byte) ((value & 0x00FF0000) >> 16 & 0xFF);
			temp[2] = (byte) ((value & 0x0000FF00) >> 8 & 0xFF);
			temp[3] = (byte) ((value & 0x000000FF) >> 0 & 0xFF);
			System.arraycopy(data, 0, temp, 4, data.length);
			file.writeBytes(temp, false);
			if (zip) {
				new Decode().inflate(data);
			}
		} catch (Exception e) {
			// As in saveData, a write failure exits the platform and the game.
			Log.error(e);
			Platform.platform.exit();
			Util.exitGame();
		}
	}

	/**
	 * 保存文件 磁盘文件名称
	 * 
	 * @param fileName
	 */
	public static void saveFile(String fileName, byte[] data, boolean zip,
			boolean chkCrc) {
		try {
			FileHandle file;
			if (Platform.platform.isPreExtrnal()) {
				boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
		        if (isExternalExists) {
		        	file = Gdx.files.external(fileName);
		        } else {
		        	file = Gdx.files.local(fileName);
		        }
			} else {
				file = Gdx.files.local(fileName);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.close();
			// With chkCrc false the data is written bare, so it must be read back with loadFile
			// and chkCrc false.
			if (chkCrc) {
				SocoCRC crc = new SocoCRC();
				crc.Update(data);
				int value = crc.GetDigest();
				byte[] temp = new byte[data.length + 4];
				temp[0] = (byte) ((value & 0xFF000000) >> 24 & 0xFF);
				temp[1] = (byte) ((value & 0x00FF0000) >> 16 & 0xFF);
				temp[2] = (byte) ((value & 0x0000FF00) >> 8 & 0xFF);
				temp[3] = (byte) ((value & 0x000000FF) >> 0 & 0xFF);
				System.arraycopy(data, 0, temp, 4, data.length);
				file.writeBytes(temp, false);
			} else {
				file.writeBytes(data, false);
			}
		} catch (Exception e) {
			Log.error(e);
			Platform.platform.exit();
			Util.exitGame();
		}
	}

	/**
	 * 导出zip包到本地
	 * 
	 * @param fileName
	 *            导出的路径
	 * @param data
	 *            数据源
	 * @return true if success
	 */
	public static boolean exportZip(String fileName, byte[] data) {
		long lThreadTime = GameManager.lThreadTime;
		ZipInputStream Zin;
		try {
			// Bin wraps Zin, so its reads end at the end of the current entry and the inner loop
			// drains exactly one entry per pass.
			Zin = new ZipInputStream(new ByteArrayInputStream(data));
			BufferedInputStream Bin = new BufferedInputStream(Zin);
			ByteArrayOutputStream Bout;
			ZipEntry entry;
			try {
				while ((entry = Zin.getNextEntry()) != null) {
					if (entry.isDirectory()) {
						continue;
					}
					// Entries whose path would resolve outside fileName are skipped without
					// notice.
					if (!isEntryInside(entry.getName())) {
						continue;
					}
					Bout = new ByteArrayOutputStream();
					int b;
					while ((b = Bin.read()) != -1) {
						Bout.write(b);
					}
					Bout.close();

					FileHandle file;
					if (Platform.platform.isPreExtrnal()) {
						boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
				        if (isExternalExists) {
				        	file = Gdx.files.external(fileName + "/"
									+ entry.getName());
				        } else {
				        	file = Gdx.files.local(fileName + "/"
									+ entry.getName());
				        }
					} else {
						file = Gdx.files.local(fileName + "/" + entry.getName());
					}
					// An existing file is deleted first because copyFile appends to its target.
					if (file.exists()) {
						file.delete();
					}
					copyFile(new ByteArrayInputStream(Bout.toByteArray()), file);
				}
				Bin.close();
				Zin.close();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		long lThreadTime1 = GameManager.lThreadTime;
		return true;
	}

	/**
	 * Normalises backslashes, then walks the segments: each real segment goes one level down and
	 * each .. one level up, refusing the name as soon as the depth would drop below zero. E.g.
	 * a/../b passes with depths 1, 0, 1, while a/../../b fails at the second ..; empty and .
	 * segments are ignored.
	 */
	private static boolean isEntryInside(String name) {
		if (name == null) {
			return false;
		}
		int depth = 0;
		for (String part : name.replace('\\', '/').split("/")) {
			if (part.equals("..")) {
				if (--depth < 0) {
					return false;
				}
			} else if (part.length() > 0 && !part.equals(".")) {
				depth++;
			}
		}
		return true;
	}

	/**
	 * copy文件
	 * 
	 * @param inputStream
	 *            外部输入资源
	 * @param file
	 *            copy到的目的磁盘地址
	 */
	public static void copyFile(InputStream inputStream, FileHandle file) {
		DataInputStream inBuff = null;
		try {
			inBuff = new DataInputStream(inputStream);
			// Appends in 5 KB chunks, so the target must be absent or empty for a plain copy;
			// errors are printed and whatever was written stays.
			byte[] b = new byte[5 * 1024];
			int len;
			while ((len = inBuff.read(b)) != -1) {
				file.writeBytes(b, 0, len, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inBuff == null)
					return;
				inBuff.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取文件
	 * 
	 * @param fileName
	 *            文件名称
	 * @return byte[]返回字节流
	 */
	public static byte[] loadFile(String fileName, boolean zip) {
		// Defaults to checking the checksum.
		return loadFile(fileName, zip, true);
	}

	/**
	 * 读取文件
	 * 
	 * @param fileName
	 *            文件名称
	 * @return FileHandle，不存在则是null
	 */
	public static FileHandle loadFile(String fileName) {
		FileHandle file;
		if (Platform.platform.isPreExtrnal()) {
			boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
	        if (isExternalExists) {
	        	file = Gdx.files.external(fileName);
	        } else {
	        	file = Gdx.files.local(fileName);
	        }
		} else {
			file = Gdx.files.local(fileName);
		}
		// Returns the handle without reading it, or null if the file does not exist.
		if (!file.exists()) {
			return null;
		} else
			return file;
	}

	/**
	 * 读取文件
	 * 
	 * @param fileName
	 *            文件名称
	 * @return byte[]返回字节流
	 */
	public static byte[] loadFile(String fileName, boolean zip, boolean chkCrc) {
		FileHandle file;
		if (Platform.platform.isPreExtrnal()) {
			boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
	        if (isExternalExists) {
	        	file = Gdx.files.external(fileName);
	        } else {
	        	file = Gdx.files.local(fileName);
	        }
		} else {
			file = Gdx.files.local(fileName);
		}
		if (!file.exists()) {
			return null;
		} else {
			byte[] data = null;
			try {
				data = file.readBytes();
				if (chkCrc) {
					// Same frame as saveFile: the first four bytes hold the stored checksum and
					// the rest is the payload.
					int crcValue = ((data[0] & 0xFF) << 24)
							+ ((data[1] & 0xFF) << 16) + ((data[2] & 0xFF) << 8)
							+ (data[3] & 0xFF);
					byte[] temp = new byte[data.length - 4];
					System.arraycopy(data, 4, temp, 0, temp.length);

					SocoCRC crc = new SocoCRC();
					crc.Update(temp);
					int value = crc.GetDigest();
					// A mismatch returns null, the same as a missing file, so callers cannot tell
					// the two apart.
					if (crcValue != value) {
						return null;
					}
					// From here on only the payload without its four-byte header is used.
					data = temp;
				}
				// Inflation runs on the checked payload, after the checksum step.
				if (zip) {
					Decode dc = new Decode();
					data = dc.inflate(data);
				}
			} catch (Exception e) {
				// Any failure, including a file shorter than four bytes, gives null.
				Log.error(e);
				data = null;
			}
			return data;
		}
	}

	/**
	 * 删除文件
	 */
	public static boolean delete(String fileName) {
		FileHandle fileHandle;
		if (Platform.platform.isPreExtrnal()) {
			boolean isExternalExists = Gdx.files.isExternalStorageAvailable();
	        if (isExternalExists) {
	        	fileHandle = Gdx.files.external(fileName);
	        } else {
	        	fileHandle = Gdx.files.local(fileName);
	        }
		} else {
			fileHandle = Gdx.files.local(fileName);
		}
		// Returns false both when the file does not exist and when deletion fails.
		if (fileHandle.exists()) {
			return fileHandle.delete();
		}
		return false;
	}
}
