package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/** Stand-in for the support library's file provider: a content URI for a file under an authority. */
public class FileProvider extends ContentProvider {
	public static Uri getUriForFile(Context context, String authority, File file) {
		// Uses only the file's name and checks no configured root, where the support library
		// throws IllegalArgumentException for files outside those roots.
		return new Uri.Builder().scheme("content").authority(authority).appendPath("files").appendPath(file.getName()).build();
	}

	public boolean onCreate() {
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return null;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
