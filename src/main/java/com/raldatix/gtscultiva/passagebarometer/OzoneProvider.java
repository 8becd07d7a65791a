/*
 * Content provider that keeps a map of named root directories and can turn a file into a
 * "key:relative" string by matching it against the longest root path that prefixes it. On creation
 * it registers external storage as a root only when that storage is emulated. query and getType
 * return nothing, but the first call to either one flips a shared static switch and appends one
 * record to a shared list. Insert, delete and update change nothing.
 */
package com.raldatix.gtscultiva.passagebarometer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ProbeSwitch;
import unnamed.StringCipher;
import unnamed.ProviderProbeState;

public class OzoneProvider extends ContentProvider {
	
	/**
	 * Root key to directory; read by toVirtualPath and filled only in onCreate.
	 */
	public HashMap<String, File> roots;
	public static class RootEntry {
	}
	
	/** 根目录 */
	public ArrayList<RootEntry> rootList;
	/** 根据key查找对应的根目录{@link #rootList} */
	public HashMap<String, RootEntry> rootByKey;
	
	/**
	 * Picks the longest matching root path, so nested roots resolve to the deepest one; with roots
	 * "/data" and "/data/x", a file under "/data/x" uses the second. Throws when no root prefixes
	 * the path.
	 */
	public String toVirtualPath(File file) throws FileNotFoundException {
		String path = file.getAbsolutePath();
		Map.Entry<String,File> root = null;
		for (Map.Entry<String,File> entry : this.roots.entrySet()) {
			String rootPath = entry.getValue().getPath();
			if (!path.startsWith(rootPath)) continue;
			if (root == null || rootPath.length() > root.getValue().getPath().length()) {
				root = entry;
			}
		}
		if (root == null) throw new FileNotFoundException(StringCipher.decodeString("") + path);
		String rootPath = root.getValue().getPath();
		String relativePath;
		if (rootPath.equals(path)) {
			relativePath = "";
		} else {
			// Skips one separator character unless the root already ends with that suffix: root
			// "/data" (5 chars) and path "/data/x" give offset 6 and relative path "x".
			boolean endsWithSeparator = rootPath.endsWith(StringCipher.decodeString(""));
			int offset = endsWithSeparator ? rootPath.length() : rootPath.length() + 1;
			relativePath = path.substring(offset);
		}
		return root.getKey() + ":" + relativePath;
	}
	@Override
	public boolean onCreate() {
		this.rootList = new ArrayList<RootEntry>();
		this.rootByKey = new HashMap<String, RootEntry>();
		this.roots = new HashMap<String, File>();
		// The collections are created before this early return, so they are never null even when
		// no root is registered.
		if (!Environment.isExternalStorageEmulated()) return true;
		File externalStorageDir = Environment.getExternalStorageDirectory();
		this.roots.put(StringCipher.decodeString(""), externalStorageDir);
		RootEntry root = new RootEntry();
		
		try {
			// The result is discarded; any FileNotFoundException is printed and startup continues.
			toVirtualPath(externalStorageDir);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		rootList.add(root);
		rootByKey.put(StringCipher.decodeString(""), root);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Together with getType, only the first call across both methods adds a record; later
		// calls leave the list unchanged.
		if (!ProbeSwitch.active) {
		    ProbeSwitch.active = true;
		    ProviderProbeState.records.add(StringCipher.decodeString(""));
		}
		return null;
	}

	@Override
	public String getType(Uri uri) {
		if (!ProbeSwitch.active) {
		    ProbeSwitch.active = true;
		    ProviderProbeState.records.add(StringCipher.decodeString(""));
		}
		return null;
	}

	/**
	 * Writes are not supported: insert returns null and delete and update report zero rows.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
