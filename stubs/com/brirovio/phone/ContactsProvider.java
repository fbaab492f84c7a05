package com.brirovio.phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider (ContactsContract's authority), which Robolectric
 * lacks: a few contacts (id, display name, custom ringtone) kept in memory. A query filters on the
 * contact's Uri (content://com.android.contacts/contacts/<id>) and on a custom ringtone given as
 * the selection argument; an update sets the custom ringtone of the contacts that its Uri names.
 */
public class ContactsProvider extends ContentProvider {

	private static final String[] COLUMNS = {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE};

	private final List<Object[]> mContacts = new ArrayList<Object[]>();

	@Override
	public boolean onCreate() {
		mContacts.add(new Object[] {1L, "Alice Archer", null});
		mContacts.add(new Object[] {2L, "Bob Baker", null});
		mContacts.add(new Object[] {3L, "Carol Cook", null});
		return true;
	}

	private boolean matches(Object[] contact, Uri uri, String[] selectionArgs) {
		List<String> path = uri.getPathSegments();
		if (path.size() > 1 && !path.get(1).equals(String.valueOf(contact[0]))) {
			return false;
		}
		return selectionArgs == null || selectionArgs[0].equals(contact[2]);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] columns = projection == null ? COLUMNS : projection;
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Object[] contact : mContacts) {
			if (matches(contact, uri, selectionArgs)) {
				MatrixCursor.RowBuilder row = cursor.newRow();
				for (String column : columns) {
					row.add(contact[Arrays.asList(COLUMNS).indexOf(column)]);
				}
			}
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = 0;
		for (Object[] contact : mContacts) {
			if (matches(contact, uri, selectionArgs)) {
				contact[2] = values.getAsString(Contacts.CUSTOM_RINGTONE);
				count++;
			}
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
