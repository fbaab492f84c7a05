package com.brirovio.soundboardlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import com.brirovio.phone.Phone;
import com.brirovio.tfscoutsounds.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that the context menu rests on. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	private MainActivity activity;
	private SoundManager soundManager;

	@Before
	public void start() {
		Phone.setUp();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		soundManager = activity.getSoundManager();
	}

	@Test
	public void copiesAreFoundByTheirWholeCleanName() {
		assertEquals("Bugle_Call_2_", SoundManager.cleanFileName("Bugle Call/2?"));
		soundManager.createAudio("Bugle Call.wav::Bugle Call", "Bugle_Call", "Bugle Call", "Set as Default Ringtone", "sounds");
		assertTrue(soundManager.hasRingtone("Bugle_Call"));
		assertFalse(soundManager.hasRingtone("Bugle"));
		assertFalse(soundManager.hasNotification("Bugle_Call"));
	}

	@Test
	public void onlyCopiesThatAreNotCurrentAreUnused() {
		String[] items = {"Set as Default Notification", "Set as Default Alarm", "Save to SD Card"};
		for (String item : items) {
			soundManager.createAudio("Whistle.wav::Whistle", "Whistle", "Whistle", item, "sounds");
		}
		Uri alarm = soundManager.getAudioUri("Whistle", "Set as Default Alarm");
		soundManager.setDefaultSound(alarm, "Whistle", "Set as Default Alarm");
		assertTrue(soundManager.getUnusedInfo("Whistle").startsWith("Unused copies: 1 "));
		assertTrue(soundManager.deleteAudio("Whistle") > 0);
		assertFalse(soundManager.hasNotification("Whistle"));
		assertTrue(soundManager.isCurrentAlarm("Whistle"));
		assertTrue(soundManager.isSavedToSd("Whistle"));
		assertEquals(0, soundManager.deleteAudio("Whistle"));
	}

	@Test
	public void cancelledContactPickChangesNoContact() {
		Uri ringtone = soundManager.createAudio("Whistle.wav::Whistle", "Whistle", "Whistle", "Set as Contact's Ringtone", "sounds");
		soundManager.pickContactForRingtone(ringtone);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		Uri alice = ContentUris.withAppendedId(Contacts.CONTENT_URI, 1);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(alice));
		Cursor cursor = activity.getContentResolver().query(alice, new String[] {Contacts.CUSTOM_RINGTONE}, null, null, null);
		cursor.moveToFirst();
		assertNull(cursor.getString(0));
		cursor.close();
		assertFalse(soundManager.isContactRingtone("Whistle"));
	}
}
