package com.brirovio.tfscoutsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ToggleButton;

import com.brirovio.phone.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job, driven from the app's activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		Phone.setUp();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ToggleButton button(String title) {
		for (ToggleButton button : AppLauncher.buttons(activity.getWindow().getDecorView())) {
			if (button.getTextOff().equals(title)) {
				return button;
			}
		}
		return null;
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<String>();
		for (ToggleButton button : AppLauncher.buttons(activity.getWindow().getDecorView())) {
			titles.add(button.getTextOff().toString());
		}
		return titles;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// long press on the sound's button; the context menu's dialog
	private AlertDialog contextMenu(String title) {
		button(title).performLongClick();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static List<String> items(AlertDialog menu) {
		Adapter adapter = shadowOf(menu).getAdapter();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i).toString());
		}
		return items;
	}

	private void choose(String title, String item) {
		AlertDialog menu = contextMenu(title);
		shadowOf(menu).clickOnItem(items(menu).indexOf(item));
		idle();
	}

	private static boolean shows(AlertDialog menu, int marker) {
		return shadowOf(menu).getCustomTitleView().findViewById(marker).getVisibility() == View.VISIBLE;
	}

	private static File copy(String directory, String fileName) {
		return new File(Environment.getExternalStoragePublicDirectory(directory), fileName + ".wav");
	}

	private void optionsMenu(int item) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(item));
	}

	@Test
	public void boardHasOneToggleASoundInTwoColumnsOrThreeOnAWideScreen() {
		assertEquals(Arrays.asList("Bugle Call", "Camp Bell", "Drum Roll", "Whistle"), titles());
		assertEquals(2, ((ViewGroup) button("Bugle Call").getParent()).getChildCount());

		RuntimeEnvironment.setQualifiers("w800dp");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(3, ((ViewGroup) button("Bugle Call").getParent()).getChildCount());
	}

	@Test
	public void clickPlaysOneSoundAtATime() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		button("Whistle").performClick();
		assertTrue(button("Whistle").isChecked());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

		button("Camp Bell").performClick();
		assertFalse(button("Whistle").isChecked());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertTrue(button("Camp Bell").isChecked());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Phone.DURATION_MS));
		assertFalse(button("Camp Bell").isChecked());
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());

		button("Whistle").performClick();
		button("Whistle").performClick();
		assertFalse(button("Whistle").isChecked());
		assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
	}

	@Test
	public void contextMenuOffersWhatTheSoundLacks() {
		AlertDialog menu = contextMenu("Whistle");
		assertEquals("Whistle", ((android.widget.TextView) shadowOf(menu).getCustomTitleView().findViewById(R.id.sound_title)).getText().toString());
		assertEquals(Arrays.asList("Set as Default Ringtone", "Set as Default Notification", "Set as Default Alarm",
				"Set as Contact's Ringtone", "Save to SD Card", "Hide This Sound", "Share This Sound"), items(menu));
		assertFalse(shows(menu, R.id.default_ringtone));

		choose("Whistle", "Set as Default Ringtone");
		menu = contextMenu("Whistle");
		assertTrue(shows(menu, R.id.default_ringtone));
		assertFalse(items(menu).contains("Set as Default Ringtone"));
	}

	@Test
	public void setsDefaultRingtoneNotificationAndAlarm() {
		String[][] cases = {{"Set as Default Ringtone", Environment.DIRECTORY_RINGTONES},
				{"Set as Default Notification", Environment.DIRECTORY_NOTIFICATIONS}, {"Set as Default Alarm", Environment.DIRECTORY_ALARMS}};
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		for (int i = 0; i < cases.length; i++) {
			choose("Camp Bell", cases[i][0]);
			File copy = copy(cases[i][1], "Camp_Bell");
			assertTrue(copy.exists());
			assertEquals(Uri.fromFile(copy), RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]));
		}
	}

	@Test
	public void setsContactsRingtone() {
		choose("Drum Roll", "Set as Contact's Ringtone");
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri bob = ContentUris.withAppendedId(Contacts.CONTENT_URI, 2);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(bob));

		Cursor cursor = activity.getContentResolver().query(bob, new String[] {Contacts.CUSTOM_RINGTONE}, null, null, null);
		cursor.moveToFirst();
		assertEquals(Uri.fromFile(copy(Environment.DIRECTORY_RINGTONES, "Drum_Roll")).toString(), cursor.getString(0));
		cursor.close();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Bob Baker"));
		AlertDialog menu = contextMenu("Drum Roll");
		assertTrue(shows(menu, R.id.contact_ringtone));
		// not the default ringtone, but a contact uses it: not unused
		assertFalse(items(menu).contains("Delete Unused Copies"));
	}

	@Test
	public void savesToSdCard() {
		choose("Bugle Call", "Save to SD Card");
		assertTrue(copy(Environment.DIRECTORY_MUSIC, "Bugle_Call").exists());
		assertEquals("Successfully saved the \"Bugle Call\" to the SD card in the \"Music\" directory.", ShadowToast.getTextOfLatestToast());
		List<String> items = items(contextMenu("Bugle Call"));
		assertFalse(items.contains("Save to SD Card"));
		// the Music copy is never unused
		assertFalse(items.contains("Delete Unused Copies"));
	}

	@Test
	public void sharesTheSound() {
		choose("Whistle", "Share This Sound");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		assertEquals(Uri.fromFile(copy(Environment.DIRECTORY_MUSIC, "Whistle")), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void hidesShowsAndUndoes() {
		choose("Drum Roll", "Hide This Sound");
		assertNull(button("Drum Roll"));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(titles().contains("Drum Roll"));

		optionsMenu(R.id.hidden_sounds);
		assertEquals(Arrays.asList("Drum Roll"), titles());
		assertTrue(items(contextMenu("Drum Roll")).contains("Show This Sound"));
		choose("Drum Roll", "Show This Sound");
		assertTrue(titles().isEmpty());
		activity.onBackPressed();
		assertTrue(titles().contains("Drum Roll"));

		optionsMenu(R.id.undo_show_action);
		assertEquals(Arrays.asList("Bugle Call", "Camp Bell", "Whistle"), titles());
	}

	@Test
	public void deletesUnusedCopies() {
		choose("Bugle Call", "Set as Default Ringtone");
		choose("Camp Bell", "Set as Default Ringtone");
		File unused = copy(Environment.DIRECTORY_RINGTONES, "Bugle_Call");
		long bytes = unused.length();

		AlertDialog menu = contextMenu("Bugle Call");
		assertTrue(shows(menu, R.id.unused_info));
		assertEquals(String.format("Unused copies: 1 (%.2f Mb)", bytes / 1048576.0f),
				((android.widget.TextView) shadowOf(menu).getCustomTitleView().findViewById(R.id.unused_info)).getText().toString());
		choose("Bugle Call", "Delete Unused Copies");
		assertFalse(unused.exists());
		assertEquals(String.format("Deleted unused copies:\n\n\t\t%.2f Mb", bytes / 1048576.0f),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		File current = copy(Environment.DIRECTORY_RINGTONES, "Camp_Bell");
		assertTrue(current.exists());
		assertEquals(Uri.fromFile(current), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void storageErrorsWriteNothing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		choose("Whistle", "Save to SD Card");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("not currently available"));
		assertFalse(copy(Environment.DIRECTORY_MUSIC, "Whistle").exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		choose("Whistle", "Set as Default Alarm");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("not currently writable"));
		assertFalse(copy(Environment.DIRECTORY_ALARMS, "Whistle").exists());
	}
}
