package com.brirovio.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone's part that Robolectric leaves out: mounted external storage, an audio
 * decoder (every sound lasts DURATION_MS), the contacts provider and a contacts app that answers
 * the contact pick intent.
 */
public final class Phone {

	public static final int DURATION_MS = 600;

	private Phone() {
	}

	public static void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
		ResolveInfo contactsApp = new ResolveInfo();
		contactsApp.activityInfo = new ActivityInfo();
		contactsApp.activityInfo.packageName = "com.android.contacts";
		contactsApp.activityInfo.name = "com.android.contacts.ContactPicker";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), contactsApp);
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
	}
}
