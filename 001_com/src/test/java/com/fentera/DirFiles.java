/*
 * Resolves libGDX file requests against one folder for tests. Classpath, internal, external and
 * local paths all become plain files under root, and both storage paths report root as always
 * available.
 */
package com.fentera;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/** Test stand-in for Gdx.files: every kind of file but an absolute one is a plain file under one folder. */
public class DirFiles implements Files {
	private final File root;

	public DirFiles(File root) {
		this.root = root;
	}

	public FileHandle getFileHandle(String path, FileType type) {
		// Only absolute paths skip root; every other type maps to the same file under it.
		return type == FileType.Absolute ? absolute(path) : new FileHandle(new File(root, path));
	}

	public FileHandle classpath(String path) {
		return getFileHandle(path, FileType.Classpath);
	}

	public FileHandle internal(String path) {
		return getFileHandle(path, FileType.Internal);
	}

	public FileHandle external(String path) {
		return getFileHandle(path, FileType.External);
	}

	public FileHandle absolute(String path) {
		// FileHandle(String) is libGDX's absolute handle, so the path is used exactly as given.
		return new FileHandle(path);
	}

	public FileHandle local(String path) {
		return getFileHandle(path, FileType.Local);
	}

	public String getExternalStoragePath() {
		return root.getPath();
	}

	public boolean isExternalStorageAvailable() {
		return true;
	}

	public String getLocalStoragePath() {
		return root.getPath();
	}

	public boolean isLocalStorageAvailable() {
		return true;
	}
}
